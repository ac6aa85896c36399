/*
 * Binds the views of the app_versions_fragment layout to typed public fields. inflate builds the
 * tree and passes its root to bind. bind looks up 12 child views by id in declaration order and
 * fills olderfragment with the root view itself. The first lookup that returns null stops binding
 * with a NullPointerException that names the id; otherwise the private constructor stores every
 * reference.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import pl.droidsonroids.gif.GifImageView;

public final class AppVersionsFragmentBinding implements ViewBinding {
  /**
   * Root LinearLayout of the tree; it is also stored in olderfragment.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clickTOpen;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView more;

  /**
   * Holds the root itself rather than a child, so it and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout olderfragment;

  @NonNull
  public final RecyclerView olderversionrecyclerview;

  @NonNull
  public final TextView otherver;

  @NonNull
  public final GifImageView progress;

  /**
   * A second GifImageView looked up under its own id progress1, separate from progress.
   */
  @NonNull
  public final GifImageView progress1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout similarlayout;

  @NonNull
  public final TextView title;

  /**
   * Comes from the id ver_load; version_card becomes versionCard in the same way.
   */
  @NonNull
  public final ImageView verLoad;

  @NonNull
  public final CardView versionCard;

  /**
   * Private; reached only from bind once all 12 lookups have succeeded.
   */
  private AppVersionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clickTOpen, @NonNull TextView message, @NonNull TextView more,
      @NonNull LinearLayout olderfragment, @NonNull RecyclerView olderversionrecyclerview,
      @NonNull TextView otherver, @NonNull GifImageView progress,
      @NonNull GifImageView progress1, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout similarlayout, @NonNull TextView title, @NonNull ImageView verLoad,
      @NonNull CardView versionCard) {
    this.rootView = rootView;
    this.clickTOpen = clickTOpen;
    this.message = message;
    this.more = more;
    this.olderfragment = olderfragment;
    this.olderversionrecyclerview = olderversionrecyclerview;
    this.otherver = otherver;
    this.progress = progress;
    this.progress1 = progress1;
    this.recyclerview = recyclerview;
    this.similarlayout = similarlayout;
    this.title = title;
    this.verLoad = verLoad;
    this.versionCard = versionCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as olderfragment on every call.
    return rootView;
  }

  @NonNull
  public static AppVersionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached, with layout parameters resolved without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppVersionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root, not the parent; the
    // parent still sizes the root's layout parameters.
    View root = inflater.inflate(R.layout.app_versions_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here; after a
      // successful add, a failure in bind leaves the tree attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppVersionsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the code after the block with id still set to the failing id.
    missingId: {
      id = R.id.clickTOpen;
      RelativeLayout clickTOpen = ViewBindings.findChildViewById(rootView, id);
      if (clickTOpen == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Taken from the root without a lookup. It cannot trigger the missing-view path, but it
      // throws ClassCastException when the root is not a LinearLayout.
      LinearLayout olderfragment = (LinearLayout) rootView;

      id = R.id.olderversionrecyclerview;
      RecyclerView olderversionrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (olderversionrecyclerview == null) {
        break missingId;
      }

      id = R.id.otherver;
      TextView otherver = ViewBindings.findChildViewById(rootView, id);
      if (otherver == null) {
        break missingId;
      }

      id = R.id.progress;
      GifImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress1;
      GifImageView progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.similarlayout;
      RelativeLayout similarlayout = ViewBindings.findChildViewById(rootView, id);
      if (similarlayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ver_load;
      ImageView verLoad = ViewBindings.findChildViewById(rootView, id);
      if (verLoad == null) {
        break missingId;
      }

      id = R.id.version_card;
      CardView versionCard = ViewBindings.findChildViewById(rootView, id);
      if (versionCard == null) {
        break missingId;
      }

      // All lookups returned non-null views, so every constructor argument is non-null.
      return new AppVersionsFragmentBinding((LinearLayout) rootView, clickTOpen, message, more,
          olderfragment, olderversionrecyclerview, otherver, progress, progress1, recyclerview,
          similarlayout, title, verLoad, versionCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException naming the id, e.g. com.garvinix:id/progress1 when
    // only that GIF view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
