/*
 * Binds the views of the app_info_fragment layout to typed public fields, so callers reach each
 * one without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up 24 child views by id in a fixed order and constructs the instance only when
 * every lookup succeeds. The first absent id stops the search and ends in a NullPointerException
 * naming that id. Every field is final, so an instance always refers to the one tree it was bound
 * to.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

import pl.droidsonroids.gif.GifImageView;

public final class AppInfoFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. It contains every view held by the public fields, and it is the view a
   * caller attaches to a window or parent.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once, from a lookup in bind that has already been checked
   * against null, so reading it needs no null check.
   */
  @NonNull
  public final TextView architecture;

  @NonNull
  public final LinearLayout architecturelayout;

  @NonNull
  public final TextView dpi;

  @NonNull
  public final LinearLayout dpilayout;

  @NonNull
  public final TextView hideN;

  @NonNull
  public final TextView md5;

  @NonNull
  public final TextView minimumandroidversion;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView moreinfmationtextview;

  @NonNull
  public final LinearLayout moreinformationlayout;

  @NonNull
  public final TextView packagename;

  /**
   * Typed as the GIF library's GifImageView rather than a platform widget, so the view at this id
   * must be of that class.
   */
  @NonNull
  public final GifImageView progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView sha1;

  @NonNull
  public final TextView showhide;

  @NonNull
  public final RelativeLayout similarlayout;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatedate;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout versionmessage;

  @NonNull
  public final LinearLayout whatslayout;

  @NonNull
  public final TextView whatsnew;

  /**
   * Maps to the layout id whatsnew_cardview: the underscore is dropped and the following letter
   * capitalised, so the field name and the id name differ.
   */
  @NonNull
  public final CardView whatsnewCardview;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private AppInfoFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView architecture,
      @NonNull LinearLayout architecturelayout, @NonNull TextView dpi,
      @NonNull LinearLayout dpilayout, @NonNull TextView hideN, @NonNull TextView md5,
      @NonNull TextView minimumandroidversion, @NonNull TextView more,
      @NonNull TextView moreinfmationtextview, @NonNull LinearLayout moreinformationlayout,
      @NonNull TextView packagename, @NonNull GifImageView progress,
      @NonNull RecyclerView recyclerview, @NonNull TextView sha1, @NonNull TextView showhide,
      @NonNull RelativeLayout similarlayout, @NonNull TextView size, @NonNull TextView title,
      @NonNull TextView updatedate, @NonNull TextView version,
      @NonNull LinearLayout versionmessage, @NonNull LinearLayout whatslayout,
      @NonNull TextView whatsnew, @NonNull CardView whatsnewCardview) {
    this.rootView = rootView;
    this.architecture = architecture;
    this.architecturelayout = architecturelayout;
    this.dpi = dpi;
    this.dpilayout = dpilayout;
    this.hideN = hideN;
    this.md5 = md5;
    this.minimumandroidversion = minimumandroidversion;
    this.more = more;
    this.moreinfmationtextview = moreinfmationtextview;
    this.moreinformationlayout = moreinformationlayout;
    this.packagename = packagename;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.sha1 = sha1;
    this.showhide = showhide;
    this.similarlayout = similarlayout;
    this.size = size;
    this.title = title;
    this.updatedate = updatedate;
    this.version = version;
    this.versionmessage = versionmessage;
    this.whatslayout = whatslayout;
    this.whatsnew = whatsnew;
    this.whatsnewCardview = whatsnewCardview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call; it cannot be null because bind casts the view it
    // was given.
    return rootView;
  }

  @NonNull
  public static AppInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are resolved without
    // one and the tree stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true, because attaching here would make
    // inflate return the parent instead of the layout's root. The parent is still used to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.app_info_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here, before
      // any binding happens. parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    // Binding runs after addView. A missing view therefore throws while the new tree is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static AppInfoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup. A null result breaks out of the labelled
    // block straight to the throw and skips the constructor. The block ends in a return, so the
    // throw is reached only through a break.
    missingId: {
      id = R.id.architecture;
      // The lookup's generic result is cast on assignment. A view of the wrong class at this id
      // throws ClassCastException here rather than the missing-view error.
      TextView architecture = ViewBindings.findChildViewById(rootView, id);
      if (architecture == null) {
        break missingId;
      }

      id = R.id.architecturelayout;
      LinearLayout architecturelayout = ViewBindings.findChildViewById(rootView, id);
      if (architecturelayout == null) {
        break missingId;
      }

      id = R.id.dpi;
      TextView dpi = ViewBindings.findChildViewById(rootView, id);
      if (dpi == null) {
        break missingId;
      }

      id = R.id.dpilayout;
      LinearLayout dpilayout = ViewBindings.findChildViewById(rootView, id);
      if (dpilayout == null) {
        break missingId;
      }

      id = R.id.hideN;
      TextView hideN = ViewBindings.findChildViewById(rootView, id);
      if (hideN == null) {
        break missingId;
      }

      id = R.id.md5;
      TextView md5 = ViewBindings.findChildViewById(rootView, id);
      if (md5 == null) {
        break missingId;
      }

      id = R.id.minimumandroidversion;
      TextView minimumandroidversion = ViewBindings.findChildViewById(rootView, id);
      if (minimumandroidversion == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moreinfmationtextview;
      TextView moreinfmationtextview = ViewBindings.findChildViewById(rootView, id);
      if (moreinfmationtextview == null) {
        break missingId;
      }

      id = R.id.moreinformationlayout;
      LinearLayout moreinformationlayout = ViewBindings.findChildViewById(rootView, id);
      if (moreinformationlayout == null) {
        break missingId;
      }

      id = R.id.packagename;
      TextView packagename = ViewBindings.findChildViewById(rootView, id);
      if (packagename == null) {
        break missingId;
      }

      id = R.id.progress;
      GifImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sha1;
      TextView sha1 = ViewBindings.findChildViewById(rootView, id);
      if (sha1 == null) {
        break missingId;
      }

      id = R.id.showhide;
      TextView showhide = ViewBindings.findChildViewById(rootView, id);
      if (showhide == null) {
        break missingId;
      }

      id = R.id.similarlayout;
      RelativeLayout similarlayout = ViewBindings.findChildViewById(rootView, id);
      if (similarlayout == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updatedate;
      TextView updatedate = ViewBindings.findChildViewById(rootView, id);
      if (updatedate == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionmessage;
      LinearLayout versionmessage = ViewBindings.findChildViewById(rootView, id);
      if (versionmessage == null) {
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

      id = R.id.whatsnew_cardview;
      CardView whatsnewCardview = ViewBindings.findChildViewById(rootView, id);
      if (whatsnewCardview == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout. A root of another type passed to
      // bind throws ClassCastException even when all 24 children were found.
      return new AppInfoFragmentBinding((FrameLayout) rootView, architecture, architecturelayout,
          dpi, dpilayout, hideN, md5, minimumandroidversion, more, moreinfmationtextview,
          moreinformationlayout, packagename, progress, recyclerview, sha1, showhide, similarlayout,
          size, title, updatedate, version, versionmessage, whatslayout, whatsnew, whatsnewCardview
          );
    }
    // Lookups run in declaration order, so when several ids are absent only the first is named.
    // For example, a layout lacking both dpi and sha1 reports com.garvinix:id/dpi.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no throws clause to
    // surface the failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
