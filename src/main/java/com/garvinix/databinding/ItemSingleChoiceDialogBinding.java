package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding provides direct and type-safe access to views in a layout file in form of
 * an object. It contains references to all views that
 * have an ID and omits views that don't require access from code.
 */
public final class ItemSingleChoiceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both fields point at the root LinearLayout.
   */
  @NonNull
  public final LinearLayout containerSingleChoiceItem;

  @NonNull
  public final MaterialRadioButton rbSingleChoiceItem;

  @NonNull
  public final MaterialTextView tvSingleChoiceItem;

  private ItemSingleChoiceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSingleChoiceItem,
      @NonNull MaterialRadioButton rbSingleChoiceItem,
      @NonNull MaterialTextView tvSingleChoiceItem) {
    this.rootView = rootView;
    this.containerSingleChoiceItem = containerSingleChoiceItem;
    this.rbSingleChoiceItem = rbSingleChoiceItem;
    this.tvSingleChoiceItem = tvSingleChoiceItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The container is taken by cast, not by lookup. findChildViewById searches only below rootView
   * and would never return the root itself.
   */
  @NonNull
  public static ItemSingleChoiceDialogBinding bind(@NonNull View rootView) {
    // The root layout doubles as the item container.
    LinearLayout containerSingleChoiceItem = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_single_choice_item;
      MaterialRadioButton rbSingleChoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (rbSingleChoiceItem == null) {
        break missingId;
      }

      id = R.id.tv_single_choice_item;
      MaterialTextView tvSingleChoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleChoiceItem == null) {
        break missingId;
      }

      // rootView and containerSingleChoiceItem are the same reference. The earlier cast has
      // already failed with ClassCastException if the root is not a LinearLayout.
      return new ItemSingleChoiceDialogBinding((LinearLayout) rootView, containerSingleChoiceItem,
          rbSingleChoiceItem, tvSingleChoiceItem);
    }
    // id still holds the radio button or text view id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
