/*
 * Wraps the recycler_reply layout's views, a replies TextView, up and down vote ImageViews and a
 * vote count TextView, under a LinearLayout root. inflate builds the hierarchy and hands its root
 * to bind. bind resolves the four children in order and stops at the first one missing. It either
 * returns a binding with every field set or throws a NullPointerException naming the missing id.
 */
package com.garvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvinix.R;

public final class RecyclerReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textReplies;

  @NonNull
  public final ImageView voteDownButton;

  @NonNull
  public final ImageView voteUpButton;

  @NonNull
  public final TextView votingNumberTextview;

  private RecyclerReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView textReplies,
      @NonNull ImageView voteDownButton, @NonNull ImageView voteUpButton,
      @NonNull TextView votingNumberTextview) {
    this.rootView = rootView;
    this.textReplies = textReplies;
    this.voteDownButton = voteDownButton;
    this.voteUpButton = voteUpButton;
    this.votingNumberTextview = votingNumberTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind needs, while
    // the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.recycler_reply, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerReplyBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the failing one is known after a break. For example,
    // with text_Replies and vote_down_button found but vote_up_button missing, the message names
    // vote_up_button. voting_number_textview is then never checked.
    int id;
    missingId: {
      id = R.id.text_Replies;
      TextView textReplies = ViewBindings.findChildViewById(rootView, id);
      if (textReplies == null) {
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

      // The root cast throws ClassCastException, not the NullPointerException below, if the layout
      // root is not a LinearLayout.
      return new RecyclerReplyBinding((LinearLayout) rootView, textReplies, voteDownButton,
          voteUpButton, votingNumberTextview);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
