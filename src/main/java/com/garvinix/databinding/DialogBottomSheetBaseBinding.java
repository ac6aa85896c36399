/*
 * Gives typed access to the dialog_bottom_sheet_base layout: a title TextView, a FrameLayout
 * content container, and a LinearLayout holding cancel and OK MaterialButtons. inflate builds the
 * tree and passes it to bind. bind resolves the five ids in declaration order and builds the
 * object only when all are present, and the root must be a LinearLayout.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBottomSheetBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are final and set only by the private constructor, so they never change after bind
   * returns.
   */
  @NonNull
  public final MaterialButton buttonBottomSheetDialogBaseCancel;

  @NonNull
  public final MaterialButton buttonBottomSheetDialogBaseOk;

  @NonNull
  public final LinearLayout containerBottomSheetDialogBaseButtons;

  @NonNull
  public final FrameLayout containerBottomSheetDialogBaseContent;

  @NonNull
  public final TextView tvBottomSheetDialogBaseTitle;

  private DialogBottomSheetBaseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBottomSheetDialogBaseCancel,
      @NonNull MaterialButton buttonBottomSheetDialogBaseOk,
      @NonNull LinearLayout containerBottomSheetDialogBaseButtons,
      @NonNull FrameLayout containerBottomSheetDialogBaseContent,
      @NonNull TextView tvBottomSheetDialogBaseTitle) {
    this.rootView = rootView;
    this.buttonBottomSheetDialogBaseCancel = buttonBottomSheetDialogBaseCancel;
    this.buttonBottomSheetDialogBaseOk = buttonBottomSheetDialogBaseOk;
    this.containerBottomSheetDialogBaseButtons = containerBottomSheetDialogBaseButtons;
    this.containerBottomSheetDialogBaseContent = containerBottomSheetDialogBaseContent;
    this.tvBottomSheetDialogBaseTitle = tvBottomSheetDialogBaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the tree is built unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cancel button is checked first and the title last, so when several views are missing,
      // the earliest one in this order is reported.
      id = R.id.button_bottom_sheet_dialog_base_cancel;
      // The generic lookup takes MaterialButton from this assignment, so a plain view under this
      // id fails with ClassCastException rather than the missing-view error.
      MaterialButton buttonBottomSheetDialogBaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetDialogBaseCancel == null) {
        break missingId;
      }

      id = R.id.button_bottom_sheet_dialog_base_ok;
      MaterialButton buttonBottomSheetDialogBaseOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetDialogBaseOk == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet_dialog_base_buttons;
      LinearLayout containerBottomSheetDialogBaseButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheetDialogBaseButtons == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet_dialog_base_content;
      FrameLayout containerBottomSheetDialogBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheetDialogBaseContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sheet_dialog_base_title;
      TextView tvBottomSheetDialogBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSheetDialogBaseTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new DialogBottomSheetBaseBinding((LinearLayout) rootView,
          buttonBottomSheetDialogBaseCancel, buttonBottomSheetDialogBaseOk,
          containerBottomSheetDialogBaseButtons, containerBottomSheetDialogBaseContent,
          tvBottomSheetDialogBaseTitle);
    }
    // Example: a layout without the OK button fails with "Missing required view with ID:
    // com.garvinix:id/button_bottom_sheet_dialog_base_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
