package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

/**
 * A view binding provides direct and type-safe access to views in a layout file in form of
 * an object. It contains references to all views that
 * have an ID and omits views that don't require access from code.
 */
public final class ItemLicenseBinding implements ViewBinding {
  /**
   * Root of item_license. tvSubject and tvText are required descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvText;

  private ItemLicenseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubject,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvSubject = tvSubject;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_subject is checked before tv_text, so when both are missing only tv_subject is named.
   */
  @NonNull
  public static ItemLicenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of item_license is not a LinearLayout.
      return new ItemLicenseBinding((LinearLayout) rootView, tvSubject, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
