/*
 * Binds the fragment_comments layout to twenty typed view references, so callers reach its card,
 * list, rating bars, text fields and button through fields instead of id lookups. inflate builds
 * the tree and hands its root to bind. bind looks up nineteen children below the root in a fixed
 * order and uses the root itself for the twentieth, linearlayComment. The first missing child ends
 * binding with a NullPointerException naming its id. Otherwise the private constructor stores
 * every reference as a final field.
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

public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * Holds the same object as linearlayComment, because bind passes the root for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final LinearLayout comments;

  @NonNull
  public final TextView editCommentTop;

  /**
   * Not looked up. bind assigns the root itself here, so linearlayComment and getRoot() are
   * interchangeable.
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

  /**
   * Two RatingBars are bound: ratingBar from id ratingBar and ratingCommentTop from id
   * rating_commentTop. Because they share a type, only the constructor's argument order keeps them
   * apart.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar ratingCommentTop;

  @NonNull
  public final TextView replyCommentTop;

  @NonNull
  public final EditText reviewComment;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView reviews;

  /**
   * Takes twenty views, and many of them share the TextView or LinearLayout type, so a misordered
   * call would still compile. Keep the order in step with bind's return statement.
   */
  private FragmentCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewTop, @NonNull TextView comNameTop, @NonNull TextView comPostTop,
      @NonNull TextView commentDateTop, @NonNull TextView commentHeader,
      @NonNull RecyclerView commentRecyclerView, @NonNull LinearLayout comments,
      @NonNull TextView editCommentTop, @NonNull LinearLayout linearlayComment,
      @NonNull TextView loadmore, @NonNull TextView logInAs, @NonNull LinearLayout mainlayoutTop,
      @NonNull TextView postRemarks, @NonNull Button postReview, @NonNull RatingBar ratingBar,
      @NonNull RatingBar ratingCommentTop, @NonNull TextView replyCommentTop,
      @NonNull EditText reviewComment, @NonNull LinearLayout reviewLayout,
      @NonNull TextView reviews) {
    this.rootView = rootView;
    this.cardViewTop = cardViewTop;
    this.comNameTop = comNameTop;
    this.comPostTop = comPostTop;
    this.commentDateTop = commentDateTop;
    this.commentHeader = commentHeader;
    this.commentRecyclerView = commentRecyclerView;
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
    this.replyCommentTop = replyCommentTop;
    this.reviewComment = reviewComment;
    this.reviewLayout = reviewLayout;
    this.reviews = reviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller must add getRoot() to a container,
    // and the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives this layout's root rather than the parent. The
    // parent, when given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Ids such as card_viewTop, comment_recycler_view and rating_commentTop contain underscores
      // that the field names drop, so match layout and code by the id, not the field name.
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

      id = R.id.comment_recycler_view;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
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

      // The root itself serves as linearlayComment, so this step has no null check and cannot
      // break out of the block. The cast comes before the loadmore lookup. A root that is not a
      // LinearLayout therefore throws ClassCastException here, before the remaining eleven lookups
      // run.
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

      // postReview is the only Button, and reviewComment below is the only EditText. A layout
      // element of another type under either id throws ClassCastException on assignment.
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

      // linearlayComment is passed twice: first as the root, then for its own field.
      return new FragmentCommentsBinding(linearlayComment, cardViewTop, comNameTop, comPostTop,
          commentDateTop, commentHeader, commentRecyclerView, comments, editCommentTop,
          linearlayComment, loadmore, logInAs, mainlayoutTop, postRemarks, postReview, ratingBar,
          ratingCommentTop, replyCommentTop, reviewComment, reviewLayout, reviews);
    }
    // For example, a missing reviews view yields "Missing required view with ID:
    // com.garvinix:id/reviews".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
