/*
 * Binds search_single_item_layout, whose LinearLayout root is also exposed as linearLayout and
 * contains one searchTextView. bind needs just that single lookup. It returns a binding when
 * searchTextView exists and otherwise throws a NullPointerException naming the missing id.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class SearchSingleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView searchTextView;

  private SearchSingleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView searchTextView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root for bind, while the parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.search_single_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSingleItemLayoutBinding bind(@NonNull View rootView) {
    // id is assigned only on the lookup path. The single break follows that assignment, so id is
    // always set when the error code below reads it.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-LinearLayout root throws ClassCastException even
      // if searchTextView exists.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      return new SearchSingleItemLayoutBinding((LinearLayout) rootView, linearLayout,
          searchTextView);
    }
    // Only reached when searchTextView is absent, so the name given is always that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
