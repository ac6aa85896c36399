/*
 * Binds the popup_layout views, cancel and save Buttons plus a TextView, under a LinearLayout
 * root. inflate creates the hierarchy and passes its root to bind. bind resolves the three
 * children in order and throws a NullPointerException naming the first absent id, so it never
 * returns a partly filled binding.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertdialogCancel;

  @NonNull
  public final Button alertdialogSave;

  @NonNull
  public final TextView alertdialogeDitText;

  private PopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button alertdialogCancel,
      @NonNull Button alertdialogSave, @NonNull TextView alertdialogeDitText) {
    this.rootView = rootView;
    this.alertdialogCancel = alertdialogCancel;
    this.alertdialogSave = alertdialogSave;
    this.alertdialogeDitText = alertdialogeDitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the parent supply layout params while the returned view
    // stays the layout root, which is the view bind must search.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alertdialog_cancel;
      Button alertdialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogCancel == null) {
        break missingId;
      }

      id = R.id.alertdialog_save;
      Button alertdialogSave = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogSave == null) {
        break missingId;
      }

      id = R.id.alertdialoge_ditText;
      // The result is cast to TextView on assignment, so a view under this id that is not a
      // TextView causes a ClassCastException rather than a null.
      TextView alertdialogeDitText = ViewBindings.findChildViewById(rootView, id);
      if (alertdialogeDitText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new PopupLayoutBinding((LinearLayout) rootView, alertdialogCancel, alertdialogSave,
          alertdialogeDitText);
    }
    // id holds the lookup that failed. For example, with cancel found and save missing, the
    // message names alertdialog_save and the third lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
