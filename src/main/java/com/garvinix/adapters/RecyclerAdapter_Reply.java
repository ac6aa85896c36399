/*
 * Lists the replies under one parent comment, identified by commID, each showing its text and vote
 * count, with up and down vote buttons. Login state is read from the "login" SharedPreferences on
 * every bind and stored in shared fields. A vote goes through requestForCommentVote. On success,
 * getCommentbyApp fetches the parent's child comments again, replaces commentsData and redraws.
 */
package com.garvinix.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.models.Comment;
import com.garvinix.models.CommentVoteResponse;
import com.garvinix.network.ApiInterfaceComments;
import com.garvinix.network.RestClientComment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerAdapter_Reply extends RecyclerView.Adapter<RecyclerAdapter_Reply.DataViewHolder> {
    Context context;
    public List<Comment> commentsData;

    Integer userID;
    SharedPreferences sp;
    Call<List<Comment>> call;
    Call<CommentVoteResponse> apiForCommentVote;
    String token;
    boolean logged;
    /**
     * Never assigned in this class, so it stays 0 and the vote callback reloads using the URL of
     * the first reply.
     */
    int position;
    /**
     * The id of the parent comment whose children are listed; it is sent as parent_comment_id on
     * reload.
     */
    Integer commID;


    public RecyclerAdapter_Reply(List<Comment> commentsData, final Context context,Integer commID) {
        this.commentsData = commentsData;
        this.context = context;
        this.commID = commID;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_reply, parent, false);
        // Preferences are fetched when a holder is created, before any bind reads sp.
        sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);

        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataViewHolder holder, final int position1) {

        // Read again on every bind, so these fields reflect the last row bound.
        userID = sp.getInt("uNumber", 0);
        token = sp.getString("tkn", "");
        logged = sp.getBoolean("logged", false);
        holder.reply.setText(commentsData.get(position1).getCommentContent());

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
                        // position1 is the bound row, so the vote targets the clicked reply. 1 is
                        // an up vote and -1 a down vote.
                        requestForCommentVote(commentsData.get(position1).getCommentID(), 1);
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
                        requestForCommentVote(commentsData.get(position1).getCommentID(), -1);
                    }
                });
        holder.voteCountTextView.setText(commentsData.get(position1).getCommentVoteValue());
    }





    private void requestForCommentVote(Integer commentId, Integer voteValue) {
        ApiInterfaceComments apiInterface = RestClientComment.getRetrofitClient().getApiInterface();
        // The voter id and Bearer token are the ones read at the most recent bind.
        apiForCommentVote = apiInterface.voteComment(userID, commentId, voteValue, "Bearer " + token);
        apiForCommentVote.enqueue(new Callback<CommentVoteResponse>() {
            @Override
            public void onResponse(Call<CommentVoteResponse> call, Response<CommentVoteResponse> response) {
                if (response.isSuccessful()) {
                    // On success the child list is fetched again, and notifyDataSetChanged redraws
                    // the current data immediately. The reload redraws once more when it
                    // completes.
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
        // The url and parent id are concatenated into the query without encoding.
        call = apiInterface.getComments("https://comments.appcatalog.example/wp-json/v2/androidapp/get_child_comments/?apk_url=" + url + "&parent_comment_id=" + commID);
        try {
            call.enqueue(new Callback<List<Comment>>() {
                @Override
                public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                    if (response.isSuccessful()) {
                        try {
                            // The response replaces the whole list.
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
            // Only synchronous errors from enqueue are caught here.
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
     * Caches each reply row's views once per inflated layout.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {
        TextView reply;
        TextView voteCountTextView;
        ImageView voteUpButton;
        ImageView voteDownButton;

        public DataViewHolder(View v) {
            super(v);
            reply = v.findViewById(R.id.text_Replies);
            voteCountTextView=v.findViewById(R.id.voting_number_textview);
            voteUpButton=v.findViewById(R.id.vote_up_button);
            voteDownButton=v.findViewById(R.id.vote_down_button);
        }
    }
}
