/*
 * Connects the activity_download layout, whose root is a RelativeLayout, to three typed child
 * views: a RecyclerView, a TemplateView from com.google.android.ads.nativetemplates, and a
 * CardView. inflate creates the layout and hands its root to bind. bind looks up each id in turn
 * and throws a NullPointerException naming the first missing one.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityDownloadRecyclerview;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final CardView nativeadlayout;

  /**
   * Private, so instances come only from bind after all three views were found.
   */
  private ActivityDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityDownloadRecyclerview, @NonNull TemplateView myTemplate,
      @NonNull CardView nativeadlayout) {
    this.rootView = rootView;
    this.activityDownloadRecyclerview = activityDownloadRecyclerview;
    this.myTemplate = myTemplate;
    this.nativeadlayout = nativeadlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attachToRoot is false. The root is added to it only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the missing view.
      id = R.id.activity_download_recyclerview;
      RecyclerView activityDownloadRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.nativeadlayout;
      CardView nativeadlayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeadlayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityDownloadBinding((RelativeLayout) rootView, activityDownloadRecyclerview,
          myTemplate, nativeadlayout);
    }
    // The numeric id becomes its full resource name, so the exception message says which view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
