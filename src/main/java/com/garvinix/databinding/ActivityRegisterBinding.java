/*
 * Binds the activity_register layout to typed fields for eight child views: three EditTexts, a
 * CheckBox, a Button, two TextViews and a LinearLayout. inflate builds the tree and passes its
 * root to bind. bind resolves each id in a fixed order and returns an immutable instance, or
 * throws NullPointerException naming the first id that had no view.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, not a Button. If the layout's view with this id is not a TextView, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView activityRegisterTermsButton;

  @NonNull
  public final CheckBox activityRegisterTermsCheckbox;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView linkToLogin;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final EditText regFullname;

  @NonNull
  public final EditText regPassword;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views, so no field of a
   * built instance is null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityRegisterTermsButton,
      @NonNull CheckBox activityRegisterTermsCheckbox, @NonNull Button btnRegister,
      @NonNull LinearLayout header, @NonNull TextView linkToLogin, @NonNull EditText regEmail,
      @NonNull EditText regFullname, @NonNull EditText regPassword) {
    this.rootView = rootView;
    this.activityRegisterTermsButton = activityRegisterTermsButton;
    this.activityRegisterTermsCheckbox = activityRegisterTermsCheckbox;
    this.btnRegister = btnRegister;
    this.header = header;
    this.linkToLogin = linkToLogin;
    this.regEmail = regEmail;
    this.regFullname = regFullname;
    this.regPassword = regPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params; attaching
    // getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView returns the root rather than the parent, which
    // bind needs. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in this order and stop at the first null. If the terms checkbox is found but
    // btnRegister is not, id holds R.id.btnRegister when control jumps to the throw, and header
    // onward are never searched.
    missingId: {
      id = R.id.activity_register_terms_button;
      TextView activityRegisterTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterTermsButton == null) {
        break missingId;
      }

      id = R.id.activity_register_terms_checkbox;
      CheckBox activityRegisterTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterTermsCheckbox == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.link_to_login;
      TextView linkToLogin = ViewBindings.findChildViewById(rootView, id);
      if (linkToLogin == null) {
        break missingId;
      }

      id = R.id.reg_email;
      EditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.reg_fullname;
      EditText regFullname = ViewBindings.findChildViewById(rootView, id);
      if (regFullname == null) {
        break missingId;
      }

      id = R.id.reg_password;
      EditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a tree with another root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityRegisterBinding((LinearLayout) rootView, activityRegisterTermsButton,
          activityRegisterTermsCheckbox, btnRegister, header, linkToLogin, regEmail, regFullname,
          regPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // an id these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
