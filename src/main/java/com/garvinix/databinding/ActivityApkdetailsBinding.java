/*
 * Connects the views of the activity_apkdetails layout, whose root is a RelativeLayout, to typed
 * final fields. inflate creates the layout, adds it to a parent if asked, and passes the root to
 * bind. bind looks up each child id in a fixed order, stops at the first one absent, and throws an
 * exception naming it. activityDetailsLayout is the only field with no lookup: it is the root view
 * itself, so the binding holds the root in two fields.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garvinix.R;
import com.google.android.material.tabs.TabLayout;
import com.hold1.bubblegum.BubbleView;

public final class ActivityApkdetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as activityDetailsLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so bind casts whatever view carries this id to TextView when it is
   * assigned.
   */
  @NonNull
  public final TextView activityDetailCancelDownloadButton;

  @NonNull
  public final TextView activityDetailTextviewMoreinfo;

  /**
   * Filled from the root view rather than from a child found by id.
   */
  @NonNull
  public final RelativeLayout activityDetailsLayout;

  @NonNull
  public final LinearLayout activityDetailsMorinforLayout;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final ImageView adclose;

  @NonNull
  public final RelativeLayout adlayout;

  @NonNull
  public final ImageView apkicon;

  @NonNull
  public final TextView apktitle;

  @NonNull
  public final TextView architecture;

  @NonNull
  public final RatingBar averagerating;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout detaillayouttop;

  @NonNull
  public final TextView developerName;

  @NonNull
  public final Button download;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView dpi;

  /**
   * The type comes from the com.hold1.bubblegum library, so the view with this id in the layout
   * must be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final BubbleView gradiantView;

  @NonNull
  public final TextView hideN;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView md5;

  @NonNull
  public final TextView minimumv;

  @NonNull
  public final TextView pn;

  @NonNull
  public final TextView sha1;

  @NonNull
  public final TextView showN;

  @NonNull
  public final TextView size;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final LinearLayout toolbarl;

  @NonNull
  public final TextView totalreviews;

  @NonNull
  public final TextView version;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final LinearLayout whatslayout;

  @NonNull
  public final TextView whatsnew;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Parameters follow field order, and rootView appears again as activityDetailsLayout.
   */
  private ActivityApkdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityDetailCancelDownloadButton,
      @NonNull TextView activityDetailTextviewMoreinfo,
      @NonNull RelativeLayout activityDetailsLayout,
      @NonNull LinearLayout activityDetailsMorinforLayout, @NonNull LinearLayout adViewContainer,
      @NonNull ImageView adclose, @NonNull RelativeLayout adlayout, @NonNull ImageView apkicon,
      @NonNull TextView apktitle, @NonNull TextView architecture,
      @NonNull RatingBar averagerating, @NonNull CardView cardView, @NonNull TextView date,
      @NonNull RelativeLayout detaillayouttop, @NonNull TextView developerName,
      @NonNull Button download, @NonNull LinearLayout downloadLayout, @NonNull TextView dpi,
      @NonNull BubbleView gradiantView, @NonNull TextView hideN,
      @NonNull LinearLayout linearLayout2, @NonNull TextView md5, @NonNull TextView minimumv,
      @NonNull TextView pn, @NonNull TextView sha1, @NonNull TextView showN, @NonNull TextView size,
      @NonNull TabLayout tablayout, @NonNull LinearLayout toolbarl,
      @NonNull TextView totalreviews, @NonNull TextView version, @NonNull ViewPager viewpager,
      @NonNull LinearLayout whatslayout, @NonNull TextView whatsnew) {
    this.rootView = rootView;
    this.activityDetailCancelDownloadButton = activityDetailCancelDownloadButton;
    this.activityDetailTextviewMoreinfo = activityDetailTextviewMoreinfo;
    this.activityDetailsLayout = activityDetailsLayout;
    this.activityDetailsMorinforLayout = activityDetailsMorinforLayout;
    this.adViewContainer = adViewContainer;
    this.adclose = adclose;
    this.adlayout = adlayout;
    this.apkicon = apkicon;
    this.apktitle = apktitle;
    this.architecture = architecture;
    this.averagerating = averagerating;
    this.cardView = cardView;
    this.date = date;
    this.detaillayouttop = detaillayouttop;
    this.developerName = developerName;
    this.download = download;
    this.downloadLayout = downloadLayout;
    this.dpi = dpi;
    this.gradiantView = gradiantView;
    this.hideN = hideN;
    this.linearLayout2 = linearLayout2;
    this.md5 = md5;
    this.minimumv = minimumv;
    this.pn = pn;
    this.sha1 = sha1;
    this.showN = showN;
    this.size = size;
    this.tablayout = tablayout;
    this.toolbarl = toolbarl;
    this.totalreviews = totalreviews;
    this.version = version;
    this.viewpager = viewpager;
    this.whatslayout = whatslayout;
    this.whatsnew = whatsnew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApkdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes that depend on a parent's LayoutParams are not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApkdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce LayoutParams while attachToRoot is false. The explicit
    // addView attaches the root when attachToParent is set, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_apkdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApkdetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      // Each lookup overwrites id before it runs. When break leaves the block, id still names the
      // view that was missing.
      id = R.id.activity_detail_cancel_download_button;
      // findChildViewById returns a generic View, and this assignment casts it. A view with this
      // id but of another type throws ClassCastException here rather than being reported as
      // missing.
      TextView activityDetailCancelDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailCancelDownloadButton == null) {
        break missingId;
      }

      id = R.id.activity_detail_textview_moreinfo;
      TextView activityDetailTextviewMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailTextviewMoreinfo == null) {
        break missingId;
      }

      // No lookup is done for this field. The cast throws ClassCastException if the layout's root
      // is not a RelativeLayout.
      RelativeLayout activityDetailsLayout = (RelativeLayout) rootView;

      id = R.id.activity_details_morinfor_layout;
      LinearLayout activityDetailsMorinforLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailsMorinforLayout == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.adclose;
      ImageView adclose = ViewBindings.findChildViewById(rootView, id);
      if (adclose == null) {
        break missingId;
      }

      id = R.id.adlayout;
      RelativeLayout adlayout = ViewBindings.findChildViewById(rootView, id);
      if (adlayout == null) {
        break missingId;
      }

      id = R.id.apkicon;
      ImageView apkicon = ViewBindings.findChildViewById(rootView, id);
      if (apkicon == null) {
        break missingId;
      }

      id = R.id.apktitle;
      TextView apktitle = ViewBindings.findChildViewById(rootView, id);
      if (apktitle == null) {
        break missingId;
      }

      id = R.id.architecture;
      TextView architecture = ViewBindings.findChildViewById(rootView, id);
      if (architecture == null) {
        break missingId;
      }

      id = R.id.averagerating;
      RatingBar averagerating = ViewBindings.findChildViewById(rootView, id);
      if (averagerating == null) {
        break missingId;
      }

      id = R.id.card_view;
      // Field names are the ids in camel case: card_view becomes cardView, as download_layout
      // becomes downloadLayout and gradiant_view becomes gradiantView. Ids already in mixed case,
      // such as developerName, keep their spelling.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.detaillayouttop;
      RelativeLayout detaillayouttop = ViewBindings.findChildViewById(rootView, id);
      if (detaillayouttop == null) {
        break missingId;
      }

      id = R.id.developerName;
      TextView developerName = ViewBindings.findChildViewById(rootView, id);
      if (developerName == null) {
        break missingId;
      }

      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_layout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.dpi;
      TextView dpi = ViewBindings.findChildViewById(rootView, id);
      if (dpi == null) {
        break missingId;
      }

      id = R.id.gradiant_view;
      // The assignment casts to BubbleView, so another view type under this id fails here.
      BubbleView gradiantView = ViewBindings.findChildViewById(rootView, id);
      if (gradiantView == null) {
        break missingId;
      }

      id = R.id.hideN;
      TextView hideN = ViewBindings.findChildViewById(rootView, id);
      if (hideN == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.md5;
      TextView md5 = ViewBindings.findChildViewById(rootView, id);
      if (md5 == null) {
        break missingId;
      }

      id = R.id.minimumv;
      TextView minimumv = ViewBindings.findChildViewById(rootView, id);
      if (minimumv == null) {
        break missingId;
      }

      id = R.id.pn;
      TextView pn = ViewBindings.findChildViewById(rootView, id);
      if (pn == null) {
        break missingId;
      }

      id = R.id.sha1;
      TextView sha1 = ViewBindings.findChildViewById(rootView, id);
      if (sha1 == null) {
        break missingId;
      }

      id = R.id.showN;
      TextView showN = ViewBindings.findChildViewById(rootView, id);
      if (showN == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // TabLayout comes from the Material components library, so its import and the layout must
      // agree on that class.
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbarl;
      LinearLayout toolbarl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarl == null) {
        break missingId;
      }

      id = R.id.totalreviews;
      TextView totalreviews = ViewBindings.findChildViewById(rootView, id);
      if (totalreviews == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The androidx ViewPager class is expected under this id. A ViewPager2 or another pager type
      // would fail this cast.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.whatslayout;
      LinearLayout whatslayout = ViewBindings.findChildViewById(rootView, id);
      if (whatslayout == null) {
        break missingId;
      }

      id = R.id.whatsnew;
      TextView whatsnew = ViewBindings.findChildViewById(rootView, id);
      if (whatsnew == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed once as rootView and
      // again as activityDetailsLayout, matching the constructor's parameter order.
      return new ActivityApkdetailsBinding((RelativeLayout) rootView,
          activityDetailCancelDownloadButton, activityDetailTextviewMoreinfo, activityDetailsLayout,
          activityDetailsMorinforLayout, adViewContainer, adclose, adlayout, apkicon, apktitle,
          architecture, averagerating, cardView, date, detaillayouttop, developerName, download,
          downloadLayout, dpi, gradiantView, hideN, linearLayout2, md5, minimumv, pn, sha1, showN,
          size, tablayout, toolbarl, totalreviews, version, viewpager, whatslayout, whatsnew);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with some fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
