/*
 * Binds the comments_single_item_layout row to twelve typed fields: a CardView, two LinearLayouts,
 * text views, a RatingBar and two ImageViews under a FrameLayout root. inflate builds the tree and
 * delegates to bind. bind looks up all twelve ids in order, from card_view through
 * voting_number_textview, and builds the instance only when each one is present. The fields are
 * final and set only by the private constructor, so a binding always refers to the views it was
 * created with.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class CommentsSingleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields below need no null checks, because bind never constructs the object when a
   * view is missing.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView comName;

  @NonNull
  public final TextView comPost;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView editComment;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final RatingBar ratingComment;

  @NonNull
  public final TextView replyComment;

  @NonNull
  public final ImageView voteDownButton;

  @NonNull
  public final ImageView voteUpButton;

  @NonNull
  public final TextView votingNumberTextview;

  private CommentsSingleItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull TextView comName, @NonNull TextView comPost,
      @NonNull LinearLayout commentContainer, @NonNull TextView commentDate,
      @NonNull TextView editComment, @NonNull LinearLayout mainlayout,
      @NonNull RatingBar ratingComment, @NonNull TextView replyComment,
      @NonNull ImageView voteDownButton, @NonNull ImageView voteUpButton,
      @NonNull TextView votingNumberTextview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.comName = comName;
    this.comPost = comPost;
    this.commentContainer = commentContainer;
    this.commentDate = commentDate;
    this.editComment = editComment;
    this.mainlayout = mainlayout;
    this.ratingComment = ratingComment;
    this.replyComment = replyComment;
    this.voteDownButton = voteDownButton;
    this.voteUpButton = voteUpButton;
    this.votingNumberTextview = votingNumberTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater only borrows parent to build layout params.
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.comments_single_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsSingleItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. card_view is checked
      // first, so a row missing both card_view and comName names card_view.
      id = R.id.card_view;
      // findChildViewById takes its return type from this assignment, so a view with this id that
      // is not a CardView throws ClassCastException rather than reaching the null check.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.comName;
      TextView comName = ViewBindings.findChildViewById(rootView, id);
      if (comName == null) {
        break missingId;
      }

      id = R.id.comPost;
      TextView comPost = ViewBindings.findChildViewById(rootView, id);
      if (comPost == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.commentDate;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.editComment;
      TextView editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.rating_comment;
      RatingBar ratingComment = ViewBindings.findChildViewById(rootView, id);
      if (ratingComment == null) {
        break missingId;
      }

      id = R.id.replyComment;
      TextView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }

      id = R.id.vote_down_button;
      ImageView voteDownButton = ViewBindings.findChildViewById(rootView, id);
      if (voteDownButton == null) {
        break missingId;
      }

      id = R.id.vote_up_button;
      ImageView voteUpButton = ViewBindings.findChildViewById(rootView, id);
      if (voteUpButton == null) {
        break missingId;
      }

      id = R.id.voting_number_textview;
      TextView votingNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (votingNumberTextview == null) {
        break missingId;
      }

      // bind throws ClassCastException at this cast if handed a tree whose root is not a
      // FrameLayout, even when every child id exists.
      return new CommentsSingleItemLayoutBinding((FrameLayout) rootView, cardView, comName, comPost,
          commentContainer, commentDate, editComment, mainlayout, ratingComment, replyComment,
          voteDownButton, voteUpButton, votingNumberTextview);
    }
    // Example: a row without vote_up_button fails with "Missing required view with ID:
    // com.garvinix:id/vote_up_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
