/*
 * Connects the views of the activity_about layout, whose root must be a LinearLayout, to typed
 * fields. inflate creates the layout and hands its root to bind. bind looks up six child ids in
 * turn and either builds the binding or throws an exception naming the first id it cannot find.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The inflated root, handed back by getRoot. The six public fields refer to views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutImage;

  @NonNull
  public final TextView aboutName;

  @NonNull
  public final TextView flsize;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final TextView versionDesc;

  @NonNull
  public final TextView versionName;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutImage,
      @NonNull TextView aboutName, @NonNull TextView flsize, @NonNull TextView lastUpdated,
      @NonNull TextView versionDesc, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.aboutImage = aboutImage;
    this.aboutName = aboutName;
    this.flsize = flsize;
    this.lastUpdated = lastUpdated;
    this.versionDesc = versionDesc;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes that need a parent's LayoutParams are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take the parent's LayoutParams without being
    // attached. It is added only when asked. parent must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null. The error therefore names only
      // that view, even when later ones are also missing.
      id = R.id.aboutImage;
      ImageView aboutImage = ViewBindings.findChildViewById(rootView, id);
      if (aboutImage == null) {
        break missingId;
      }

      id = R.id.aboutName;
      TextView aboutName = ViewBindings.findChildViewById(rootView, id);
      if (aboutName == null) {
        break missingId;
      }

      id = R.id.flsize;
      TextView flsize = ViewBindings.findChildViewById(rootView, id);
      if (flsize == null) {
        break missingId;
      }

      id = R.id.lastUpdated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.versionDesc;
      TextView versionDesc = ViewBindings.findChildViewById(rootView, id);
      if (versionDesc == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutImage, aboutName, flsize,
          lastUpdated, versionDesc, versionName);
    }
    // Turns the numeric id into its resource name, such as "com.garvinix:id/flsize", for
    // the message
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
