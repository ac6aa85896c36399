/*
 * Binds the activity_reply layout to typed fields: a RecyclerView, an EditText, a Button, two
 * ImageViews and three TextViews under a LinearLayout root. inflate produces the tree and hands it
 * to bind. bind resolves each id in the order listed and returns an immutable instance, or throws
 * NullPointerException naming the first id with no view.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class ActivityReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button replyButton;

  @NonNull
  public final TextView replyComment;

  @NonNull
  public final TextView replyHeader;

  /**
   * An androidx RecyclerView; the layout's view with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView replyRecyclerview;

  @NonNull
  public final ImageView voteDownButton;

  @NonNull
  public final ImageView voteUpButton;

  @NonNull
  public final TextView votingNumberTextview;

  @NonNull
  public final EditText writeReply;

  /**
   * Reached only from bind once all eight views are found, so every field is non-null for the life
   * of the instance.
   */
  private ActivityReplyBinding(@NonNull LinearLayout rootView, @NonNull Button replyButton,
      @NonNull TextView replyComment, @NonNull TextView replyHeader,
      @NonNull RecyclerView replyRecyclerview, @NonNull ImageView voteDownButton,
      @NonNull ImageView voteUpButton, @NonNull TextView votingNumberTextview,
      @NonNull EditText writeReply) {
    this.rootView = rootView;
    this.replyButton = replyButton;
    this.replyComment = replyComment;
    this.replyHeader = replyHeader;
    this.replyRecyclerview = replyRecyclerview;
    this.voteDownButton = voteDownButton;
    this.voteUpButton = voteUpButton;
    this.votingNumberTextview = votingNumberTextview;
    this.writeReply = writeReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; it is attached manually below so
    // that the root, not the parent, goes to bind. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup jumps past the return with id still set. For example, if
    // vote_down_button is present but vote_up_button is missing, the error names vote_up_button,
    // and voting_number_textview and writeReply are not checked.
    missingId: {
      id = R.id.replyButton;
      Button replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.reply_comment;
      TextView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }

      id = R.id.replyHeader;
      TextView replyHeader = ViewBindings.findChildViewById(rootView, id);
      if (replyHeader == null) {
        break missingId;
      }

      id = R.id.reply_Recyclerview;
      RecyclerView replyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerview == null) {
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

      id = R.id.writeReply;
      EditText writeReply = ViewBindings.findChildViewById(rootView, id);
      if (writeReply == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other root type throws ClassCastException even
      // though all children were found.
      return new ActivityReplyBinding((LinearLayout) rootView, replyButton, replyComment,
          replyHeader, replyRecyclerview, voteDownButton, voteUpButton, votingNumberTextview,
          writeReply);
    }
    // The thrown message is the fixed prefix followed by the full resource name of the missing id,
    // not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
