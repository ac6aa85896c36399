/*
 * Gives typed access to the dialog_name_format_builder layout's RecyclerView and sample TextView
 * under a LinearLayout root. inflate hands the new tree to bind. bind finds rv_name_builder, then
 * tv_name_builder_sample, and constructs the object only if both exist.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class DialogNameFormatBuilderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNameBuilder;

  @NonNull
  public final TextView tvNameBuilderSample;

  private DialogNameFormatBuilderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNameBuilder, @NonNull TextView tvNameBuilderSample) {
    this.rootView = rootView;
    this.rvNameBuilder = rvNameBuilder;
    this.tvNameBuilderSample = tvNameBuilderSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameFormatBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameFormatBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params. When attachToParent is true it must be non-null, since
    // addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_name_format_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameFormatBuilderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rv_name_builder;
      // The RecyclerView type comes from this assignment, so another view class under this id
      // throws ClassCastException.
      RecyclerView rvNameBuilder = ViewBindings.findChildViewById(rootView, id);
      if (rvNameBuilder == null) {
        break missingId;
      }

      id = R.id.tv_name_builder_sample;
      TextView tvNameBuilderSample = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBuilderSample == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogNameFormatBuilderBinding((LinearLayout) rootView, rvNameBuilder,
          tvNameBuilderSample);
    }
    // Example: "Missing required view with ID: com.garvinix:id/rv_name_builder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
