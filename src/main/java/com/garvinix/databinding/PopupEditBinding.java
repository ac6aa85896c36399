/*
 * Holds typed references to the views of the popup_edit layout: a comment EditText, a RatingBar,
 * an update Button and the LinearLayout root. Both inflate overloads end in bind, which looks up
 * each required child by id. If all are found it builds the instance; otherwise it throws, naming
 * the first id it could not find. The root is also exposed as rlCustomLayout, so that field and
 * getRoot return the same view.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class PopupEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final RatingBar editRating;

  @NonNull
  public final LinearLayout rlCustomLayout;

  @NonNull
  public final Button updateComment;

  private PopupEditBinding(@NonNull LinearLayout rootView, @NonNull EditText editComment,
      @NonNull RatingBar editRating, @NonNull LinearLayout rlCustomLayout,
      @NonNull Button updateComment) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.editRating = editRating;
    this.rlCustomLayout = rlCustomLayout;
    this.updateComment = updateComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so bind gets the layout's own root; a true flag here would make inflate
    // return the parent instead.
    View root = inflater.inflate(R.layout.popup_edit, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null; the
      // one-argument overload avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, with edit_comment found and edit_rating absent, the message names edit_rating and
    // the update_comment lookup never runs.
    int id;
    missingId: {
      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_rating;
      RatingBar editRating = ViewBindings.findChildViewById(rootView, id);
      if (editRating == null) {
        break missingId;
      }

      // No lookup: this field is the root itself, and the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout rlCustomLayout = (LinearLayout) rootView;

      id = R.id.update_comment;
      Button updateComment = ViewBindings.findChildViewById(rootView, id);
      if (updateComment == null) {
        break missingId;
      }

      return new PopupEditBinding((LinearLayout) rootView, editComment, editRating, rlCustomLayout,
          updateComment);
    }
    // Gives a name such as "com.garvinix:id/edit_comment" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
