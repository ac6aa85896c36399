/*
 * Gives typed access to the dialog_permission layout, a CardView root holding the allow, cancel
 * and message text views. inflate passes the new tree to bind. bind resolves dialog_allow,
 * dialog_cancel and dialog_message in that order and constructs the object only when all three are
 * found.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogAllow;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogMessage;

  private DialogPermissionBinding(@NonNull CardView rootView, @NonNull TextView dialogAllow,
      @NonNull TextView dialogCancel, @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.dialogAllow = dialogAllow;
    this.dialogCancel = dialogCancel;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent and returns it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params to the inflater; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.dialog_allow;
      // Each view is typed by its assignment, so a non-TextView under this id throws
      // ClassCastException.
      TextView dialogAllow = ViewBindings.findChildViewById(rootView, id);
      if (dialogAllow == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogPermissionBinding((CardView) rootView, dialogAllow, dialogCancel,
          dialogMessage);
    }
    // Example: "Missing required view with ID: com.garvinix:id/dialog_allow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
