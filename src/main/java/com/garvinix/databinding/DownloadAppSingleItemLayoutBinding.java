/*
 * Holds typed references to the views of one download list item, so callers use fields instead of
 * repeated id lookups. Instances come only from inflate or bind. inflate builds the tree from
 * download_app_single_item_layout and hands its root to bind. bind finds the eleven required
 * children below a LinearLayout root and passes them, with the root, to the private constructor.
 * Every reference is final, so an instance stays tied to the one view tree it was bound against.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Implementing ViewBinding lets code that accepts any binding reach this item's root through
 * getRoot().
 */
public final class DownloadAppSingleItemLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot() returns it, and bind also passes it to the constructor after
   * casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityDownloadRecyclerviewAppiconImageview;

  /**
   * The cancel, delete and retry controls are typed as LinearLayout, not Button, so only View and
   * LinearLayout methods are available on them without a cast.
   */
  @NonNull
  public final LinearLayout activityDownloadRecyclerviewCancelButton;

  @NonNull
  public final LinearLayout activityDownloadRecyclerviewDeleteButton;

  @NonNull
  public final TextView activityDownloadRecyclerviewInstallButton;

  @NonNull
  public final TextView activityDownloadRecyclerviewProgressTextview;

  @NonNull
  public final ProgressBar activityDownloadRecyclerviewProgressbar;

  @NonNull
  public final LinearLayout activityDownloadRecyclerviewRetryButton;

  @NonNull
  public final TextView activityDownloadRecyclerviewTitleTextview;

  @NonNull
  public final TextView activityDownloadRecyclerviewVersionTextview;

  /**
   * myTemplate and nativeadlayout are required just like the other views: if the layout lacks
   * either one, bind throws rather than leaving the field null.
   */
  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final CardView nativeadlayout;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is a
   * non-null view found under the same root.
   */
  private DownloadAppSingleItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityDownloadRecyclerviewAppiconImageview,
      @NonNull LinearLayout activityDownloadRecyclerviewCancelButton,
      @NonNull LinearLayout activityDownloadRecyclerviewDeleteButton,
      @NonNull TextView activityDownloadRecyclerviewInstallButton,
      @NonNull TextView activityDownloadRecyclerviewProgressTextview,
      @NonNull ProgressBar activityDownloadRecyclerviewProgressbar,
      @NonNull LinearLayout activityDownloadRecyclerviewRetryButton,
      @NonNull TextView activityDownloadRecyclerviewTitleTextview,
      @NonNull TextView activityDownloadRecyclerviewVersionTextview,
      @NonNull TemplateView myTemplate, @NonNull CardView nativeadlayout) {
    this.rootView = rootView;
    this.activityDownloadRecyclerviewAppiconImageview = activityDownloadRecyclerviewAppiconImageview;
    this.activityDownloadRecyclerviewCancelButton = activityDownloadRecyclerviewCancelButton;
    this.activityDownloadRecyclerviewDeleteButton = activityDownloadRecyclerviewDeleteButton;
    this.activityDownloadRecyclerviewInstallButton = activityDownloadRecyclerviewInstallButton;
    this.activityDownloadRecyclerviewProgressTextview = activityDownloadRecyclerviewProgressTextview;
    this.activityDownloadRecyclerviewProgressbar = activityDownloadRecyclerviewProgressbar;
    this.activityDownloadRecyclerviewRetryButton = activityDownloadRecyclerviewRetryButton;
    this.activityDownloadRecyclerviewTitleTextview = activityDownloadRecyclerviewTitleTextview;
    this.activityDownloadRecyclerviewVersionTextview = activityDownloadRecyclerviewVersionTextview;
    this.myTemplate = myTemplate;
    this.nativeadlayout = nativeadlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With no parent there are no layout params to
   * build, so the root element's layout_ attributes are not applied, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static DownloadAppSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAppSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent is still used to build the root's
    // layout params, and bind gets the layout's own root, not the parent, which inflate would
    // return if it attached the view itself.
    View root = inflater.inflate(R.layout.download_app_single_item_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly and a null parent raises NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that has already been inflated. The root must be a LinearLayout: otherwise the
   * cast in the return throws ClassCastException, even after every lookup has succeeded.
   */
  @NonNull
  public static DownloadAppSingleItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // A failed check breaks out of this labeled block, skipping the return and reaching the throw
    // below while id still holds the id that failed. Lookups after that point are never tried.
    missingId: {
      id = R.id.activity_download_recyclerview_appicon_imageview;
      // findChildViewById searches the root's descendants. A view with this id but a different
      // type fails the cast on assignment with ClassCastException, so it never reaches the null
      // check.
      ImageView activityDownloadRecyclerviewAppiconImageview = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadRecyclerviewAppiconImageview == null) {
        break missingId;
      }

      id = R.id.activity_download_recyclerview_cancel_button;
      LinearLayout activityDownloadRecyclerviewCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadRecyclerviewCancelButton == null) {
        break missingId;
      }

      id = R.id.activity_download_recyclerview_delete_button;
      LinearLayout activityDownloadRecyclerviewDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadRecyclerviewDeleteButton == null) {
        break missingId;
      }

      id = R.id.activity_download_recyclerview_install_button;
      TextView activityDownloadRecyclerviewInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadRecyclerviewInstallButton == null) {
        break missingId;
      }

      id = R.id.activity_download_recyclerview_progress_textview;
      TextView activityDownloadRecyclerviewProgressTextview = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadRecyclerviewProgressTextview == null) {
        break missingId;
      }

      id = R.id.activity_download_recyclerview_progressbar;
      ProgressBar activityDownloadRecyclerviewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadRecyclerviewProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_download_recyclerview_retry_button;
      LinearLayout activityDownloadRecyclerviewRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadRecyclerviewRetryButton == null) {
        break missingId;
      }

      id = R.id.activity_download_recyclerview_title_textview;
      TextView activityDownloadRecyclerviewTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadRecyclerviewTitleTextview == null) {
        break missingId;
      }

      id = R.id.activity_download_recyclerview_version_textview;
      TextView activityDownloadRecyclerviewVersionTextview = ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadRecyclerviewVersionTextview == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.nativeadlayout;
      CardView nativeadlayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeadlayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Three LinearLayouts and four
      // TextViews share types, so a swap would still compile and bind the wrong views.
      return new DownloadAppSingleItemLayoutBinding((LinearLayout) rootView,
          activityDownloadRecyclerviewAppiconImageview, activityDownloadRecyclerviewCancelButton,
          activityDownloadRecyclerviewDeleteButton, activityDownloadRecyclerviewInstallButton,
          activityDownloadRecyclerviewProgressTextview, activityDownloadRecyclerviewProgressbar,
          activityDownloadRecyclerviewRetryButton, activityDownloadRecyclerviewTitleTextview,
          activityDownloadRecyclerviewVersionTextview, myTemplate, nativeadlayout);
    }
    // getResourceName returns the package:type/entry form. For example, the message reads "Missing
    // required view with ID: com.garvinix:id/my_template".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
