/*
 * Binds the item_installer_session layout, a MaterialCardView root containing a LinearLayout, two
 * image views and two text views. The inflate overloads build the card and hand it to bind, which
 * resolves the five children in a fixed order. Success yields an object whose public final fields
 * point at them; failure raises an exception naming the first unresolved id. Instances are created
 * only by bind, through the private constructor.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding provides direct and type-safe access to views in a layout file in form of
 * an object. It contains references to all views that
 * have an ID and omits views that don't require access from code.
 */
public final class ItemInstallerSessionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Unlike the root, this container is found by id among the descendants, so it is a LinearLayout
   * inside the card, not the card itself.
   */
  @NonNull
  public final LinearLayout containerItemInstallerSession;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivInstalledAppAction;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSessionStatus;

  private ItemInstallerSessionBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout containerItemInstallerSession, @NonNull AppCompatImageView ivAppIcon,
      @NonNull AppCompatImageView ivInstalledAppAction, @NonNull TextView tvSessionName,
      @NonNull TextView tvSessionStatus) {
    this.rootView = rootView;
    this.containerItemInstallerSession = containerItemInstallerSession;
    this.ivAppIcon = ivAppIcon;
    this.ivInstalledAppAction = ivInstalledAppAction;
    this.tvSessionName = tvSessionName;
    this.tvSessionStatus = tvSessionStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallerSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallerSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the card; attaching afterwards keeps
    // bind working on the card whether or not a parent is given.
    View root = inflater.inflate(R.layout.item_installer_session, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallerSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById walks only the root's children and their subtrees, so the card itself
      // can never satisfy this lookup even if it carried the id, and a root that is not a
      // ViewGroup finds nothing.
      id = R.id.container_item_installer_session;
      LinearLayout containerItemInstallerSession = ViewBindings.findChildViewById(rootView, id);
      if (containerItemInstallerSession == null) {
        break missingId;
      }

      // The id iv_app_icon also appears in item_backup_package; each lookup is scoped to this
      // rootView, so the two layouts do not interfere.
      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_installed_app_action;
      AppCompatImageView ivInstalledAppAction = ViewBindings.findChildViewById(rootView, id);
      if (ivInstalledAppAction == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_session_status;
      TextView tvSessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionStatus == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs only after all five children are found and throws
      // ClassCastException for any other root type.
      return new ItemInstallerSessionBinding((MaterialCardView) rootView,
          containerItemInstallerSession, ivAppIcon, ivInstalledAppAction, tvSessionName,
          tvSessionStatus);
    }
    // For example, a layout lacking tv_session_status yields "Missing required view with ID:
    // com.garvinix:id/tv_session_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
