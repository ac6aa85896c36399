/*
 * Binds the activity_xapk layout to typed fields. Either inflate method builds the view tree from
 * the layout resource, optionally adds it to a parent, and passes it to bind. bind looks up each
 * required child by id and either returns a binding that holds all of them or throws an exception
 * naming the first id it could not find. The root view also serves as activityMain, so both fields
 * hold the same LinearLayout.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.garvinix.XAPKSplitAPK.coolbar.Coolbar;

public final class ActivityXapkBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to it without any lookup.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final TextView activityXapkNoAppsTextview;

  @NonNull
  public final Coolbar coolbarMain;

  @NonNull
  public final ImageButton ibHelp;

  @NonNull
  public final ImageButton ibToggleTheme;

  @NonNull
  public final ListView listView;

  private ActivityXapkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull TextView activityXapkNoAppsTextview,
      @NonNull Coolbar coolbarMain, @NonNull ImageButton ibHelp,
      @NonNull ImageButton ibToggleTheme, @NonNull ListView listView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.activityXapkNoAppsTextview = activityXapkNoAppsTextview;
    this.coolbarMain = coolbarMain;
    this.ibHelp = ibHelp;
    this.ibToggleTheme = ibToggleTheme;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXapkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXapkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView call below, while parent is still passed
    // so the inflater can build layout params from it. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_xapk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXapkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root needs no id lookup, but it must itself be a LinearLayout, or this cast throws
      // ClassCastException before any child is checked.
      LinearLayout activityMain = (LinearLayout) rootView;

      // The lookups run in a fixed order, and id is set before each one, so after a break it still
      // holds the failing id. If both coolbar_main and ib_help are absent, the message names
      // coolbar_main.
      id = R.id.activity_xapk_no_apps_textview;
      TextView activityXapkNoAppsTextview = ViewBindings.findChildViewById(rootView, id);
      if (activityXapkNoAppsTextview == null) {
        break missingId;
      }

      id = R.id.coolbar_main;
      Coolbar coolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (coolbarMain == null) {
        break missingId;
      }

      id = R.id.ib_help;
      ImageButton ibHelp = ViewBindings.findChildViewById(rootView, id);
      if (ibHelp == null) {
        break missingId;
      }

      id = R.id.ib_toggle_theme;
      ImageButton ibToggleTheme = ViewBindings.findChildViewById(rootView, id);
      if (ibToggleTheme == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ActivityXapkBinding((LinearLayout) rootView, activityMain,
          activityXapkNoAppsTextview, coolbarMain, ibHelp, ibToggleTheme, listView);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
