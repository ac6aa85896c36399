/*
 * Wraps the fragment_installer layout's root LinearLayout and its five child views in one object
 * with public final fields. The inflate overloads create the view tree, attach it when asked, and
 * pass it to bind. bind checks the children in declaration order and either builds the binding or
 * throws naming the first missing id. The private constructor is called only from bind, so every
 * instance comes from a tree in which all five lookups succeeded.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.garvinix.XAPKSplitAPK.coolbar.Coolbar;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding provides direct and type-safe access to views in a layout file in form of
 * an object. It contains references to all views that
 * have an ID and omits views that don't require access from code.
 */
public final class FragmentInstallerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonHelp;

  @NonNull
  public final MaterialButton buttonInstall;

  @NonNull
  public final Coolbar coolbarMain;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final ImageButton ibToggleTheme;

  /**
   * Stores references that bind has already checked; being private, it leaves bind as the only
   * entry point.
   */
  private FragmentInstallerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonHelp, @NonNull MaterialButton buttonInstall,
      @NonNull Coolbar coolbarMain, @NonNull ImageButton ibSettings,
      @NonNull ImageButton ibToggleTheme) {
    this.rootView = rootView;
    this.buttonHelp = buttonHelp;
    this.buttonInstall = buttonInstall;
    this.coolbarMain = coolbarMain;
    this.ibSettings = ibSettings;
    this.ibToggleTheme = ibToggleTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, for a root the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of this call because an attaching inflate returns the parent, whereas
    // bind needs the inflated LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_installer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is fixed, so for a layout missing both ib_settings and button_help the exception
      // names button_help, which is looked up first.
      id = R.id.button_help;
      MaterialButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.button_install;
      MaterialButton buttonInstall = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstall == null) {
        break missingId;
      }

      id = R.id.coolbar_main;
      Coolbar coolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (coolbarMain == null) {
        break missingId;
      }

      id = R.id.ib_settings;
      ImageButton ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.ib_toggle_theme;
      ImageButton ibToggleTheme = ViewBindings.findChildViewById(rootView, id);
      if (ibToggleTheme == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException at this cast, after the
      // child checks have passed.
      return new FragmentInstallerBinding((LinearLayout) rootView, buttonHelp, buttonInstall,
          coolbarMain, ibSettings, ibToggleTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
