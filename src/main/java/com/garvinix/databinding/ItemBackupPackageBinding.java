/*
 * Binds the item_backup_package layout, whose root is a MaterialCardView holding an image button,
 * an icon and three text views. inflate builds the card, optionally adds it to a parent and passes
 * it to bind. bind looks up each of the five children by id and only then creates the binding
 * through the private constructor. A layout lacking any of them makes bind throw instead of
 * returning.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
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
public final class ItemBackupPackageBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot hands callers the card without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton ibBackup;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppPackage;

  @NonNull
  public final TextView tvAppVersion;

  private ItemBackupPackageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton ibBackup, @NonNull AppCompatImageView ivAppIcon,
      @NonNull TextView tvAppName, @NonNull TextView tvAppPackage, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.ibBackup = ibBackup;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppPackage = tvAppPackage;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attaching inflate would return the parent, so attachment is done by hand and bind always
    // receives the card itself.
    View root = inflater.inflate(R.layout.item_backup_package, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ib_backup is checked first, so if both it and iv_app_icon are absent the message names
      // ib_backup only.
      id = R.id.ib_backup;
      AppCompatImageButton ibBackup = ViewBindings.findChildViewById(rootView, id);
      if (ibBackup == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_package;
      TextView tvAppPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPackage == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The card cast happens after the five lookups; a root of any other type fails here with
      // ClassCastException.
      return new ItemBackupPackageBinding((MaterialCardView) rootView, ibBackup, ivAppIcon,
          tvAppName, tvAppPackage, tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
