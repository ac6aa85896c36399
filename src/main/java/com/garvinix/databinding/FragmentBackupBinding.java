/*
 * Binds the fragment_backup layout to typed fields: two Material Chips, a TextInputEditText, a
 * TextInputLayout and a RecyclerView. inflate creates the tree from the layout resource and passes
 * its root to bind. bind looks up all five children below a LinearLayout root in a fixed order and
 * stops at the first one that is absent. The references are final, so they point into the tree
 * that was bound for as long as the instance is held.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class FragmentBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipFilterSplits;

  @NonNull
  public final Chip chipFilterSystem;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final TextInputLayout til;

  private FragmentBackupBinding(@NonNull LinearLayout rootView, @NonNull Chip chipFilterSplits,
      @NonNull Chip chipFilterSystem, @NonNull TextInputEditText etSearch,
      @NonNull RecyclerView rvPackages, @NonNull TextInputLayout til) {
    this.rootView = rootView;
    this.chipFilterSplits = chipFilterSplits;
    this.chipFilterSystem = chipFilterSystem;
    this.etSearch = etSearch;
    this.rvPackages = rvPackages;
    this.til = til;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent and no attaching. Without a parent, the layout_
    // attributes on the root element get no layout params to go into.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params. Passing false keeps
    // bind working on this layout's root instead of on the parent.
    View root = inflater.inflate(R.layout.fragment_backup, parent, false);
    // If this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The chips are looked up first. If chip_filter_splits is missing, none of the later ids are
      // tried, and the error names chip_filter_splits.
      id = R.id.chip_filter_splits;
      Chip chipFilterSplits = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterSplits == null) {
        break missingId;
      }

      id = R.id.chip_filter_system;
      Chip chipFilterSystem = ViewBindings.findChildViewById(rootView, id);
      if (chipFilterSystem == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_packages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.til;
      TextInputLayout til = ViewBindings.findChildViewById(rootView, id);
      if (til == null) {
        break missingId;
      }

      // The two Chips share a type, so swapping chipFilterSplits and chipFilterSystem here would
      // compile but bind each to the other's field. The LinearLayout cast throws
      // ClassCastException if the root element is of another type.
      return new FragmentBackupBinding((LinearLayout) rootView, chipFilterSplits,
          chipFilterSystem, etSearch, rvPackages, til);
    }
    // For example, a missing et_search yields "Missing required view with ID:
    // com.garvinix:id/et_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
