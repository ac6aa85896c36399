/*
 * Gives typed access to the appmanager layout's two buttons and its fragment_place container. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by id in a
 * fixed order and only then calls the private constructor, so every field of a returned instance
 * is non-null. bind also works on a tree inflated elsewhere, as long as its root is a
 * LinearLayout.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class AppmanagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonInstalledApps;

  @NonNull
  public final Button buttonSystemApps;

  @NonNull
  public final LinearLayout fragmentPlace;

  private AppmanagerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonInstalledApps,
      @NonNull Button buttonSystemApps, @NonNull LinearLayout fragmentPlace) {
    this.rootView = rootView;
    this.buttonInstalledApps = buttonInstalledApps;
    this.buttonSystemApps = buttonSystemApps;
    this.fragmentPlace = fragmentPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view. Attaching happens below, so attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.appmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppmanagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.buttonInstalledApps;
      // The generic lookup infers Button from this assignment, so a view of another type with this
      // id throws ClassCastException here instead of reaching the null check.
      Button buttonInstalledApps = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstalledApps == null) {
        break missingId;
      }

      id = R.id.buttonSystemApps;
      Button buttonSystemApps = ViewBindings.findChildViewById(rootView, id);
      if (buttonSystemApps == null) {
        break missingId;
      }

      id = R.id.fragment_place;
      LinearLayout fragmentPlace = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlace == null) {
        break missingId;
      }

      return new AppmanagerBinding((LinearLayout) rootView, buttonInstalledApps, buttonSystemApps,
          fragmentPlace);
    }
    // Example: a layout without buttonSystemApps fails with "Missing required view with ID:
    // com.garvinix:id/buttonSystemApps".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
