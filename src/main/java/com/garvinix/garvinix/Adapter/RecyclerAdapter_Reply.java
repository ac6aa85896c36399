/*
 * Shows the replies under one parent comment as a list whose rows carry the reply text, its vote
 * count and up/down vote buttons. Each bind reads the login flag, user number and token from the
 * "login" shared preferences. A vote tap posts the vote through the comment client with that
 * token. A successful vote starts a fresh fetch of the parent's child replies, and that fetch
 * replaces the backing list and redraws the rows. The comment ID given to the constructor is the
 * parent used for that fetch, so one adapter serves one reply thread.
 */
package com.garvinix.garvinix.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.garvinix.Api.ApiCall;
import com.garvinix.garvinix.Api.ApiCallComment;
import com.garvinix.garvinix.Api.ApiInterface;
import com.garvinix.garvinix.Pojo.CommentVoteResponse;
import com.garvinix.garvinix.Pojo.commentsPojo;
import com.garvinix.garvinix.Utils.SingletonClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerAdapter_Reply extends RecyclerView.Adapter<RecyclerAdapter_Reply.DataViewHolder> {

    /**
     * Backing list for the rows. A successful getCommentbyApp replaces it wholesale, and if it is
     * null, getItemCount reports zero rows.
     */
    public List<commentsPojo> commentsData;
    Context context;
    SharedPreferences sp;
    /**
     * Parent comment ID, sent as parent_comment_id whenever the replies are fetched again.
     */
    Integer commID;
    Integer userID;
    Call<List<commentsPojo>> call;
    ApiInterface apiInterface;
    /**
     * The vote callback reads this field, not the bind parameter of the same name, to pick whose
     * url drives the refetch.
     */
    int position;
    Call<CommentVoteResponse> apiForCommentVote;
    String token;
    boolean logged;


    public RecyclerAdapter_Reply(List<commentsPojo> body, Context applicationContext, Integer commentID) {
        this.commentsData = body;
        this.context = applicationContext;
        this.commID = commentID;

    }


    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_reply, parent, false);
        // The prefs are opened here because onBindViewHolder reads sp and always runs after a
        // holder has been created.
        sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        return new DataViewHolder(view);

    }


    @Override
    public void onBindViewHolder(final DataViewHolder holder, final int position) {

        // Read again on every bind, so a login or logout shows up on the next bind. These are
        // adapter fields shared by all rows, so requestForCommentVote uses the values from the
        // most recent bind. Missing keys give 0, "" and false.
        userID = sp.getInt("uNumber", 0);
        token = sp.getString("tkn", "");
        logged = sp.getBoolean("logged", false);

        holder.reply.setText(commentsData.get(position).getCommentContent());

        holder.voteUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrows toggle before the login check, so even a logged-out tap disables the
                // pressed arrow and re-enables the other.
                holder.voteUpButton.setEnabled(false);
                holder.voteDownButton.setEnabled(true);

                if (!logged) {
                    Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show();
                } else {
                    // An up vote sends 1 and a down vote sends -1 for this row's comment ID.
                    requestForCommentVote(commentsData.get(position).getCommentID(), 1);
                }
            }
        });

        holder.voteDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.voteUpButton.setEnabled(true);
                holder.voteDownButton.setEnabled(false);
                if (!logged) {
                    Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show();
                } else {
                    requestForCommentVote(commentsData.get(position).getCommentID(), -1);
                }
            }
        });

        holder.voteCountTextView.setText(commentsData.get(position).getCommentVoteValue());

    }

    private void requestForCommentVote(Integer commentID, Integer voteValue) {
        // The user number and token come from the last bind, and the token is sent as a "Bearer "
        // authorization value.
        apiForCommentVote = ApiCallComment.getRetrofitClient().getApiInterface().voteComment(userID, commentID, voteValue, "Bearer "+token);
        // Shared request counter, bumped once per vote request and logged at error level.
        SingletonClass.voteCommentRequestCount++;
        Log.e("VoteCommentRequest", String.valueOf(SingletonClass.voteCommentRequestCount));

        apiForCommentVote.enqueue(new Callback<CommentVoteResponse>() {
            @Override
            public void onResponse(Call<CommentVoteResponse> call, Response<CommentVoteResponse> response) {

                if (response.isSuccessful()) {
                    // The refetch is asynchronous, so this notifyDataSetChanged only redraws the
                    // current list. The fetched replies arrive later through getCommentbyApp's own
                    // callback.
                    getCommentbyApp(commentsData.get(position).getUrl(),0);
                    notifyDataSetChanged();
                    Toast.makeText(context, "Message : " + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                } else {
                    // A non-2xx vote response only shows a toast and triggers no refetch.
                    Toast.makeText(context, "Error in Voting :", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<CommentVoteResponse> call, Throwable t) {
                // Network or conversion failures also end in a toast, and the rows are left as
                // they are.
                Toast.makeText(context, "Error in Voting Response : ", Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    public int getItemCount() {
        // Guards against a null list from the constructor or from a refetch.
        if (commentsData != null) {
            return commentsData.size();
        } else {
            return 0;
        }
    }

    public void getCommentbyApp(String appUrl,int postID) {

        apiInterface = ApiCall.getClient().create(ApiInterface.class);
        // The app URL and the constructor's parent comment ID go into the query as apk_url and
        // parent_comment_id.
        call = apiInterface.getComments("https://api-c.comments-host.example/wp-json/v2/androidapp/get_child_comments/?apk_url=" + appUrl + "&parent_comment_id=" + commID);
        // Fetch counter shared through SingletonClass, incremented and logged on each call.
        SingletonClass.commentRequestCount++;
        Log.e("GetCommentsRequest", String.valueOf(SingletonClass.commentRequestCount));
        try {
            call.enqueue(new Callback<List<commentsPojo>>() {
                @Override
                public void onResponse(Call<List<commentsPojo>> call, Response<List<commentsPojo>> response) {
                    // Only a successful response replaces the list. A failure or non-2xx response
                    // keeps the current rows.
                    if (response.isSuccessful()) {
                        try {
                            commentsData = response.body();
                            notifyDataSetChanged();
                        } catch (Exception exx) {
                            Toast.makeText(context, "Error: " + exx.toString(), Toast.LENGTH_SHORT).show();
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


    /**
     * Caches the reply text, the vote count and the two vote arrows so each bind can reach them
     * without a lookup.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {

        TextView reply;
        TextView voteCountTextView;
        ImageView voteUpButton, voteDownButton;


        public DataViewHolder(View itemView) {
            super(itemView);

            reply = (TextView) itemView.findViewById(R.id.text_Replies);
            voteCountTextView = (TextView) itemView.findViewById(R.id.voting_number_textview);
            voteUpButton = (ImageView) itemView.findViewById(R.id.vote_up_button);
            voteDownButton = (ImageView) itemView.findViewById(R.id.vote_down_button);

        }
    }

}
