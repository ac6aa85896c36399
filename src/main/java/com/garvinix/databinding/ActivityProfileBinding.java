/*
 * Binds the activity_profile layout to typed fields for ten child views: nine LinearLayouts and
 * the username TextView. inflate builds the view tree and hands its root to bind. bind looks up
 * each id in a fixed order. It either builds an immutable instance holding every view or throws,
 * naming the first id it could not find. Callers that already hold an inflated tree can call bind
 * directly.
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

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given root to LinearLayout, so a
   * root of any other type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutIcon;

  @NonNull
  public final LinearLayout apkInstaller;

  @NonNull
  public final LinearLayout appDownloads;

  @NonNull
  public final LinearLayout appManager;

  @NonNull
  public final LinearLayout faqsIcon;

  @NonNull
  public final LinearLayout navShare;

  @NonNull
  public final LinearLayout navUserAccount;

  @NonNull
  public final LinearLayout navWebsite;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout xapkInstaller;

  /**
   * Private, so bind is the only way to get an instance, and every argument here has already
   * passed bind's null check.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutIcon,
      @NonNull LinearLayout apkInstaller, @NonNull LinearLayout appDownloads,
      @NonNull LinearLayout appManager, @NonNull LinearLayout faqsIcon,
      @NonNull LinearLayout navShare, @NonNull LinearLayout navUserAccount,
      @NonNull LinearLayout navWebsite, @NonNull TextView username,
      @NonNull LinearLayout xapkInstaller) {
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.apkInstaller = apkInstaller;
    this.appDownloads = appDownloads;
    this.appManager = appManager;
    this.faqsIcon = faqsIcon;
    this.navShare = navShare;
    this.navUserAccount = navUserAccount;
    this.navWebsite = navWebsite;
    this.username = username;
    this.xapkInstaller = xapkInstaller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is left detached;
    // adding getRoot to a hierarchy is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the root view itself is returned and can go
    // to bind. parent is still passed so the root gets layout params suited to it. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, with id still holding
    // that lookup's id. For example, if about_icon is found but apk_installer is not, the message
    // names apk_installer and the remaining eight ids are never searched.
    missingId: {
      id = R.id.about_icon;
      LinearLayout aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.apk_installer;
      LinearLayout apkInstaller = ViewBindings.findChildViewById(rootView, id);
      if (apkInstaller == null) {
        break missingId;
      }

      id = R.id.app_downloads;
      LinearLayout appDownloads = ViewBindings.findChildViewById(rootView, id);
      if (appDownloads == null) {
        break missingId;
      }

      id = R.id.app_manager;
      LinearLayout appManager = ViewBindings.findChildViewById(rootView, id);
      if (appManager == null) {
        break missingId;
      }

      id = R.id.faqs_icon;
      LinearLayout faqsIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqsIcon == null) {
        break missingId;
      }

      id = R.id.nav_share;
      LinearLayout navShare = ViewBindings.findChildViewById(rootView, id);
      if (navShare == null) {
        break missingId;
      }

      id = R.id.nav_userAccount;
      LinearLayout navUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (navUserAccount == null) {
        break missingId;
      }

      id = R.id.nav_website;
      LinearLayout navWebsite = ViewBindings.findChildViewById(rootView, id);
      if (navWebsite == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.xapk_installer;
      LinearLayout xapkInstaller = ViewBindings.findChildViewById(rootView, id);
      if (xapkInstaller == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LinearLayout) rootView, aboutIcon, apkInstaller,
          appDownloads, appManager, faqsIcon, navShare, navUserAccount, navWebsite, username,
          xapkInstaller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
