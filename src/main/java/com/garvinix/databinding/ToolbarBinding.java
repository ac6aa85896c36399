/*
 * Binds the toolbar layout: three ImageViews and an androidx SearchView under a LinearLayout root.
 * Both inflate overloads inflate toolbar and pass the root to bind. bind looks up the four
 * children in order and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first id missing.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arcticlesButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView home;

  @NonNull
  public final SearchView searchView;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView arcticlesButton,
      @NonNull ImageView back, @NonNull ImageView home, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.arcticlesButton = arcticlesButton;
    this.back = back;
    this.home = home;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false, inflate returns the layout root for bind to search, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the failing view. For example,
    // with arcticles_button and back found but home missing, the message names home and
    // search_view is never looked up.
    int id;
    missingId: {
      id = R.id.arcticles_button;
      ImageView arcticlesButton = ViewBindings.findChildViewById(rootView, id);
      if (arcticlesButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Cast to the androidx SearchView on assignment, so a platform android.widget.SearchView
      // under this id throws ClassCastException instead of being bound.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ToolbarBinding((LinearLayout) rootView, arcticlesButton, back, home, searchView);
    }
    // Converts the failing id to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
