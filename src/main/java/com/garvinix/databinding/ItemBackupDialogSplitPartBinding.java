/*
 * Binds one row of the item_backup_dialog_split_part layout, a LinearLayout root holding a
 * checkbox and three text views. inflate creates the row and optionally attaches it to a parent.
 * bind finds the four children by id and builds the binding, and getRoot returns the row. bind
 * throws, naming the first child it cannot find, instead of returning a binding with an unfound
 * view.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * A view binding provides direct and type-safe access to views in a layout file in form of
 * an object. It contains references to all views that
 * have an ID and omits views that don't require access from code.
 */
public final class ItemBackupDialogSplitPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkSplitApkPart;

  @NonNull
  public final TextView tvSplitPartName;

  @NonNull
  public final TextView tvSplitPartPath;

  @NonNull
  public final TextView tvSplitPartSize;

  private ItemBackupDialogSplitPartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkSplitApkPart, @NonNull TextView tvSplitPartName,
      @NonNull TextView tvSplitPartPath, @NonNull TextView tvSplitPartSize) {
    this.rootView = rootView;
    this.checkSplitApkPart = checkSplitApkPart;
    this.tvSplitPartName = tvSplitPartName;
    this.tvSplitPartPath = tvSplitPartPath;
    this.tvSplitPartSize = tvSplitPartSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupDialogSplitPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes yield no layout params; the
    // three-argument form with the target parent and false keeps them while leaving attachment to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupDialogSplitPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done afterwards so bind
    // receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_backup_dialog_split_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupDialogSplitPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order: checkbox, name, path, size. A row missing both
      // tv_split_part_path and tv_split_part_size is therefore reported as missing
      // tv_split_part_path.
      id = R.id.check_split_apk_part;
      MaterialCheckBox checkSplitApkPart = ViewBindings.findChildViewById(rootView, id);
      if (checkSplitApkPart == null) {
        break missingId;
      }

      id = R.id.tv_split_part_name;
      TextView tvSplitPartName = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitPartName == null) {
        break missingId;
      }

      id = R.id.tv_split_part_path;
      TextView tvSplitPartPath = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitPartPath == null) {
        break missingId;
      }

      id = R.id.tv_split_part_size;
      TextView tvSplitPartSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitPartSize == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast still requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemBackupDialogSplitPartBinding((LinearLayout) rootView, checkSplitApkPart,
          tvSplitPartName, tvSplitPartPath, tvSplitPartSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
