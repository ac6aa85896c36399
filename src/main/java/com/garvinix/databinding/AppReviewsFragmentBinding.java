/*
 * Binds the views of the app_reviews_fragment layout to typed public fields. inflate builds the
 * tree and hands its root to bind. bind looks up 20 child views by id in declaration order and
 * takes one more field, linearlayComment, directly from the root. If any lookup returns null, bind
 * throws a NullPointerException naming that id and no instance is created. Because of
 * linearlayComment, the root is reachable both through getRoot and through that field.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class AppReviewsFragmentBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the tree. It is the same object stored in linearlayComment.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView addreview;

  /**
   * Comes from the id card_viewTop, and ratingCommentTop comes from rating_commentTop; underscores
   * in ids are dropped from the field names.
   */
  @NonNull
  public final CardView cardViewTop;

  @NonNull
  public final TextView comNameTop;

  @NonNull
  public final TextView comPostTop;

  @NonNull
  public final TextView commentDateTop;

  @NonNull
  public final TextView commentHeader;

  @NonNull
  public final LinearLayout comments;

  @NonNull
  public final TextView editCommentTop;

  /**
   * Not a child lookup: bind stores the root view itself here, so this field and getRoot always
   * refer to one view.
   */
  @NonNull
  public final LinearLayout linearlayComment;

  @NonNull
  public final TextView loadmore;

  @NonNull
  public final TextView logInAs;

  @NonNull
  public final LinearLayout mainlayoutTop;

  @NonNull
  public final TextView postRemarks;

  @NonNull
  public final Button postReview;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar ratingCommentTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView replyCommentTop;

  /**
   * Typed as EditText, the one editable text field among the bound views, so the layout must place
   * an EditText or a subclass at this id.
   */
  @NonNull
  public final EditText reviewComment;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView reviews;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private AppReviewsFragmentBinding(@NonNull LinearLayout rootView, @NonNull CardView addreview,
      @NonNull CardView cardViewTop, @NonNull TextView comNameTop, @NonNull TextView comPostTop,
      @NonNull TextView commentDateTop, @NonNull TextView commentHeader,
      @NonNull LinearLayout comments, @NonNull TextView editCommentTop,
      @NonNull LinearLayout linearlayComment, @NonNull TextView loadmore,
      @NonNull TextView logInAs, @NonNull LinearLayout mainlayoutTop,
      @NonNull TextView postRemarks, @NonNull Button postReview, @NonNull RatingBar ratingBar,
      @NonNull RatingBar ratingCommentTop, @NonNull RecyclerView recyclerview,
      @NonNull TextView replyCommentTop, @NonNull EditText reviewComment,
      @NonNull LinearLayout reviewLayout, @NonNull TextView reviews) {
    this.rootView = rootView;
    this.addreview = addreview;
    this.cardViewTop = cardViewTop;
    this.comNameTop = comNameTop;
    this.comPostTop = comPostTop;
    this.commentDateTop = commentDateTop;
    this.commentHeader = commentHeader;
    this.comments = comments;
    this.editCommentTop = editCommentTop;
    this.linearlayComment = linearlayComment;
    this.loadmore = loadmore;
    this.logInAs = logInAs;
    this.mainlayoutTop = mainlayoutTop;
    this.postRemarks = postRemarks;
    this.postReview = postReview;
    this.ratingBar = ratingBar;
    this.ratingCommentTop = ratingCommentTop;
    this.recyclerview = recyclerview;
    this.replyCommentTop = replyCommentTop;
    this.reviewComment = reviewComment;
    this.reviewLayout = reviewLayout;
    this.reviews = reviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view as linearlayComment.
    return rootView;
  }

  @NonNull
  public static AppReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are resolved without one and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout's own root while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.app_reviews_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // If bind throws, the tree stays added to parent from the step above.
    return bind(root);
  }

  @NonNull
  public static AppReviewsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup, so a break leaves it pointing at the view
    // that was missing.
    missingId: {
      id = R.id.addreview;
      CardView addreview = ViewBindings.findChildViewById(rootView, id);
      if (addreview == null) {
        break missingId;
      }

      id = R.id.card_viewTop;
      CardView cardViewTop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.comNameTop;
      TextView comNameTop = ViewBindings.findChildViewById(rootView, id);
      if (comNameTop == null) {
        break missingId;
      }

      id = R.id.comPostTop;
      TextView comPostTop = ViewBindings.findChildViewById(rootView, id);
      if (comPostTop == null) {
        break missingId;
      }

      id = R.id.commentDateTop;
      TextView commentDateTop = ViewBindings.findChildViewById(rootView, id);
      if (commentDateTop == null) {
        break missingId;
      }

      id = R.id.commentHeader;
      TextView commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.comments;
      LinearLayout comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.editCommentTop;
      TextView editCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (editCommentTop == null) {
        break missingId;
      }

      // No lookup and no update of id, so this step can never break out. It fails only with
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout linearlayComment = (LinearLayout) rootView;

      id = R.id.loadmore;
      TextView loadmore = ViewBindings.findChildViewById(rootView, id);
      if (loadmore == null) {
        break missingId;
      }

      id = R.id.logInAs;
      TextView logInAs = ViewBindings.findChildViewById(rootView, id);
      if (logInAs == null) {
        break missingId;
      }

      id = R.id.mainlayoutTop;
      LinearLayout mainlayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (mainlayoutTop == null) {
        break missingId;
      }

      id = R.id.postRemarks;
      TextView postRemarks = ViewBindings.findChildViewById(rootView, id);
      if (postRemarks == null) {
        break missingId;
      }

      id = R.id.postReview;
      Button postReview = ViewBindings.findChildViewById(rootView, id);
      if (postReview == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_commentTop;
      RatingBar ratingCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (ratingCommentTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.replyCommentTop;
      TextView replyCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentTop == null) {
        break missingId;
      }

      id = R.id.reviewComment;
      EditText reviewComment = ViewBindings.findChildViewById(rootView, id);
      if (reviewComment == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.reviews;
      TextView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      // Casts the same root again; it succeeds whenever the cast for linearlayComment did.
      return new AppReviewsFragmentBinding((LinearLayout) rootView, addreview, cardViewTop,
          comNameTop, comPostTop, commentDateTop, commentHeader, comments, editCommentTop,
          linearlayComment, loadmore, logInAs, mainlayoutTop, postRemarks, postReview, ratingBar,
          ratingCommentTop, recyclerview, replyCommentTop, reviewComment, reviewLayout, reviews);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    // getResourceName turns it into a name such as com.garvinix:id/loadmore for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
