/*
 * Inflates activity_more_apks and finds its two child views, the GIF progress view and the
 * RecyclerView, returning them as final fields on a binding whose root is the LinearLayout.
 * Lookups happen once, in bind, which throws NullPointerException naming the first id it fails to
 * find.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binding for activity_more_apks: the grid of a sub-category's apps and its loading view.
 */
public final class ActivityMoreApksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView progress;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityMoreApksBinding(@NonNull LinearLayout rootView, @NonNull GifImageView progress,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreApksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreApksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent's layout parameters apply without attaching. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_more_apks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreApksBinding bind(@NonNull View rootView) {
    int id;
    // The progress view is checked before the RecyclerView, so if both are missing the message
    // names progress. id always holds the last id tried when the block is left.
    missingId: {
      id = R.id.progress;
      GifImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMoreApksBinding((LinearLayout) rootView, progress, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
