/*
 * Shows the comments posted for one URL passed in the fragment arguments, page by page, and lets a
 * logged-in user post a rated comment or edit their own. onCreateView reads the login state from
 * the "login" preferences. For a logged-in user it calls checkComment, which swaps the input form
 * for the user's own comment card, and wires the post button to sendPost; a logged-out user is
 * sent to LoginActivity instead. Every user gets getCommentbyApp at offset 0, and each load-more
 * tap adds 15 to position. The callbacks share firstTime, position, adapter and commentsData, and
 * a successful post, edit or login return restarts the host activity to redraw everything.
 */
package com.garvinix.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.activities.LoginActivity;
import com.garvinix.activities.reply;
import com.garvinix.adapters.RecyclerAdapter_comments;
import com.garvinix.models.Comment;
import com.garvinix.models.JsonData;
import com.garvinix.network.RestClientComment;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Comments extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerAdapter_comments adapter;
    /**
     * Last list received by either getCommentbyApp or checkComment; each response overwrites it,
     * so its content depends on which answer arrived last.
     */
    List<Comment> commentsData;
    public List<Comment> jsonDataReview;
    List<JsonData> jsonDataComm;
    RatingBar ratingBar,ratingBarTop;
    EditText review,name,email;
    TextView commentHeader,loadMore,comDate;
    Button postReview;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * True until a page with comments has built the adapter; while true a page creates a new
     * adapter, afterwards pages are appended to it. checkComment and editedComment set it again.
     */
    public boolean firstTime = true;
    /**
     * Static, so the static showResponse can reach them; they hold the views from the most
     * recently created view hierarchy.
     */
    static TextView postRemark,onlineStatus;
    CardView userCommentCard;
    LinearLayout topCommentLayout,reviewUI,commentLayout,linearLayout1;
    TextView editTop,replyTop,uNameTop,uCommentTop;
    View myfragmentview;
    PopupWindow popUp;
    SharedPreferences sp;
    RestClientComment apiInterfaceReview;
    /**
     * Latest comment-page request; each getCommentbyApp call replaces it.
     */
    Call<List<Comment>> call;
    ProgressDialog working_dialog;
    /**
     * Holds "old" or "new" from the arguments; "old" hides the rating bar and posts without a
     * rating check, "new" demands a non-zero rating before posting.
     */
    String versionCheck;


    /**
     * Offset sent with each page request; it grows by 15 per page, e.g. 0, 15, 30, whether the
     * user taps load more or a page without top-level comments triggers the next fetch.
     */
    int position = 0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here: getArguments() is dereferenced without a check, and a
        // missing version leaves versionCheck null for the equals calls in onCreateView.
        versionCheck = getArguments().getString("version");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myfragmentview = inflater.inflate(R.layout.fragment_comments, container, false);

        // Keeps the keyboard closed when the screen opens; the post button switches it to visible
        // only when the review text is missing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        recyclerView = myfragmentview.findViewById(R.id.comment_recycler_view);
        commentLayout = myfragmentview.findViewById(R.id.comments);
        reviewUI = myfragmentview.findViewById(R.id.reviewLayout);
        commentHeader = myfragmentview.findViewById(R.id.commentHeader);
        loadMore = myfragmentview.findViewById(R.id.loadmore);
        postReview = myfragmentview.findViewById(R.id.postReview);
        review = myfragmentview.findViewById(R.id.reviewComment);
        postRemark = myfragmentview.findViewById(R.id.postRemarks);
        onlineStatus = myfragmentview.findViewById(R.id.logInAs);
        ratingBar = myfragmentview.findViewById(R.id.ratingBar);
        userCommentCard = myfragmentview.findViewById(R.id.card_viewTop); //logged in user comment card
        topCommentLayout = myfragmentview.findViewById(R.id.mainlayoutTop); //logged in user comment layout
        uNameTop = myfragmentview.findViewById(R.id.comNameTop); //logged in user name
        uCommentTop = myfragmentview.findViewById(R.id.comPostTop); //logged in user comment text
        editTop = myfragmentview.findViewById(R.id.editCommentTop); //logged in user edit button
        comDate = myfragmentview.findViewById(R.id.commentDateTop); //logged in user comment date
        ratingBarTop = myfragmentview.findViewById(R.id.rating_commentTop); //logged in user rating bar
        // Login state and user data come from the private "login" preferences: the flag under
        // logged, the name under myString, the id under uNumber (0 if absent) and the token under
        // tkn.
        sp =  getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean isLoggedIn = sp.getBoolean("logged", false);

        if(isLoggedIn){
            if (getArguments() != null) {
                final String userName = sp.getString("myString", "");
                final Integer userID = sp.getInt("uNumber", 0);
                final String appURL = getArguments().getString("urlPost");
                final String token = sp.getString("tkn","");

                onlineStatus.setVisibility(View.VISIBLE);
                onlineStatus.setText("Logged in as " + userName);
                review.clearFocus();
                //check if already commented...
                checkComment(appURL, userID);



                // With the rating bar hidden, the rating sent on post is whatever value the hidden
                // bar holds.
                if(versionCheck.equals("old")){
                    ratingBar.setVisibility(View.GONE);
                }


                ratingBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        review.requestFocus();

                    }
                });
                postReview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String reviewMsg = review.getText().toString();
                        float ratings = ratingBar.getRating();
                        // An empty review, or no stored user name, blocks posting: the text field
                        // takes focus, the keyboard is forced open if focus was granted, and a
                        // message appears in postRemark.
                        if (reviewMsg.isEmpty() || userName.isEmpty()) {



                            if (review.requestFocus()) {
                                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            }
                            showResponse("Please Fill All Fields.");

                        }

                        else if(versionCheck.equals("new")){

                            // A rating of 0 is refused in the new version, so a comment there
                            // always carries a rating.
                            if(ratings == 0){

                                showResponse("Please Rate!!");
                            }
                            else {

                                showWorkingDialog();
                                // Parent 0 marks a top-level comment, the same value topLevelComments()
                                // keeps when listing.
                                sendPost(reviewMsg, userID, ratings, appURL, 0, token, getContext());

                            }

                        }

                        else if (versionCheck.equals("old")) {

                            // The old version posts with no rating check; if versionCheck is
                            // neither old nor new, no branch runs and nothing is sent.
                            showWorkingDialog();
                            sendPost(reviewMsg, userID, ratings, appURL, 0, token, getContext());

                        }

                    }
                });

            }
        }
        else {
            // Logged-out users get no text field; the post button instead opens LoginActivity with
            // request code 1, which onActivityResult answers by restarting the activity.
            review.setVisibility(View.GONE);

            postReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Toast.makeText(getContext(),"Please Log In to Comment.",Toast.LENGTH_SHORT).show();
                    Intent loginIntent =  new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(loginIntent,1);
                }
            });



        }





        // Nested scrolling is turned off and the view is marked fixed-size, so adapter changes
        // don't resize the RecyclerView itself.
        recyclerView.setNestedScrollingEnabled(false);
        this.mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(this.mLinearLayoutManager);
        recyclerView.setHasFixedSize(true);


        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            // The first page is requested at the current position, 0 on a fresh view, for every
            // user, logged in or not.
            final String urlToGet = getArguments().getString("urlPost");
            getCommentbyApp(urlToGet,position);

            loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap advances the offset by 15 before fetching, e.g. from 15 to 30.
                    // firstTime is cleared after the request is enqueued, but the response
                    // callback only runs after this handler returns, so the page is appended to
                    // the existing adapter.
                    position += 15;
                    Log.i("commentPosition",String.valueOf(position));
                    getCommentbyApp(urlToGet,position);
                    firstTime = false;
                }
            });

        }





        return myfragmentview;


    }

    @Override
    public void onDestroy() {
        removeWorkingDialog();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the login launch; both OK and cancelled results restart the
        // host activity so the login state is read again, and any other result code is ignored.
        if(requestCode == 1){
            if(resultCode == Activity.RESULT_OK){
                refreshDetail();
            }
            if (resultCode == Activity.RESULT_CANCELED) {

                refreshDetail();
            }
        }
    }

    //Comments loaded using this method
    public void getCommentbyApp(final String urlOfPost, int offset) {
        // The endpoint URL is built by concatenation, with the post URL inserted unencoded and the
        // offset appended, then logged and passed to getComments.
        Log.e("commenturl", "https://api.comments.example/wp-json/v2/androidapp/get_apk_comments?apk_url=" + urlOfPost + "&offset=" + offset);
        call = RestClientComment.getRetrofitClient().getApiInterface().getComments("https://api.comments.example/wp-json/v2/androidapp/get_apk_comments?apk_url=" + urlOfPost + "&offset=" + offset);
        try {
            call.enqueue(new Callback<List<Comment>>() {
                @Override
                public void onResponse(Call<List<Comment>> call, final Response<List<Comment>> response) {
                    // Unsuccessful responses and failures change nothing, leaving the list as it
                    // was.
                    if (response.isSuccessful()){
                        try{

                            // An empty or null body makes the size or get(0) calls below throw,
                            // which the catch turns into hiding load more.
                            commentsData = response.body();
                            Log.e("commentssize", String.valueOf(commentsData.size()));
                            List<Comment> topLevelComments = topLevelComments(commentsData);


                            if(commentsData.get(0).getFlag() == 1) { //checking if Json returned data with comments

                                if(firstTime) {

                                    // On the first page, fewer than 15 top-level comments triggers
                                    // another fetch at offset+15 right away; e.g. 15 items of
                                    // which 9 are replies leave 6 top-level, so offset 15 is
                                    // requested too. firstTime is cleared before that answer
                                    // arrives, so it gets appended to the adapter built here.
                                    if(topLevelComments.size() >= 15){
                                        loadMore.setVisibility(View.VISIBLE);
                                    }
                                    else{

                                        loadMore.setVisibility(View.VISIBLE);

                                        position += 15;
                                        getCommentbyApp(urlOfPost, position);
                                    }
                                    firstTime = false;

                                    commentLayout.setVisibility(View.VISIBLE);
                                    adapter = new RecyclerAdapter_comments(topLevelComments,getContext());
                                    recyclerView.setAdapter(adapter);

                                }

                                else {

                                    commentLayout.setVisibility(View.VISIBLE);

                                    // Later pages append their top-level comments; a page with
                                    // only replies fetches the next 15 at once, and this repeats
                                    // until a page brings top-level comments, a flag other than 1,
                                    // an error or a failed request.
                                    if (topLevelComments.size() > 0) {

                                        adapter.commentsData.addAll(topLevelComments);
                                        adapter.notifyDataSetChanged();

                                    }
                                    else{
                                        position += 15;
                                        getCommentbyApp(urlOfPost, position);
                                    }

                                }


                            }
                            else if (firstTime) {
                                // Only a first page without comments hides the list; a later one
                                // keeps the comments already shown.
                                commentLayout.setVisibility(View.GONE);

                            }
                        }
                        catch (Exception e){
                            // Any exception while reading the page, including an empty list, hides
                            // load more.
                            loadMore.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onFailure(Call<List<Comment>> call, Throwable t) {

                }
            });



        }catch (Exception e){
            // Only exceptions thrown while enqueueing land here; errors inside the callback are
            // handled there.
            e.printStackTrace();
            commentLayout.setVisibility(View.GONE);

        }

    }

    //Shows the dialog for editing the logged in user's comment

    public void updateComment(String comment, Integer rating, final Integer comID, final Integer upUid, final String token){


        // The dialog is prefilled with the user's current text and rating; validation runs on each
        // tap, and the dialog closes as soon as the update request is sent, before its result is
        // known.
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.popup_edit);
        dialog.setTitle("Update Comment Please");


        final EditText editComment = dialog.findViewById(R.id.edit_comment);
        final RatingBar editRating = dialog.findViewById(R.id.edit_rating);
        Button updateComment = dialog.findViewById(R.id.update_comment);

        editComment.setText(comment);
        editRating.setRating(rating);

        dialog.show();

        updateComment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {



                String reviewMsg = editComment.getText().toString();
                // Both a non-empty text and a non-zero rating are required before the edit is
                // sent; otherwise the dialog stays open with a toast.
                Float ratings = editRating.getRating();
                if(reviewMsg.isEmpty() || ratings == 0){
                    String msg = "Please Fill All Fields";
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

                }

                else {


                    editedComment(comID, upUid, reviewMsg, ratings,token);
                    dialog.dismiss();
                }

            }
        });
    }



    /**
     * Keeps comments whose parent is 0 in their original order and drops the rest, e.g. parents 0,
     * 5, 0 keep the first and third; an empty list gives an empty result.
     */
    public static List<Comment> topLevelComments (List<Comment> comments) {
        List<Comment> topLevel = new ArrayList<>();
        for (int i = 0; i < comments.size(); i++){
            if(comments.get(i).getParent() == 0){
                topLevel.add(comments.get(i));
            }
        }

        return topLevel;
    }




    public void checkComment(String url, Integer userID){

        // Asks a per-user endpoint for this user's own comment on the URL; only the first returned
        // item is used.
        Call<List<Comment>> call = RestClientComment.getRetrofitClient().getApiInterface().getComments("https://api.comments.example/wp-json/v2/androidapp/get_apk_comments_for_user/?apk_url="+url+"&user_id="+userID);

        try {

            call.enqueue(new Callback<List<Comment>>() {
                @Override
                public void onResponse(Call<List<Comment>> call, final Response<List<Comment>> response) {
                    if (response.isSuccessful()){
                        try {
                            commentsData = response.body();
                            // Flag 1 means the user has already commented: their card is shown,
                            // the review form hidden and the list section made visible. Any
                            // exception here, such as an empty list, is swallowed and the form
                            // stays.
                            if(commentsData.get(0).getFlag() == 1){

                                // Only a list not built yet counts as first, so a page asked for
                                // before this answer is still appended.
                                firstTime = adapter == null;

                                userCommentCard.setVisibility(View.VISIBLE);
                                reviewUI.setVisibility(View.GONE);
                                commentLayout.setVisibility(View.VISIBLE);
                                uNameTop.setText(commentsData.get(0).getCommentAuthor()); //logged in user name
                                uCommentTop.setText(commentsData.get(0).getCommentContent()); //logged in user comment
                                // The token is read from preferences again and, with the comment's
                                // text, rating, ids, reply URL and vote value, captured for the
                                // click handlers below.
                                final String token = sp.getString("tkn","");
                                final String commentReply = commentsData.get(0).getCommentContent(); //assigning value for comment to be replied to;
                                final Integer replyRating = commentsData.get(0).getRating(); //for rating of user comment;
                                final Integer commID = commentsData.get(0).getCommentID(); //for  comment ID of logged in user
                                final Integer userIdent = commentsData.get(0).getUserID(); //for  user ID of user
                                final String urlReply = commentsData.get(0).getUrl(); //for url for reply to user comment;
                                final String voteReply = commentsData.get(0).getCommentVoteValue();
                                String comDate1 = commentsData.get(0).getCommentDate(); //date of the user comment
                                // The server's date string is parsed with this pattern and then
                                // reformatted as day, short month name and year for the card.
                                SimpleDateFormat spf=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                Date newDate = null;
                                try {
                                    newDate = spf.parse(comDate1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                spf= new SimpleDateFormat("dd MMM yyyy");
                                String date = spf.format(newDate);

                                comDate.setText(date);




                                //click action for reply to user comment...reply generated for saved user comment
                                topCommentLayout.setOnClickListener(new View.OnClickListener(){
                                    public void onClick(View view) {

                                        // Tapping the user's comment opens the reply screen with
                                        // the comment's URL, id, text, vote value and token as
                                        // extras.
                                        Intent replyIntent = new Intent (getContext(), reply.class);
                                        replyIntent.putExtra("urlReply", urlReply);
                                        replyIntent.putExtra("comID", commID);
                                        replyIntent.putExtra("comment", commentReply);
                                        replyIntent.putExtra("vote", voteReply);
                                        replyIntent.putExtra("token", token);
                                        startActivity(replyIntent);
                                    }
                                });

                                // Click action for editing user comment on comment appeared in comments layout above review UI
                                editTop.setOnClickListener(new View.OnClickListener(){
                                    public void onClick(View view) {

                                        // Editing reuses the captured values, so the dialog starts
                                        // from the text and rating the server returned.
                                        updateComment(commentReply,replyRating, commID, userIdent, token);
                                    }
                                });

                                ratingBarTop.setRating(commentsData.get(0).getRating());
                                // The form's rating bar also shows the user's rating, and the
                                // touch listener consumes every event so that rating can't be
                                // changed by touch.
                                ratingBar.setRating(commentsData.get(0).getRating());
                                ratingBar.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        return true;
                                    }
                                });



                            }


                        }catch (Exception e){

                        }



                    }
                }

                @Override
                public void onFailure(Call<List<Comment>> call, Throwable t) {

                    // Any exception from showing the toast, such as when no context is attached,
                    // is swallowed.
                    try{
                        Toast.makeText(getContext(),"Connection Failed",Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e){

                    }

                }
            });
        }  catch (Exception e){
            e.printStackTrace();

        }
    }

    //Method for adding comment

    public void sendPost(String review, Integer id, float rating,  String url, Integer parent, String jwtString, final Context context) {


        // The comment is posted with its parent id, 0 for a top-level comment, and the token
        // prefixed with Bearer.
        Call<JsonObject> comment = RestClientComment.getRetrofitClient()
                .getApiInterface().postComment(review, id, rating, url, parent,
                        "Bearer " + jwtString);

        comment.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {

                try {
                    JsonObject postResponse = response.body();
                    // The server's msg field is toasted in both outcomes, and a success also
                    // restarts the activity so the list and checkComment's card reload. A body
                    // without msg, or a null body, ends in the generic error toast.
                    String postMsg = postResponse.get("msg").getAsString();
                    if (response.isSuccessful()) {

                        refreshDetail();
                        Toast.makeText(context, postMsg, Toast.LENGTH_SHORT).show();
                    } else {


                        Toast.makeText(context, postMsg, Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, "Some Error Occured.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Toasts here use the context captured when the post began, not getContext() at
                // callback time.
                Toast.makeText(context, "Sorry! Connection Failed.", Toast.LENGTH_SHORT).show();

            }
        });


    }


    /**
     * Writes into the static postRemark, which refers to the view from the latest onCreateView; it
     * needs a view to have been created first.
     */
    public static void showResponse(String response) {
        postRemark.setVisibility(View.VISIBLE);
        postRemark.setText(response);
    }

    /**
     * True only for a non-empty value that matches Android's Patterns.EMAIL_ADDRESS; null counts
     * as empty.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }




    private void showWorkingDialog() {
        // Shows an indeterminate progress dialog with no title; a handler on the current thread's
        // looper removes it after 500 ms, whatever the post's outcome.
        working_dialog = ProgressDialog.show(getContext(), "", "Please Wait...", true);
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        removeWorkingDialog();
                    }
                },
                500);
    }

    private void removeWorkingDialog() {
        // Clearing the field after dismissing makes a second call, from the timer or onDestroy, do
        // nothing.
        if (working_dialog != null) {
            working_dialog.dismiss();
            working_dialog = null;
        }
    }

    //for updating user comment with edited content
    public void editedComment(Integer coID, Integer uID, String upComment, Float rating, String jwt) {

        // All parameters go in the URL query: the comment text is percent-encoded with Uri.encode,
        // while the Float rating prints with a decimal, e.g. 4.0 gives rating=4.0.
        Call<List<JsonData>> call = RestClientComment.getRetrofitClient().getApiInterface().updateComment("https://api.comments.example/wp-json/v2/androidapp/edit_comment/?comment_id=" + coID + "&user_id=" + uID + "&content="+ Uri.encode(upComment)+ "&rating="+ rating, "Bearer " + jwt);


        try {
            call.enqueue(new Callback<List<JsonData>>() {
                @Override
                public void onResponse(Call<List<JsonData>> call, Response<List<JsonData>> response) {
                    if (response.isSuccessful()) {
                        try {
                            jsonDataComm = response.body();
                            // A first item whose getComMsg is 1 counts as success: firstTime is
                            // reset and the activity restarted the same way refreshDetail does.
                            // The toast below shows first, since the posted runnable only runs
                            // after this callback returns.
                            if (jsonDataComm.get(0).getComMsg() == 1){
                                firstTime = true;
                                new Handler().post(new Runnable() {
                                    public void run() {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        Intent intent = getActivity().getIntent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        getActivity().overridePendingTransition(0, 0);
                                        getActivity().finish();
                                        getActivity().overridePendingTransition(0, 0);
                                        startActivity(intent);
                                    }
                                });
                                Toast.makeText(getContext(), "Comment updated.",Toast.LENGTH_SHORT).show();
                            }
                            else {
                                Toast.makeText(getContext(), "Sorry! Comment not updated.",Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {

                        }

                    }
                }

                @Override
                public void onFailure(Call<List<JsonData>> call, Throwable t) {

                    // Connection failures only toast; the edit dialog is already closed by then.
                    Toast.makeText(getContext(), "Connection Failed",Toast.LENGTH_SHORT).show();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Restarts the host activity with its own intent. The overridePendingTransition(0, 0) calls
     * around finish() suppress the exit and enter animations. Once the user has left the screen
     * there is nothing to restart.
     */
    public void refreshDetail() {
        // Posting defers the restart until the current callback or click handling has finished.
        new Handler().post(new Runnable() {
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                // The activity's own launch intent is reused, so it reopens with the same extras.
                Intent intent = getActivity().getIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                getActivity().overridePendingTransition(0, 0);
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
    }



}
