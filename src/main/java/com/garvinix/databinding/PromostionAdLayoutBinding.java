/*
 * Gives typed access to ten views of the promostion_ad_layout layout under a LinearLayout root: a
 * RatingBar, four TextViews, an ImageView, a Button, a CardView and two LinearLayouts. Instances
 * come from either inflate overload or from bind on an existing view; both inflate paths end in
 * bind. bind checks nine child ids in a fixed order and throws a NullPointerException naming the
 * first one absent. clickad is not looked up but is the root itself, so clickad and getRoot refer
 * to the same view.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class PromostionAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar averageratingad;

  /**
   * Holds the same object as rootView, so changes made through it apply to the whole layout, not
   * to a child.
   */
  @NonNull
  public final LinearLayout clickad;

  @NonNull
  public final TextView developerad;

  @NonNull
  public final Button directDownad;

  @NonNull
  public final TextView filesizead;

  @NonNull
  public final ImageView imagead;

  @NonNull
  public final CardView promotionadlayout;

  @NonNull
  public final LinearLayout ratinglayoutad;

  @NonNull
  public final TextView titlead;

  @NonNull
  public final TextView totalreviewsad;

  private PromostionAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar averageratingad, @NonNull LinearLayout clickad,
      @NonNull TextView developerad, @NonNull Button directDownad, @NonNull TextView filesizead,
      @NonNull ImageView imagead, @NonNull CardView promotionadlayout,
      @NonNull LinearLayout ratinglayoutad, @NonNull TextView titlead,
      @NonNull TextView totalreviewsad) {
    this.rootView = rootView;
    this.averageratingad = averageratingad;
    this.clickad = clickad;
    this.developerad = developerad;
    this.directDownad = directDownad;
    this.filesizead = filesizead;
    this.imagead = imagead;
    this.promotionadlayout = promotionadlayout;
    this.ratinglayoutad = ratinglayoutad;
    this.titlead = titlead;
    this.totalreviewsad = totalreviewsad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromostionAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromostionAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind needs, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.promostion_ad_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromostionAdLayoutBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, which makes the error name exact. For example, if
    // averageratingad through imagead are found but promotionadlayout is not, the exception names
    // promotionadlayout. The lookups for ratinglayoutad, titlead and totalreviewsad never run.
    int id;
    missingId: {
      id = R.id.averageratingad;
      RatingBar averageratingad = ViewBindings.findChildViewById(rootView, id);
      if (averageratingad == null) {
        break missingId;
      }

      // Not searched for: the root is reused. The cast throws ClassCastException if the layout
      // root is not a LinearLayout, before any later id is checked.
      LinearLayout clickad = (LinearLayout) rootView;

      id = R.id.developerad;
      TextView developerad = ViewBindings.findChildViewById(rootView, id);
      if (developerad == null) {
        break missingId;
      }

      id = R.id.direct_downad;
      Button directDownad = ViewBindings.findChildViewById(rootView, id);
      if (directDownad == null) {
        break missingId;
      }

      id = R.id.filesizead;
      TextView filesizead = ViewBindings.findChildViewById(rootView, id);
      if (filesizead == null) {
        break missingId;
      }

      id = R.id.imagead;
      ImageView imagead = ViewBindings.findChildViewById(rootView, id);
      if (imagead == null) {
        break missingId;
      }

      id = R.id.promotionadlayout;
      CardView promotionadlayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionadlayout == null) {
        break missingId;
      }

      id = R.id.ratinglayoutad;
      LinearLayout ratinglayoutad = ViewBindings.findChildViewById(rootView, id);
      if (ratinglayoutad == null) {
        break missingId;
      }

      id = R.id.titlead;
      TextView titlead = ViewBindings.findChildViewById(rootView, id);
      if (titlead == null) {
        break missingId;
      }

      id = R.id.totalreviewsad;
      TextView totalreviewsad = ViewBindings.findChildViewById(rootView, id);
      if (totalreviewsad == null) {
        break missingId;
      }

      // Both rootView and clickad are passed the same object. The constructor stores them in
      // separate fields that stay identical.
      return new PromostionAdLayoutBinding((LinearLayout) rootView, averageratingad, clickad,
          developerad, directDownad, filesizead, imagead, promotionadlayout, ratinglayoutad,
          titlead, totalreviewsad);
    }
    // Resolves the id to a name like "com.garvinix:id/titlead" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, because the block's sole normal exit is the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
