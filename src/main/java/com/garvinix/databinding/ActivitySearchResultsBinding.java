/*
 * Binds the activity_search_results layout to two typed children, a TextView and a RecyclerView,
 * under a LinearLayout root. inflate builds the tree and passes the root to bind. bind requires
 * both children, checking the TextView first, and returns an immutable instance or throws naming
 * the missing id.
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

public final class ActivitySearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both children are required; bind throws if either is absent, so neither field is ever null on
   * a built instance.
   */
  @NonNull
  public final TextView activitySearchresultsErrormessageTextview;

  @NonNull
  public final RecyclerView activitySearchresultsRecyclerview;

  private ActivitySearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activitySearchresultsErrormessageTextview,
      @NonNull RecyclerView activitySearchresultsRecyclerview) {
    this.rootView = rootView;
    this.activitySearchresultsErrormessageTextview = activitySearchresultsErrormessageTextview;
    this.activitySearchresultsRecyclerview = activitySearchresultsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent inflates the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is what comes back; it is added to parent here only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Order matters for the message. If both views are missing, only the error-message TextView's
    // id is reported, because its lookup runs first and breaks out.
    missingId: {
      id = R.id.activity_searchresults_errormessage_textview;
      TextView activitySearchresultsErrormessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchresultsErrormessageTextview == null) {
        break missingId;
      }

      id = R.id.activity_searchresults_recyclerview;
      RecyclerView activitySearchresultsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchresultsRecyclerview == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; another root type throws ClassCastException here.
      return new ActivitySearchResultsBinding((LinearLayout) rootView,
          activitySearchresultsErrormessageTextview, activitySearchresultsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
