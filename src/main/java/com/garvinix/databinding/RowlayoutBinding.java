/*
 * Holds the rowlayout views, an ImageView, two TextViews and a Button, beneath a RelativeLayout
 * root. For that reason getRoot returns RelativeLayout and bind casts the root to it. Both inflate
 * overloads build the hierarchy and hand it to bind. bind checks four ids in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class RowlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  @NonNull
  public final Button stop;

  private RowlayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull TextView label2, @NonNull Button stop) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.label2 = label2;
    this.stop = stop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that bind receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.rowlayout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id at the failing view. For example, with icon
    // and label found and label2 missing, the message names label2 and stop is not checked.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, for example if it is a
      // LinearLayout.
      return new RowlayoutBinding((RelativeLayout) rootView, icon, label, label2, stop);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
