/*
 * Binds one item of the apk_older_versions_single_item_layout layout to typed fields for its six
 * children: a LinearLayout, a RelativeLayout, three TextViews and a Button. inflate creates the
 * item and optionally adds it to a parent before passing it to bind. bind can also be called on
 * its own with a view that is already inflated. It looks up each child by id, and a missing child
 * stops binding with a NullPointerException that names it.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class ApkOlderVersionsSingleItemLayoutBinding implements ViewBinding {
  /**
   * The item's root view, kept private and returned through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickOpen;

  @NonNull
  public final RelativeLayout oldData;

  @NonNull
  public final TextView oldVersion;

  @NonNull
  public final TextView olderDate;

  @NonNull
  public final Button olderdown;

  @NonNull
  public final TextView oldtitle;

  private ApkOlderVersionsSingleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickOpen, @NonNull RelativeLayout oldData,
      @NonNull TextView oldVersion, @NonNull TextView olderDate, @NonNull Button olderdown,
      @NonNull TextView oldtitle) {
    this.rootView = rootView;
    this.clickOpen = clickOpen;
    this.oldData = oldData;
    this.oldVersion = oldVersion;
    this.olderDate = olderDate;
    this.olderdown = olderdown;
    this.oldtitle = oldtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApkOlderVersionsSingleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApkOlderVersionsSingleItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches the view itself. Attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.apk_older_versions_single_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApkOlderVersionsSingleItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can report which view was missing.
      // Because the order runs from clickOpen to oldtitle, the earliest absent view in that order
      // is the one named.
      id = R.id.clickOpen;
      LinearLayout clickOpen = ViewBindings.findChildViewById(rootView, id);
      if (clickOpen == null) {
        break missingId;
      }

      id = R.id.oldData;
      RelativeLayout oldData = ViewBindings.findChildViewById(rootView, id);
      if (oldData == null) {
        break missingId;
      }

      id = R.id.oldVersion;
      TextView oldVersion = ViewBindings.findChildViewById(rootView, id);
      if (oldVersion == null) {
        break missingId;
      }

      id = R.id.olderDate;
      TextView olderDate = ViewBindings.findChildViewById(rootView, id);
      if (olderDate == null) {
        break missingId;
      }

      id = R.id.olderdown;
      Button olderdown = ViewBindings.findChildViewById(rootView, id);
      if (olderdown == null) {
        break missingId;
      }

      id = R.id.oldtitle;
      TextView oldtitle = ViewBindings.findChildViewById(rootView, id);
      if (oldtitle == null) {
        break missingId;
      }

      // All six lookups found a view. The cast still requires the root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ApkOlderVersionsSingleItemLayoutBinding((LinearLayout) rootView, clickOpen,
          oldData, oldVersion, olderDate, olderdown, oldtitle);
    }
    // getResourceName gives the package-qualified name. For example, if only olderDate is missing,
    // the name ends in id/olderDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
