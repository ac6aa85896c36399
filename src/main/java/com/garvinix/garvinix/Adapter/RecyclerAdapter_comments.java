/*
 * Shows one app's comments (author, formatted date, text, vote count and star rating), with taps
 * that open the reply screen and buttons that vote a comment up or down. onCreateViewHolder loads
 * the "login" SharedPreferences, and onBindViewHolder reads the user id, token and logged-in flag
 * from it. These values land in fields shared by all rows, so a vote uses whatever the most recent
 * bind stored. A vote goes through requestForCommentVote. On success, getCommentbyApp fetches the
 * comments again from offset 0 and replaces the whole list before redrawing.
 */
package com.garvinix.garvinix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.garvinix.Activity.reply;
import com.garvinix.garvinix.Api.ApiCall;
import com.garvinix.garvinix.Api.ApiCallComment;
import com.garvinix.garvinix.Api.ApiInterface;
import com.garvinix.garvinix.Pojo.CommentVoteResponse;
import com.garvinix.garvinix.Pojo.JsonData;
import com.garvinix.garvinix.Pojo.commentsPojo;
import com.garvinix.garvinix.Utils.SingletonClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerAdapter_comments extends RecyclerView.Adapter<RecyclerAdapter_comments.DataViewHolder> {

    private RecyclerAdapter_comments adapter;
    public List<commentsPojo> commentsData;
    Context context;
    /**
     * Set in onCreateViewHolder; onBindViewHolder reads it and relies on a holder having been
     * created before any bind.
     */
    SharedPreferences sp;

    List<JsonData> jsonDataComm;
    List<commentsPojo> jsonDataReply;

    /**
     * Index of the most recently bound row, overwritten on every bind; the vote callback uses it
     * to pick the URL to reload.
     */
    int position;
    /**
     * This flag, userID and token below come from preferences at the last bind and are shared by
     * every row and every vote.
     */
    boolean logged;

    ApiInterface apiInterface;

    Call<CommentVoteResponse> apiForCommentVote;
    Call<List<commentsPojo>> call;
    Integer userID;
    String token;
    String commentID;

    public RecyclerAdapter_comments(List<commentsPojo> commentsPojo, Context context) {
        this.commentsData = commentsPojo;
        this.context = context;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data, parent, false);

        // Re-read on each holder creation, from the same preferences file every time.
        sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DataViewHolder holder, final int pos) {

        position = pos;
        try {
            // The first comment's flag decides for the whole list. Unless it is 1, every row only
            // toasts "NO Comment" and its views keep what they showed before. The vote listeners
            // below are still set either way.
            if (commentsData.get(0).getFlag() == 1) {
                // Without a stored login these fall back to user id 0 and an empty token.
                userID = sp.getInt("uNumber", 0);
                token = sp.getString("tkn", "");
                // The reply and comment URLs handed to the reply screen are the same value.
                String urlComment = commentsData.get(pos).getUrl();
                String urlReply = commentsData.get(pos).getUrl();
                String comment = commentsData.get(pos).getCommentContent();
                logged = sp.getBoolean("logged", false);
                String commentDate = commentsData.get(pos).getCommentDate();
                // Server dates are read as "yyyy-MM-dd hh:mm:ss" and shown as day, short month
                // name and year in the default locale. A date that is missing or does not parse is
                // shown as the server sent it.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date date1 = null;
                try {
                    if (commentDate != null) {
                        date1 = simpleDateFormat.parse(commentDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
                String shownDate = date1 == null ? commentDate : simpleDateFormat.format(date1);

                holder.dateComm.setText(shownDate);

                holder.uName.setText(commentsData.get(pos).getCommentAuthor());
                holder.uComment.setText(comment);
                // The vote value arrives as a string and is shown as is.
                holder.voteCountTextView.setText(commentsData.get(position).getCommentVoteValue());

                final Integer rating = commentsData.get(pos).getRating();
                final Integer commID = commentsData.get(pos).getCommentID();
                final String commVoteVal = commentsData.get(position).getCommentVoteValue();
                final Integer authorID = commentsData.get(pos).getUserID();

                // A comment whose author id matches a non-zero logged-in user id has its card
                // hidden. Id 0 means no stored login, so that case never matches.
                if (userID.equals(authorID) && userID != 0) {
                    holder.cardView.setVisibility(View.GONE);

                    holder.edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });

                } else {
                    holder.cardView.setVisibility(View.VISIBLE);
                }

                // Tapping the card and tapping reply open the reply screen with identical extras:
                // both URLs, comment id, text, token, vote value and row index.
                holder.cardView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent Pass = new Intent(context, reply.class);
                        Pass.putExtra("urlReply", urlReply);
                        Pass.putExtra("urlComment", urlComment);
                        Pass.putExtra("comID", commID);
                        Pass.putExtra("comment", comment);
                        Pass.putExtra("token", token);
                        Pass.putExtra("vote",commVoteVal);
                        Pass.putExtra("position",pos);
                        context.startActivity(Pass);
                    }
                });

                holder.reply.setOnClickListener(new View.OnClickListener() {
                    // Rebuilt on every click, so each launch carries the values captured at this
                    // row's last bind.
                    Intent Pass;

                    @Override
                    public void onClick(View v) {
                        Pass = new Intent(context, reply.class);
                        Pass.putExtra("urlReply", urlReply);
                        Pass.putExtra("urlComment", urlComment);
                        Pass.putExtra("comID", commID);
                        Pass.putExtra("comment", comment);
                        Pass.putExtra("token", token);
                        Pass.putExtra("vote",commVoteVal);
                        Pass.putExtra("position",pos);
                        context.startActivity(Pass);

                    }
                });

                // A rating of 0 hides the stars; any other value is shown.
                if (commentsData.get(pos).getRating() == 0) {
                    holder.ratingBar.setVisibility(View.GONE);
                } else {
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    holder.ratingBar.setRating(rating);
                }
            } else {
                Toast.makeText(context, "NO Comment", Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Voting up disables the up button and re-enables down, and the down button does the
        // reverse, so one holder cannot send the same direction twice in a row. The buttons toggle
        // even when the user is not logged in.
        holder.voteUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.voteUpButton.setEnabled(false);
                holder.voteDownButton.setEnabled(true);
                if (logged) {
                    // Sends +1 for up (and -1 below for down) for the comment at this row's bound
                    // index.
                    requestForCommentVote(commentsData.get(pos).getCommentID(), 1);
                } else {
                    Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.voteDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.voteUpButton.setEnabled(true);
                holder.voteDownButton.setEnabled(false);
                if (logged) {
                    requestForCommentVote(commentsData.get(pos).getCommentID(), -1);
                } else {
                    Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Posts the vote with the user id from preferences and a bearer header built from the stored
     * token, through the ApiCallComment client rather than ApiCall.
     */
    private void requestForCommentVote(Integer commentId, Integer vote) {
        apiForCommentVote = ApiCallComment.getRetrofitClient().getApiInterface()
                .voteComment(userID, commentId, vote, "Bearer " + token);
        // App-wide counter of vote requests, bumped once per call and logged.
        SingletonClass.voteCommentRequestCount++;
        Log.e("VoteCommentRequest",String.valueOf(SingletonClass.voteCommentRequestCount));
        apiForCommentVote.enqueue(new Callback<CommentVoteResponse>() {
            @Override
            public void onResponse(Call<CommentVoteResponse> call, Response<CommentVoteResponse> response) {
                if (response.isSuccessful()) {
                    // The reload takes the URL of the row in position, that is the last one bound,
                    // and starts from offset 0.
                    getCommentbyApp(commentsData.get(position).getUrl(), 0);
                    // This redraws the old list at once; the reload's own callback redraws again
                    // when the new list arrives.
                    notifyDataSetChanged();
                    Toast.makeText(context, "Message : " + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Error in Voting :", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommentVoteResponse> call, Throwable t) {
                Toast.makeText(context, "Error in Voting Response : ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests one page of comments for an app URL at the given offset. A successful reply
     * replaces commentsData entirely rather than appending to it, and a failed one is ignored.
     */
    public void getCommentbyApp(String url, int offset) {
        apiInterface = ApiCall.getClient().create(ApiInterface.class);
        call = apiInterface.getComments("https://api.apkstore.example/wp-json/v2/androidapp/get_apk_comments?apk_url=" + url + "&offset=" + offset);
        // App-wide counter of comment requests, bumped once per call and logged.
        SingletonClass.commentRequestCount++;
        Log.e("GetCommentsRequest",String.valueOf(SingletonClass.commentRequestCount));
        try {
            call.enqueue(new Callback<List<commentsPojo>>() {
                @Override
                public void onResponse(Call<List<commentsPojo>> call, Response<List<commentsPojo>> response) {
                    if (response.isSuccessful()) {
                        try {
                            // A null body is stored as is; getItemCount then reports zero rows.
                            commentsData = response.body();
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            Toast.makeText(context, "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<commentsPojo>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as after an empty response body, counts as zero rows.
        if (commentsData != null)
            return commentsData.size();
        else return 0;
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; child views are looked up once,
     * when the holder is created.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {

        TextView uName;
        TextView dateComm;
        TextView uComment;

        TextView voteCountTextView;
        ImageView voteUpButton;
        ImageView voteDownButton;
        PopupWindow popUp;
        LinearLayout linearLayout1;
        CardView cardView;
        RatingBar ratingBar;
        TextView edit;
        TextView reply;

        public DataViewHolder(View itemView) {
            super(itemView);
            uName = itemView.findViewById(R.id.comName);
            dateComm = itemView.findViewById(R.id.commentDate);
            uComment = itemView.findViewById(R.id.comPost);
            linearLayout1 = itemView.findViewById(R.id.mainlayout);
            cardView = itemView.findViewById(R.id.card_view);
            ratingBar = itemView.findViewById(R.id.rating_comment);
            edit = itemView.findViewById(R.id.editComment);
            reply = itemView.findViewById(R.id.replyComment);
            popUp = new PopupWindow();

            voteCountTextView = itemView.findViewById(R.id.voting_number_textview);
            voteUpButton = itemView.findViewById(R.id.vote_up_button);
            voteDownButton = itemView.findViewById(R.id.vote_down_button);
        }
    }
}
