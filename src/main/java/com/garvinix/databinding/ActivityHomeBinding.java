/*
 * Inflates the activity_home layout and looks up its six child views by id, handing them out as
 * final fields so callers never search the view tree again. Both inflate overloads end in bind,
 * which checks the ids in a fixed order and throws NullPointerException naming the first one it
 * cannot find. The root view must be a LinearLayout, since bind casts it.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderLayout;
import com.garvinix.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_home: the menu icon, the search view with its suggestion list, the banner
 * slider and the Games/Apps tabs over their pager.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ListView searchViewList;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final SliderLayout slider;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView home,
      @NonNull ListView searchViewList, @NonNull SearchView searchview,
      @NonNull SliderLayout slider, @NonNull TabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.home = home;
    this.searchViewList = searchViewList;
    this.searchview = searchview;
    this.slider = slider;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the parent only supplies layout parameters. It is
   * added to the parent afterwards only when attachToParent is true, which therefore needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the labeled block is left, id still
    // names the missing view. For example, a layout without the slider breaks out at the fourth
    // check, and the message names the slider id even though home, searchViewList and searchview
    // were found.
    int id;
    missingId: {
      id = R.id.home;
      // findChildViewById searches the root's children, not the root itself, so none of these ids
      // may sit on the root view.
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.searchViewList;
      ListView searchViewList = ViewBindings.findChildViewById(rootView, id);
      if (searchViewList == null) {
        break missingId;
      }

      id = R.id.searchview;
      SearchView searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, home, searchViewList, searchview,
          slider, tablayout, viewpager);
    }
    // getResourceName gives the full resource name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
