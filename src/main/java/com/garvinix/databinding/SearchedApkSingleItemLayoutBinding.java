/*
 * Gives typed access to twelve views of the searched_apk_single_item_layout layout under a
 * LinearLayout root. They include two CardViews, a RelativeLayout, a RatingBar, four TextViews, an
 * ImageView, a Button, a LinearLayout and a TemplateView from the nativetemplates package. Either
 * inflate overload builds the hierarchy and calls bind. bind checks all twelve ids in a fixed
 * order and returns only when every one is present; otherwise it throws a NullPointerException
 * naming the first absent id. Each field comes from its own lookup, and none is the root itself.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class SearchedApkSingleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar averagerating;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout click;

  @NonNull
  public final TextView developer;

  @NonNull
  public final Button directDown;

  @NonNull
  public final TextView filesize;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final CardView nativeadlayout;

  @NonNull
  public final LinearLayout ratinglayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalreviews;

  private SearchedApkSingleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar averagerating, @NonNull CardView cardView, @NonNull RelativeLayout click,
      @NonNull TextView developer, @NonNull Button directDown, @NonNull TextView filesize,
      @NonNull ImageView image, @NonNull TemplateView myTemplate, @NonNull CardView nativeadlayout,
      @NonNull LinearLayout ratinglayout, @NonNull TextView title, @NonNull TextView totalreviews) {
    this.rootView = rootView;
    this.averagerating = averagerating;
    this.cardView = cardView;
    this.click = click;
    this.developer = developer;
    this.directDown = directDown;
    this.filesize = filesize;
    this.image = image;
    this.myTemplate = myTemplate;
    this.nativeadlayout = nativeadlayout;
    this.ratinglayout = ratinglayout;
    this.title = title;
    this.totalreviews = totalreviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchedApkSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchedApkSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind must search, while the parent
    // still sets its layout params.
    View root = inflater.inflate(R.layout.searched_apk_single_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchedApkSingleItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it at the view that failed. For example,
    // if the seven views from averagerating through image are found but my_template is not, the
    // exception names my_template. The lookups for nativeadlayout, ratinglayout, title and
    // totalreviews are skipped.
    int id;
    missingId: {
      id = R.id.averagerating;
      RatingBar averagerating = ViewBindings.findChildViewById(rootView, id);
      if (averagerating == null) {
        break missingId;
      }

      id = R.id.card_view;
      // The result is cast to CardView on assignment, so a view with this id of another type
      // throws ClassCastException rather than breaking to the missing-id path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.click;
      RelativeLayout click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.developer;
      TextView developer = ViewBindings.findChildViewById(rootView, id);
      if (developer == null) {
        break missingId;
      }

      id = R.id.direct_down;
      Button directDown = ViewBindings.findChildViewById(rootView, id);
      if (directDown == null) {
        break missingId;
      }

      id = R.id.filesize;
      TextView filesize = ViewBindings.findChildViewById(rootView, id);
      if (filesize == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.my_template;
      // The TemplateView is as required as the other views: a layout without my_template makes
      // bind throw rather than leave myTemplate null.
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.nativeadlayout;
      CardView nativeadlayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeadlayout == null) {
        break missingId;
      }

      id = R.id.ratinglayout;
      LinearLayout ratinglayout = ViewBindings.findChildViewById(rootView, id);
      if (ratinglayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalreviews;
      TextView totalreviews = ViewBindings.findChildViewById(rootView, id);
      if (totalreviews == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new SearchedApkSingleItemLayoutBinding((LinearLayout) rootView, averagerating,
          cardView, click, developer, directDown, filesize, image, myTemplate, nativeadlayout,
          ratinglayout, title, totalreviews);
    }
    // Gives a name like "com.garvinix:id/my_template" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as a NullPointerException, so a caller catching that type
    // also catches this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
