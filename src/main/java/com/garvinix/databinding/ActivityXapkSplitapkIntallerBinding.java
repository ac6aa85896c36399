/*
 * Binds the activity_xapk_splitapk_intaller layout, whose LinearLayout root holds a
 * BottomNavigationView and a FrameLayout, to typed fields. inflate builds the tree, optionally
 * attaches it to a parent and passes it to bind. bind resolves both children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityXapkSplitapkIntallerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomnavMain;

  @NonNull
  public final FrameLayout containerMain;

  private ActivityXapkSplitapkIntallerBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomnavMain, @NonNull FrameLayout containerMain) {
    this.rootView = rootView;
    this.bottomnavMain = bottomnavMain;
    this.containerMain = containerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXapkSplitapkIntallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXapkSplitapkIntallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the addView below controls attaching. A true attachToParent with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_xapk_splitapk_intaller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXapkSplitapkIntallerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The root is cast only at the return, so a root that is not a LinearLayout throws
    // ClassCastException only after both lookups succeed.
    missingId: {
      id = R.id.bottomnav_main;
      BottomNavigationView bottomnavMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomnavMain == null) {
        break missingId;
      }

      id = R.id.container_main;
      FrameLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      return new ActivityXapkSplitapkIntallerBinding((LinearLayout) rootView, bottomnavMain,
          containerMain);
    }
    // If bottomnav_main is missing, container_main is never looked up and the message names
    // bottomnav_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
