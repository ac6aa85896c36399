/*
 * Binds Comment objects into cards showing author, date, text, vote count and rating, and lets the
 * user vote each comment up or down. Login state comes from the "login" SharedPreferences. A vote
 * goes through requestForCommentVote. On success, getCommentbyApp reloads the list from the
 * server, replaces commentsData and redraws through notifyDataSetChanged. Tapping a card starts
 * the reply activity with that comment's id, text, URL, vote value and token. The fields userID,
 * token, logged and position are shared by all rows and overwritten on every bind, so they always
 * hold the values of the row bound most recently.
 */
package com.garvinix.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.activities.reply;
import com.garvinix.models.Comment;
import com.garvinix.models.CommentUpdateResponse;
import com.garvinix.models.CommentVoteResponse;
import com.garvinix.network.ApiInterfaceComments;
import com.garvinix.network.RestClientComment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.DataViewHolder> {
    Context context;
    public List<Comment> commentsData;
    /**
     * userID, token and logged are read from preferences on each bind and reused by the vote
     * request, so they hold whatever was read last.
     */
    Integer userID;
    private CommentsAdapter adapter;
    List<Comment> jsonDataReply;
    SharedPreferences sp;
    Call<List<Comment>> call;
    ApiInterfaceComments apiInterface;
    Call<CommentVoteResponse> apiForCommentVote;
    String token;
    boolean logged;
    List<CommentUpdateResponse> commentUpdateResponseComm;
    /**
     * Set on every bind to the row just bound. The vote callback reads this field, not the clicked
     * row, to pick the URL it reloads.
     */
    int position;
    String commentID;

    public CommentsAdapter(final Context context, List<Comment> commentsData) {
        this.commentsData = commentsData;
        this.context = context;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comments_single_item_layout, parent, false);
        // Preferences are fetched when a holder is created, which comes before the first bind that
        // reads sp.
        sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataViewHolder holder, final int position) {
        this.position = position;
        try {
            // Only the first comment's flag decides whether any row is filled. When the flag is
            // not 1, a toast shows and the recycled holder keeps its old text. get(0) is reachable
            // because rows are bound only when getItemCount is above zero.
            int flag = commentsData.get(0).getFlag();
            if (flag == 1) {
                userID = sp.getInt("uNumber", 0);
                token = sp.getString("tkn", "");
                final String urlReply = commentsData.get(position).getUrl();
                final String comment = commentsData.get(position).getCommentContent();
                logged = sp.getBoolean("logged", false);
                final String date = commentsData.get(position).getCommentDate();
                // Converts the server's "yyyy-MM-dd hh:mm:ss" text into "dd MMM yyyy" for display.
                // If parsing fails, only the stack trace is printed and newDate is still null when
                // format runs.
                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date newDate = null;
                try {
                    newDate = input.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat output = new SimpleDateFormat("dd MMM yyyy");
                final String ndate = output.format(newDate);
                holder.dateComm.setText(ndate);
                holder.uName.setText(commentsData.get(position).getCommentAuthor());
                holder.uComment.setText(comment);
                holder.voteCountTextView.setText(commentsData.get(position).getCommentVoteValue());
                final Integer rating = commentsData.get(position).getRating();
                final Integer commID = commentsData.get(position).getCommentID();
                final String commVoteVal = commentsData.get(position).getCommentVoteValue();
                final Integer authorID = commentsData.get(position).getUserID();
                // The signed-in user's own comment has its card hidden. userID 0 is the default
                // when no id is stored, so a signed-out user never takes this branch.
                if (userID.equals(authorID) && userID!=0) {
                    holder.cardView.setVisibility(View.GONE);
                    if (userID.equals(authorID)) {
                        holder.edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } else {
                    holder.cardView.setVisibility(View.VISIBLE);
                }
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same URL is sent under both urlReply and urlComment, and position is
                        // the bound adapter position.
                        Intent intent = new Intent(context, reply.class);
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
                // A rating of 0 hides the bar; any other value is shown as stars.
                if (commentsData.get(position).getRating() == 0) {
                    holder.ratingBar.setVisibility(View.GONE);
                } else {
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    holder.ratingBar.setRating(rating);
                }
            }else{
                Toast.makeText(context, "NO Comment", Toast.LENGTH_SHORT).show();
            }
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught here; other exceptions from binding propagate.
            e.printStackTrace();
        }
        //vote values
        holder.voteUpButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The buttons are toggled before the login check, so a logged-out tap
                        // still flips which button is enabled.
                        holder.voteUpButton.setEnabled(false);
                        holder.voteDownButton.setEnabled(true);
                        if (!logged) {
                            Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Here position is the final parameter of onBindViewHolder, so the vote
                        // targets the clicked row. 1 is an up vote and -1 a down vote.
                        requestForCommentVote(commentsData.get(position).getCommentID(), 1);
                    }

                }
        );
        holder.voteDownButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        holder.voteUpButton.setEnabled(true);
                        holder.voteDownButton.setEnabled(false);
                        if (!logged) {
                            Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        requestForCommentVote(commentsData.get(position).getCommentID(), -1);
                    }
                });
    }

//vote requests

    private void requestForCommentVote(Integer commentId, Integer voteValue) {
        ApiInterfaceComments apiInterface = RestClientComment.getRetrofitClient().getApiInterface();
        // The voter id and Bearer token come from the fields, that is, from the most recent bind.
        apiForCommentVote = apiInterface.voteComment(userID, commentId, voteValue, "Bearer " + token);
        apiForCommentVote.enqueue(new Callback<CommentVoteResponse>() {
            @Override
            public void onResponse(Call<CommentVoteResponse> call, Response<CommentVoteResponse> response) {

                if (response.isSuccessful()) {

                    // On success the whole list is reloaded from offset 0, using the URL at the
                    // position field. notifyDataSetChanged then redraws the current data at once,
                    // and the reload redraws again when it returns.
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

    public void getCommentbyApp(String url, int offset) {
        ApiInterfaceComments apiInterface = RestClientComment.getRetrofitClient().getApiInterface();
        // url and offset are concatenated into the query without encoding.
        call = apiInterface.getComments("https://comments.appcatalog.example/wp-json/v2/androidapp/get_apk_comments?apk_url=" + url + "&offset=" + offset);
        try {
            this.call.enqueue(new Callback<List<Comment>>() {
                @Override
                public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                    if (response.isSuccessful()) {
                        try {
                            // The fetched list replaces commentsData outright rather than being
                            // appended to it.
                            commentsData = response.body();
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            Toast.makeText(context, "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Comment>> call, Throwable t) {
                    Toast.makeText(context, "Connection Failed", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Only synchronous errors from enqueue land here; network failures go to onFailure.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        if (commentsData != null)
            return commentsData.size();
        return 0;
    }

    /**
     * Caches each row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        TextView uName,dateComm;
        TextView uComment;
        LinearLayout linearLayout1;
        CardView cardView;
        RatingBar ratingBar;
        TextView edit,reply;
        PopupWindow popUp = new PopupWindow();
        TextView voteCountTextView;
        ImageView voteUpButton;
        ImageView voteDownButton;

        public DataViewHolder(View v) {
            super(v);
            uName = v.findViewById(R.id.comName);
            dateComm = v.findViewById(R.id.commentDate);
            uComment = v.findViewById(R.id.comPost);
            linearLayout1 = v.findViewById(R.id.mainlayout);
            cardView = v.findViewById(R.id.card_view);
            ratingBar = v.findViewById(R.id.rating_comment);
            edit = v.findViewById(R.id.editComment);
            reply = v.findViewById(R.id.replyComment);
            voteCountTextView=v.findViewById(R.id.voting_number_textview);
            voteUpButton=v.findViewById(R.id.vote_up_button);
            voteDownButton=v.findViewById(R.id.vote_down_button);

        }
    }

}
