/*
 * Binds the apks_card_single_item_layout layout to typed fields. Its LinearLayout root holds two
 * TextViews, a RecyclerView, a GifImageView, a TemplateView, a CardView and a RelativeLayout.
 * inflate creates the tree, optionally adds it to a parent and calls bind. bind looks up all seven
 * children by id in order and either constructs the binding or throws a NullPointerException
 * naming the first child it could not find. No field is nullable, so a binding exists only when
 * every child is present in the view passed to bind.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.google.android.ads.nativetemplates.TemplateView;

import pl.droidsonroids.gif.GifImageView;

public final class ApksCardSingleItemLayoutBinding implements ViewBinding {
  /**
   * The card's root view, returned by getRoot. Every other field points into this view's subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView filteredProgressBar;

  @NonNull
  public final TextView more;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final CardView nativeadlayout;

  @NonNull
  public final RelativeLayout nextIconLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  private ApksCardSingleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView filteredProgressBar, @NonNull TextView more,
      @NonNull TemplateView myTemplate, @NonNull CardView nativeadlayout,
      @NonNull RelativeLayout nextIconLayout, @NonNull RecyclerView recyclerview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.filteredProgressBar = filteredProgressBar;
    this.more = more;
    this.myTemplate = myTemplate;
    this.nativeadlayout = nativeadlayout;
    this.nextIconLayout = nextIconLayout;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApksCardSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApksCardSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and leaves attaching to the addView call below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.apks_card_single_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApksCardSingleItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it holding the missing view's id.
      // Because filtered_progress_bar is checked first, it is the one reported when several views
      // are absent.
      id = R.id.filtered_progress_bar;
      GifImageView filteredProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (filteredProgressBar == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.my_template;
      // TemplateView is looked up like any other view. If the layout omits it, binding fails here
      // before nativeadlayout, next_icon_layout, recyclerview and title are checked.
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.nativeadlayout;
      CardView nativeadlayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeadlayout == null) {
        break missingId;
      }

      id = R.id.next_icon_layout;
      RelativeLayout nextIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextIconLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A missing recyclerview fails binding even when all earlier views were found, because every
      // field is required.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ApksCardSingleItemLayoutBinding((LinearLayout) rootView, filteredProgressBar,
          more, myTemplate, nativeadlayout, nextIconLayout, recyclerview, title);
    }
    // Reached only through a break. getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
