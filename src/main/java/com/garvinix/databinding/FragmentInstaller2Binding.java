/*
 * Turns the fragment_installer2 layout into an object whose public final fields hold its eight
 * child views, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up each child by id in a fixed order, then either
 * builds the binding through the private constructor or throws naming the first absent id. Since
 * the constructor is reached only from bind after every lookup has passed, each child field of an
 * instance refers to a view that was found.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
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
public final class FragmentInstaller2Binding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor from a lookup in bind, so it
   * keeps pointing at the same view inside rootView's tree.
   */
  @NonNull
  public final MaterialButton buttonInstall;

  @NonNull
  public final FrameLayout containerInstallerPlaceholder;

  @NonNull
  public final Coolbar coolbarMain;

  @NonNull
  public final TextView fragmentInstaller2AppTitle;

  @NonNull
  public final ImageButton ibHelp;

  @NonNull
  public final ImageButton ibToggleTheme;

  @NonNull
  public final RecyclerView rvInstallerSessions;

  @NonNull
  public final TextView tvInstallerPlaceholder;

  /**
   * Private, which leaves bind as the single way to create an instance; it stores the references
   * without checking them and relies on bind having rejected any null.
   */
  private FragmentInstaller2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonInstall,
      @NonNull FrameLayout containerInstallerPlaceholder, @NonNull Coolbar coolbarMain,
      @NonNull TextView fragmentInstaller2AppTitle, @NonNull ImageButton ibHelp,
      @NonNull ImageButton ibToggleTheme, @NonNull RecyclerView rvInstallerSessions,
      @NonNull TextView tvInstallerPlaceholder) {
    this.rootView = rootView;
    this.buttonInstall = buttonInstall;
    this.containerInstallerPlaceholder = containerInstallerPlaceholder;
    this.coolbarMain = coolbarMain;
    this.fragmentInstaller2AppTitle = fragmentInstaller2AppTitle;
    this.ibHelp = ibHelp;
    this.ibToggleTheme = ibToggleTheme;
    this.rvInstallerSessions = rvInstallerSessions;
    this.tvInstallerPlaceholder = tvInstallerPlaceholder;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root's
   * real type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater builds no layout
   * params for the root from its XML attributes.
   */
  @NonNull
  public static FragmentInstaller2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstaller2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches, and parent serves only to build the
    // root's layout params. Attaching is done below instead because an attaching inflate returns
    // the parent, while bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_installer2, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is invoked on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstaller2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, not rootView
      // itself, and returns null when none has the id.
      id = R.id.button_install;
      MaterialButton buttonInstall = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstall == null) {
        break missingId;
      }

      id = R.id.container_installer_placeholder;
      FrameLayout containerInstallerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (containerInstallerPlaceholder == null) {
        break missingId;
      }

      id = R.id.coolbar_main;
      Coolbar coolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (coolbarMain == null) {
        break missingId;
      }

      id = R.id.fragment_installer2_app_title;
      TextView fragmentInstaller2AppTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInstaller2AppTitle == null) {
        break missingId;
      }

      id = R.id.ib_help;
      ImageButton ibHelp = ViewBindings.findChildViewById(rootView, id);
      if (ibHelp == null) {
        break missingId;
      }

      id = R.id.ib_toggle_theme;
      ImageButton ibToggleTheme = ViewBindings.findChildViewById(rootView, id);
      if (ibToggleTheme == null) {
        break missingId;
      }

      id = R.id.rv_installer_sessions;
      RecyclerView rvInstallerSessions = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallerSessions == null) {
        break missingId;
      }

      id = R.id.tv_installer_placeholder;
      TextView tvInstallerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallerPlaceholder == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentInstaller2Binding((LinearLayout) rootView, buttonInstall,
          containerInstallerPlaceholder, coolbarMain, fragmentInstaller2AppTitle, ibHelp,
          ibToggleTheme, rvInstallerSessions, tvInstallerPlaceholder);
    }
    // getResourceName returns package:type/entry. A missing button_install therefore reads as
    // com.garvinix:id/button_install in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views later in the order are never checked, so a layout missing both coolbar_main and
    // ib_help reports only coolbar_main.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
