/*
 * Binds a list of comments into cards showing author, date, text, vote count and an optional star
 * rating. Each bind reads the login state (user number, token, logged flag) from the "login"
 * SharedPreferences into fields, which the vote buttons and the vote request later use. The card
 * and reply button open the reply activity with the comment's data. A vote sends the user, comment
 * id, direction and a bearer token, and a successful vote re-fetches the comment list from offset
 * 0, replacing commentsData and redrawing. Because userID, token, logged and position are fields
 * overwritten on every bind, a vote uses the values of the row bound last.
 */
package com.garvinix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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

import com.garvinix.Api.ApiCall;
import com.garvinix.Api.ApiCallComment;
import com.garvinix.Api.ApiInterface;
import com.garvinix.Pojo.CommentVoteResponse;
import com.garvinix.Pojo.JsonData;
import com.garvinix.Pojo.commentsPojo;
import com.garvinix.R;
import com.garvinix.Utils.SingletonClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerAdapter_comments extends RecyclerView.Adapter<RecyclerAdapter_comments.DataViewHolder> {

   /**
    * Replaced wholesale by getCommentbyApp; a null list yields zero rows.
    */
   public List<commentsPojo> commentsData;
    String token, commentID;
    Call<List<commentsPojo>> call;
    Call<CommentVoteResponse> apiForCommentVote;
    /**
     * Overwritten by each bind; the vote response reads it to pick which comment URL to reload.
     */
    int position;
    /**
     * Read from SharedPreferences on bind; before the first bind with flag 1 it stays false, so
     * votes are refused.
     */
    boolean logged;
    private RecyclerAdapter_comments adapter;
    ApiInterface apiInterface ;
    List<JsonData> jsonDataComm;
    List<commentsPojo> jsonDataReply;
    Context context;
    SharedPreferences sp;
    /**
     * Defaults to 0 when no "uNumber" is stored; 0 is treated as no signed-in user in the author
     * check.
     */
    Integer userID;

    public RecyclerAdapter_comments(List<commentsPojo> comments, Context context) {
        commentsData = comments;
        this.context = context;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data, parent, false);
       // The preferences must be loaded here because onBindViewHolder reads sp, and a holder is
       // always created before it is bound.
       sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        return new DataViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final DataViewHolder holder, final int position) {
        this.position = position;

        try {
            // The flag of the first comment decides for every row whether its data is shown; an
            // empty list never gets here because getItemCount returns 0.
            if (commentsData.get(0).getFlag()==1) {

                userID = sp.getInt("uNumber" ,0);

                token = sp.getString("tkn", "");
                final String urlReply = commentsData.get(position).getUrl();
                final String comment = commentsData.get(position).getCommentContent();

                logged = sp.getBoolean("logged", false);

                // Input is read with a 12-hour "hh" field. A date that is missing or does not
                // parse is shown as the server sent it.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date date = null;
                try {
                    if (commentsData.get(position).getCommentDate() != null) {
                        date = dateFormat.parse(commentsData.get(position).getCommentDate());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Parsed dates are shown as two-digit day, short month name and four-digit year.
                dateFormat = new SimpleDateFormat("dd MMM yyyy");
                String shownDate = date == null ? commentsData.get(position).getCommentDate() : dateFormat.format(date);

                holder.dateComm.setText(shownDate);
                holder.uName.setText(commentsData.get(position).getCommentAuthor());
                holder.uComment.setText(comment);
                // The vote value is set as a String, so it appears exactly as the server sent it.
                holder.voteCountTextView.setText(commentsData.get(position).getCommentVoteValue());
                final Integer rating = commentsData.get(position).getRating();
                final Integer commID = commentsData.get(position).getCommentID();
                final String commVoteVal = commentsData.get(position).getCommentVoteValue();
                final Integer authorId = commentsData.get(position).getUserID();

                // A comment written by the signed-in user hides its card; e.g. userID 7 and author
                // 7 hides it, while userID 0 never matches.
                if (userID.equals(authorId) && userID != 0) {
                    holder.cardView.setVisibility(View.GONE);
                    holder.edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                    });


                } else {
                    holder.cardView.setVisibility(View.VISIBLE);
                }
                final View.OnClickListener clickListener;
                // The card and the reply button start the same activity with the same extras.
                holder.cardView.setOnClickListener(clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Intent intent = new Intent(context, com.garvinix.Activity.reply.class);
                        // The same URL is sent under both "urlReply" and "urlComment".
                        intent.putExtra("urlReply", urlReply);
                        intent.putExtra("urlComment", urlReply);
                        intent.putExtra("comID", commID);
                        intent.putExtra("comment", comment);
                        intent.putExtra("token", token);
                        intent.putExtra("vote", commVoteVal);
                        // Uses the bound position parameter, not the shared field.
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                });

                holder.reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Intent intent = new Intent(context, com.garvinix.Activity.reply.class);
                        intent.putExtra("urlReply", urlReply);
                        intent.putExtra("urlComment", urlReply);
                        intent.putExtra("comID", commID);
                        intent.putExtra("comment", comment);
                        intent.putExtra("token", token);
                        intent.putExtra("vote", commVoteVal);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                });


                // A missing rating or a rating of 0 hides the bar.
                if (rating == null || rating == 0) {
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

        holder.voteUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disables the pressed direction and re-enables the other, so the same direction
                // cannot be sent twice in a row from this holder.
                holder.voteUpButton.setEnabled(false);
                holder.voteDownButton.setEnabled(true);
                if (logged) {
                    // Upvotes send 1 and downvotes send -1 for the comment at this row's bound
                    // position.
                    requestForCommentVote(commentsData.get(position).getCommentID(), 1);
                } else {
                    Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.voteDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.voteUpButton.setEnabled(true);
                holder.voteDownButton.setEnabled(false);

                if (logged) {
                    requestForCommentVote(commentsData.get(position).getCommentID(), -1);
                } else {
                    Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void requestForCommentVote(Integer commentId, Integer voteVal) {

        // userID and token come from the most recent bind; the token is sent in a "Bearer "
        // authorization value.
        apiForCommentVote = ApiCallComment.getRetrofitClient().getApiInterface().voteComment(userID, commentId, voteVal, "Bearer " + token);

        // Process-wide counter of vote requests, only logged.
        SingletonClass.voteCommentRequestCount ++;
        Log.e("VoteCommentRequest",String.valueOf(SingletonClass.voteCommentRequestCount));

        apiForCommentVote.enqueue(new Callback<CommentVoteResponse>() {
            @Override
            public void onResponse(Call<CommentVoteResponse> call, Response<CommentVoteResponse> response) {
                if (response.isSuccessful()) {
                    // Reloads comments from offset 0 using the URL at the position field, i.e. the
                    // row bound last, then redraws now and again when that reload replaces the
                    // list.
                    getCommentbyApp(commentsData.get(position).getUrl(), 0);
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


    /*
        Data Display Holder Class
    */
    public class DataViewHolder extends RecyclerView.ViewHolder {

        PopupWindow popUp = new PopupWindow();
        TextView uName;
        TextView dateComm;
        TextView uComment;
        LinearLayout linearLayout1;
        CardView cardView;
        RatingBar ratingBar;
        TextView edit;
        TextView reply;
        TextView voteCountTextView;
        ImageView voteUpButton;
        ImageView voteDownButton;

        public DataViewHolder(View view) {
            super(view);


            uName = (TextView) view.findViewById(R.id.comName);
            dateComm = (TextView) view.findViewById(R.id.commentDate);
            uComment = (TextView) view.findViewById(R.id.comPost);
            linearLayout1 = view.findViewById(R.id.mainlayout);
            cardView = view.findViewById(R.id.card_view);
            ratingBar = view.findViewById(R.id.rating_comment);
            edit = view.findViewById(R.id.editComment);
            reply = view.findViewById(R.id.replyComment);
            voteCountTextView = view.findViewById(R.id.voting_number_textview);
            voteUpButton = view.findViewById(R.id.vote_up_button);
            voteDownButton = view.findViewById(R.id.vote_down_button);

        }
    }

    /**
     * Fetches a page of comments for the given app URL and offset; the URL and offset are
     * concatenated into the query as given.
     */
    public void getCommentbyApp(String URLOfApp, int offset) {

        apiInterface = ApiCall.getClient().create(ApiInterface.class);


        // apk_url is not encoded here, so the caller's string is sent as is.
        call = apiInterface.getComments("https://api-c.comments-host.example/wp-json/v2/androidapp/get_apk_comments?apk_url=" + URLOfApp + "&offset=" + offset);

        // Process-wide counter of comment fetches, only logged.
        SingletonClass.commentRequestCount ++;
        Log.e("GetCommentsRequest",String.valueOf(SingletonClass.commentRequestCount));

        try {
            call.enqueue(new Callback<List<commentsPojo>>() {
                @Override
                public void onResponse(Call<List<commentsPojo>> call, Response<List<commentsPojo>> response) {
                    if (response.isSuccessful()) {
                        try {

                            // The new page replaces the whole list rather than being appended; a
                            // null body leaves the adapter with zero rows.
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

        // A null list counts as zero rows, so no bind runs and no get(0) is attempted.
        if (commentsData != null) {
            return commentsData.size();
        } else {
            return 0;
        }
    }

}
