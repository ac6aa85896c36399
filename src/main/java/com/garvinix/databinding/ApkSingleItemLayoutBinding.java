/*
 * Binds one item of the apk_single_item_layout layout to typed fields. Its LinearLayout root holds
 * a CardView, a LinearLayout, an ImageView, three TextViews and a Button. Both inflate paths
 * create the tree and then pass it to bind. bind resolves the seven children by id in a fixed
 * order and builds the binding only when every one is found. The first missing child stops binding
 * with a NullPointerException that carries its resource name.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class ApkSingleItemLayoutBinding implements ViewBinding {
  /**
   * The item's root view, returned by getRoot. The other fields point into this view's subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout click;

  @NonNull
  public final TextView developer;

  @NonNull
  public final Button directDown;

  @NonNull
  public final TextView filesize;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ApkSingleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout click, @NonNull TextView developer,
      @NonNull Button directDown, @NonNull TextView filesize, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.click = click;
    this.developer = developer;
    this.directDown = directDown;
    this.filesize = filesize;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApkSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApkSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the view is attached only in the addView call below, and
    // only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.apk_single_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApkSingleItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor to the shared
    // throw. At that point id already holds the view that was not found.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.click;
      LinearLayout click = ViewBindings.findChildViewById(rootView, id);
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

      // For example, if the layout lacked the image view, the lookups from card_view through
      // filesize pass, this one returns null, and title is never looked up.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException if it is not,
      // even though every child was found.
      return new ApkSingleItemLayoutBinding((LinearLayout) rootView, cardView, click, developer,
          directDown, filesize, image, title);
    }
    // Converts the failing numeric id to its resource name so the exception names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
