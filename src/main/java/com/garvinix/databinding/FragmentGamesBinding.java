/*
 * Binds the fragment_games layout to typed fields for a RelativeLayout named progresslayout, a
 * RecyclerView and a SwipeRefreshLayout. Callers reach it through inflate, which builds the tree
 * and calls bind, or through bind on a tree they already hold. bind finds all three children below
 * a LinearLayout root, or throws NullPointerException naming the first missing id. It uses the
 * same ids, field names and types as FragmentAppsBinding and differs only in the layout resource
 * it inflates.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout progresslayout;

  @NonNull
  public final RecyclerView recyclerviewApps;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentGamesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout progresslayout, @NonNull RecyclerView recyclerviewApps,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.progresslayout = progresslayout;
    this.recyclerviewApps = recyclerviewApps;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so placing getRoot() in a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root, which the parent would replace if
    // inflate attached the view itself.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The lookup order is progresslayout, recyclerviewApps, refresh. A failure stops at the
      // first missing one.
      id = R.id.progresslayout;
      RelativeLayout progresslayout = ViewBindings.findChildViewById(rootView, id);
      if (progresslayout == null) {
        break missingId;
      }

      id = R.id.recyclerviewApps;
      RecyclerView recyclerviewApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewApps == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if fragment_games has a root of another
      // type.
      return new FragmentGamesBinding((LinearLayout) rootView, progresslayout, recyclerviewApps,
          refresh);
    }
    // getResourceName turns the failed id into package:type/entry form, for example
    // com.garvinix:id/recyclerviewApps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
