/*
 * Shows a list of Comment objects as card rows with author, formatted date, text, vote count and
 * an optional rating bar, and wires the reply, card and vote controls. Card and reply taps open
 * the reply activity, passing the comment's url, id, text, token, vote value and row position as
 * extras. Vote taps go through requestForCommentVote, and on success getCommentbyApp reloads the
 * comments from the server, swaps commentsData and redraws. The login flag, user number and token
 * are read from the "login" preferences on each bind and kept in fields that the vote request
 * reads later, so sp must be set in onCreateViewHolder before any bind.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.activities.reply;
import com.garvinix.fragments.Comments;
import com.garvinix.models.Comment;
import com.garvinix.models.CommentVoteResponse;
import com.garvinix.models.JsonData;
import com.garvinix.network.RestClientComment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerAdapter_comments extends RecyclerView.Adapter<RecyclerAdapter_comments.DataViewHolder> {

   /**
    * Rows shown by the adapter; getCommentbyApp replaces this reference with each reloaded page.
    */
   public List<Comment> commentsData;
    Context context;
    private RecyclerAdapter_comments adapter;
    List<Comment> jsonDataReply;
    Call<List<Comment>> call;
    String token, commentID;
    SharedPreferences sp;
    /**
     * Index of the row bound most recently, overwritten on every bind; the vote callback reads it
     * to pick the url to reload.
     */
    int position;
    /**
     * Signed-in user number from preferences, 0 when unset; sent with every vote request.
     */
    Integer userID;
    List<JsonData> jsonDataComm;
    /**
     * Login flag from the latest bind; the vote buttons check it before sending anything.
     */
    boolean logged;
    /**
     * Overwritten by each vote, so only the latest vote call is held here.
     */
    Call<CommentVoteResponse> apiForCommentVote;


    /**
     * Keeps the caller's list reference rather than a copy until the first reload replaces it.
     */
    public RecyclerAdapter_comments(List<Comment> data, final Context mcontext) {
        this.commentsData = data;
        this.context = mcontext;


    }


    @NonNull

    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comments_single_item_layout_o, parent, false);

        // RecyclerView creates a holder before it binds one, so sp is set by the time
        // onBindViewHolder reads it.
        sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);

        return new DataViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final DataViewHolder holder, final int position) {
        this.position = position;
         // Only NumberFormatException is caught here; any other exception thrown while binding
         // propagates.
         try {
                userID = sp.getInt("uNumber", 0);
                token = sp.getString("tkn",
                        "");
                final String urlReply = commentsData.get(position).getUrl();
                final String comment = commentsData.get(position).getCommentContent();
                logged = sp.getBoolean("logged", false);
                String commentDate = commentsData.get(position).getCommentDate();
                // The stored text is parsed with a 12-hour hour field, but only the day, month and
                // year reach the screen.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date date = null;
                try {
                    date = simpleDateFormat.parse(commentDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reformats to day, short month and year, e.g. "2021-03-05 10:20:30" becomes "05
                // Mar 2021", with the month name taken from the default locale.
                SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
                String dateFormatted = formatter.format(date);
                holder.dateComm.setText(dateFormatted);
                holder.uName.setText(commentsData.get(position).getCommentAuthor());
                holder.uComment.setText(comment);
                holder.voteCountTextView.setText(commentsData.get(position).getCommentVoteValue());

                final Integer rating = commentsData.get(position).getRating();
                final Integer commID = commentsData.get(position).getCommentID();
                final String commVoteVal = commentsData.get(position).getCommentVoteValue();
                // this.userID is the signed-in user ("uNumber", 0 when unset).
                final Integer authorID = commentsData.get(position).getUserID();
                // Hides the card for the user's own comments. The non-zero check stops an unset
                // user number from matching an author id of 0: with user 42 and author 42 the card
                // is GONE, and with user 0 and author 0 it stays VISIBLE.
                if (this.userID.equals(authorID) && this.userID != 0) {

                    holder.cardView.setVisibility(View.GONE);
                    holder.edit.setOnClickListener(new View.OnClickListener() {

                        @Override

                        public void onClick(View v) {
                        }

                    });
                } else {
                    holder.cardView.setVisibility(View.VISIBLE);
                }
                // Card and reply taps build the same intent, and the comment url is sent under
                // both "urlReply" and "urlComment".
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,
                                reply.class);

                        intent.putExtra("urlReply", urlReply);
                        intent.putExtra("urlComment", urlReply);
                        intent.putExtra("comID", commID);
                        intent.putExtra("comment", comment);
                        intent.putExtra("token", token);
                        intent.putExtra("vote", commVoteVal);
                        // This is the bind parameter captured when the row was bound, not the
                        // position field.
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                });

                holder.reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,
                                reply.class);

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
                // A rating of 0 hides the bar, so a comment with no rating shows no empty stars.
                if (commentsData.get(position).getRating() == 0) {
                    holder.ratingBar.setVisibility(View.GONE);
                } else {
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    holder.ratingBar.setRating(rating);
                }


            } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The vote listeners are set outside the try, so they are attached even when the block
        // above stops on a NumberFormatException. Each button disables itself and enables the
        // other before the login check, so the toggle happens even when no vote is sent.
        holder.voteUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.voteUpButton.setEnabled(false);
                holder.voteDownButton.setEnabled(true);
                if (!logged) {
                    Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends +1 for the comment at this row's bound position.
                    requestForCommentVote(commentsData.get(position).getCommentID(), 1);
                }

            }
        });
        holder.voteDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.voteUpButton.setEnabled(true);
                holder.voteDownButton.setEnabled(false);
                if (!logged) {
                    Toast.makeText(context, "Please login to vote!", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends -1, the opposite of the up button's +1.
                    requestForCommentVote(commentsData.get(position).getCommentID(), -1);
                }

            }
        });

    }


    /**
     * Sends the user number, comment id, vote and bearer token taken from the fields set at the
     * latest bind.
     */
    private void requestForCommentVote(Integer comment_id, Integer vote) {
        RestClientComment.getRetrofitClient();

        apiForCommentVote = RestClientComment.getRetrofitClient()
                .getApiInterface()
                .voteComment(userID, comment_id, vote, "Bearer " + token);


        apiForCommentVote
                .enqueue(new Callback<CommentVoteResponse>() {
                    @Override
                    public void onResponse(Call<CommentVoteResponse> call, Response<CommentVoteResponse> response) {
                        if (response.isSuccessful()) {

                            // Reloads from offset 0 using the url of the row at the position
                            // field, which is the row bound most recently and not necessarily the
                            // voted one.
                            getCommentbyApp(commentsData.get(position).getUrl(),0);

                            // Redraws the current list at once; the reloaded list arrives later
                            // and getCommentbyApp notifies again.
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
     * Builds the query by string concatenation without encoding, e.g. url "x" and offset 0 give
     * "...?apk_url=x&offset=0", then fetches that page asynchronously.
     */
    public void getCommentbyApp(String urlOfPost, final int offset) {


        String link = "https://api-c.apkportal.example/wp-json/v2/androidapp/get_apk_comments" + "?apk_url=" + urlOfPost + "&" + "offset=" + offset;
        call = RestClientComment.getRetrofitClient()
                .getApiInterface()
                .getComments(link);

        try {
            call.enqueue(new Callback<List<Comment>>() {

                @Override
                public void onResponse(Call<List<Comment>> call, final Response<List<Comment>> response) {

                    if (response.isSuccessful()) {

                        try {
                            // Replaces the list reference outright with the page's top-level
                            // comments. The list passed to the constructor is no longer the one shown.
                            commentsData = Comments.topLevelComments(response.body());
                            notifyDataSetChanged();

                        } catch (Exception e) {
                            // Any exception while taking the reloaded page is shown as a toast,
                            // and the old list stays in place.
                            Toast.makeText(context, "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
                        }

                    }

                }

                @Override
                public void onFailure(Call<List<Comment>> call, Throwable t) {
                    // On a network failure commentsData is left unchanged.
                    Toast.makeText(context, "Connection Failed", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than throwing.
        if (this.commentsData != null) {

            return this.commentsData.size();
        }
        return 0;
    }

    /**
     * Looks up each row's views once per inflated layout so that rebinding reuses them.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder {

        TextView uName, uComment, dateComm, edit, voteCountTextView, reply;
        PopupWindow popUp = new PopupWindow();
        LinearLayout linearLayout1;
        CardView cardView;
        RatingBar ratingBar;
        ImageView voteUpButton, voteDownButton;


        public DataViewHolder(@NonNull View v) {

            super(v);
            uName = v.findViewById(R.id.comName);
            dateComm = v.findViewById(R.id.commentDate);
            uComment = v.findViewById(R.id.comPost);
            linearLayout1 = v.findViewById(R.id.mainlayout);
            cardView = v.findViewById(R.id.card_view);
            ratingBar = v.findViewById(R.id.rating_comment);
            edit = v.findViewById(R.id.editComment);
            reply = v.findViewById(R.id.replyComment);
            voteCountTextView = v.findViewById(R.id.voting_number_textview);
            voteUpButton = v.findViewById(R.id.vote_up_button);
            voteDownButton = v.findViewById(R.id.vote_down_button);


        }
    }


}
