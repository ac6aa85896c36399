/*
 * Binds the activity_similar_apks layout to five typed children under a LinearLayout root: two
 * TextViews, a RelativeLayout, a RecyclerView and a GifImageView from the android-gif-drawable
 * library. inflate builds the tree and hands the root to bind. bind resolves the ids in a fixed
 * order, building an immutable instance or throwing with the first id it could not find.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySimilarApksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final RelativeLayout nextIconLayout;

  /**
   * The layout must declare pl.droidsonroids.gif.GifImageView, or a subclass, under this id; any
   * other view type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GifImageView progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  /**
   * Only bind constructs this, after all five lookups succeed, so none of the fields is null.
   */
  private ActivitySimilarApksBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull RelativeLayout nextIconLayout, @NonNull GifImageView progress,
      @NonNull RecyclerView recyclerview, @NonNull TextView title) {
    this.rootView = rootView;
    this.more = more;
    this.nextIconLayout = nextIconLayout;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimilarApksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimilarApksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off so the root itself is returned. parent still supplies layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_similar_apks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimilarApksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Stops at the first null. If more and next_icon_layout are found but progress is not, id
    // holds R.id.progress at the throw, and recyclerview and title are never looked up.
    missingId: {
      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.next_icon_layout;
      RelativeLayout nextIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextIconLayout == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException for any
      // other type.
      return new ActivitySimilarApksBinding((LinearLayout) rootView, more, nextIconLayout, progress,
          recyclerview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
