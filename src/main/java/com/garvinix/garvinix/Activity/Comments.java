/*
 * A screen section that lists the comments for one app page and lets a signed-in user post, rate,
 * view and edit their own comment. onCreateView reads the sign-in state from the "login" shared
 * preferences. When signed in, it starts checkComment to fetch the user's own comment and wires
 * the post button to sendPost; when signed out, the button opens loginActivity for a result. In
 * both cases it loads the public list through getCommentbyApp in pages of 15, appending further
 * pages from the load-more control. The fields firstTime, position, adapter and commentsData are
 * shared by the asynchronous callbacks. A successful post, a successful edit or a return from
 * login restarts the hosting activity, which rebuilds everything.
 */
package com.garvinix.garvinix.Activity;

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
import com.garvinix.garvinix.Adapter.RecyclerAdapter_comments;
import com.garvinix.garvinix.Api.ApiCall;
import com.garvinix.garvinix.Api.ApiInterface;
import com.garvinix.garvinix.Pojo.JsonData;
import com.garvinix.garvinix.Pojo.commentsPojo;
import com.garvinix.garvinix.Utils.SingletonClass;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs a "version" argument read in onCreate and a "urlPost" argument read in onCreateView, so
 * the arguments must be set before the fragment is attached.
 */
public class Comments extends Fragment {

    View myfragmentview;
    RecyclerView recyclerView;
    TextView commentHeader;
    TextView loadMore;
    LinearLayout commentLayout;
    EditText email, name, review;
    LinearLayout reviewUI;
    Button postReview;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Returns true only for non-empty text that matches Android's built-in email pattern; an empty
     * or null value gives false.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private RecyclerAdapter_comments adapter;
    /**
     * Overwritten by every list response, from both checkComment and getCommentbyApp, so it only
     * holds the most recent body.
     */
    public List<commentsPojo> jsonDataReview;
    List<commentsPojo> commentsData;
    ApiInterface apiInterface,apiInterfaceReview;
    Call<List<commentsPojo>> call;
    List<JsonData> jsonDataComm;
    /**
     * Stays true until the first page of the main list builds the adapter; after that, pages are
     * appended. checkComment and editedComment set it back to true.
     */
    public boolean firstTime = true;
    /**
     * Static so the static showResponse can reach it; it points at the view from the most recent
     * onCreateView.
     */
    static TextView postRemark;
    private PopupWindow popUp;

    RatingBar ratingBar;
    String versionCheck;
    static TextView onlineStatus;
    /**
     * Set by showWorkingDialog and cleared by removeWorkingDialog, which also runs on destroy.
     */
    ProgressDialog working_dialog;
    CardView card_viewC;

    TextView uNameTop;
    TextView uCommentTop,editTop,replyTop;
    LinearLayout topCommentLayout;
    RatingBar ratingBarTop;
    SharedPreferences sp;
    TextView comDate;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Compared later against "old" and "new"; with any other value, a click on post with both
        // fields filled sends nothing.
        versionCheck = getArguments().getString("version");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        myfragmentview = inflater.inflate(R.layout.fragment_comments, container, false);
        // Keeps the keyboard closed when the screen opens, even though the review box is on it.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        recyclerView = (RecyclerView) myfragmentview.findViewById(R.id.comment_recycler_view);
        commentLayout = (LinearLayout)myfragmentview.findViewById(R.id.comments);
        reviewUI = (LinearLayout)myfragmentview.findViewById(R.id.reviewLayout);
        commentHeader = (TextView) myfragmentview.findViewById(R.id.commentHeader);
        loadMore = (TextView) myfragmentview.findViewById(R.id.loadmore);
        postReview = (Button) myfragmentview.findViewById(R.id.postReview);
        review = (EditText)myfragmentview.findViewById(R.id.reviewComment);
        postRemark = (TextView) myfragmentview.findViewById(R.id.postRemarks);
        onlineStatus = (TextView)myfragmentview.findViewById(R.id.logInAs);
        ratingBar = (RatingBar)myfragmentview.findViewById(R.id.ratingBar);
        card_viewC = (CardView) myfragmentview.findViewById(R.id.card_viewTop);
        topCommentLayout = (LinearLayout)myfragmentview.findViewById(R.id.mainlayoutTop);
        uNameTop = (TextView) myfragmentview.findViewById(R.id.comNameTop);
        uCommentTop = (TextView) myfragmentview.findViewById(R.id.comPostTop);
        editTop = (TextView) myfragmentview.findViewById(R.id.editCommentTop);
        comDate = (TextView) myfragmentview.findViewById(R.id.commentDateTop);
        ratingBarTop = (RatingBar)myfragmentview.findViewById(R.id.rating_commentTop);

        // Sign-in data lives under the keys "logged", "myString" (shown as the user name),
        // "uNumber" and "tkn"; a missing user number reads as 0 and a missing token as an empty
        // string.
        sp = getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean logCheck = sp.getBoolean("logged", false);

        if (logCheck) {

            if (getArguments() != null) {

                final String userName = sp.getString("myString", "");
                final Integer userID = sp.getInt("uNumber", 0);
                final String appURL = getArguments().getString("urlPost");
                final String token = sp.getString("tkn","");

                onlineStatus.setVisibility(View.VISIBLE);
                onlineStatus.setText("Logged in as "+ userName);

                review.clearFocus();

                // Runs alongside the list request started below; the two callbacks can finish in
                // either order, which is why checkComment looks at the adapter before resetting
                // firstTime.
                checkComment(appURL, userID);

                // The old version has no rating, so the bar is hidden and the post goes out with
                // whatever rating the bar holds.
                if (versionCheck.equals("old")) {
                    ratingBar.setVisibility(View.GONE);
                }

                ratingBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                      review.requestFocus();

                    }
                });

                postReview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String getreview = review.getText().toString();
                        float rating = ratingBar.getRating();

                        // A post needs review text and a stored user name; the new version also
                        // refuses a zero rating, so a user who writes text without rating only
                        // sees "Please Rate!!".
                        if (!getreview.isEmpty() && !userName.isEmpty()) {
                            if (versionCheck.equals("new")) {
                                if (rating == 0) {
                                    showResponse("Please Rate!!");
                                } else {
                                    showWorkingDialog();
                                    // Parent 0 makes this a top-level comment; the progress dialog
                                    // is started first and closes by itself after 500 ms.
                                    sendPost(getreview, userID, rating, appURL, 0,token, getContext());
                                }
                            }

                            else if(versionCheck.equals("old")){
                                showWorkingDialog();
                                sendPost(getreview, userID, rating, appURL, 0,token, getContext());
                            }
                        }

                        else{
                            // requestFocus returns whether the box took focus, and only then is
                            // the keyboard forced open over the always-hidden mode set earlier.
                            boolean isFocused = review.requestFocus();
                            if (isFocused) {
                                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            }

                            showResponse("Please Fill All Fields.");
                        }
                    }
                });
            }
        }

        else{
            // Signed-out users get no text box; the button opens login with request code 1, which
            // onActivityResult handles.
            review.setVisibility(View.GONE);

            postReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Toast.makeText(getContext(),"Please Log In to Comment.",Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(getContext(), loginActivity.class);
                    startActivityForResult(intent, 1);

                }
            });

        }

        // Nested scrolling is turned off so the list moves with its surrounding layout instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setHasFixedSize(true);

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            // The first request uses the current position, which is 0 on a fresh fragment.
            final String urlToGet = getArguments().getString("urlPost");
            getCommentbyApp(urlToGet, position);
            loadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each click moves the offset on by one page of 15, for example from 0 to 15
                    // and then to 30, counting any pages already skipped by the automatic
                    // follow-ups.
                    position = position + 15;
                    Log.i("commentPosition", String.valueOf(position));
                    getCommentbyApp(urlToGet, position);
                    // Set before the response arrives, so that page's callback appends to the
                    // adapter instead of replacing it.
                    firstTime = false;

                }
            });
        }
        return myfragmentview;
    }

    /**
     * Offset of the page requested last; both the load-more click and the automatic follow-ups in
     * getCommentbyApp move it forward.
     */
    int position = 0;

    public Comments() {
    }

    @Override
    public void onDestroy() {
        // Dismisses any progress dialog still showing so it does not outlive the fragment.
        removeWorkingDialog();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both an OK result and a cancel from login restart the activity, so the sign-in state is
        // read again whichever way login ended.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                refreshDetail();
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                refreshDetail();
            }
        }
    }

    /**
     * Requests one page of comments at the given offset and decides in its callback whether to
     * build the list, append to it, or chain another request. Each call increments the shared
     * request counter in SingletonClass for logging.
     */
    public void getCommentbyApp(String urlOfPost, int offset) {
        apiInterface = ApiCall.getClient().create(ApiInterface.class); //Initialize Retrofit
        SingletonClass.commentRequestCount++;
        Log.e("GetCommentsRequest",String.valueOf(SingletonClass.commentRequestCount));
        call = apiInterface.getComments("https://api.comments-host.example/wp-json/v2/androidapp/get_apk_comments?apk_url=" + urlOfPost + "&offset=" + offset);
        try {
            call.enqueue(new Callback<List<commentsPojo>>() {
                @Override
                public void onResponse(Call<List<commentsPojo>> call, Response<List<commentsPojo>> response) {
                    if (response.isSuccessful()) {
                        try {
                            commentsData = response.body();
                            // Replies are dropped here, so a page can hold fewer than 15
                            // displayable comments even when the server sent a full page.
                            List<commentsPojo> topLevel = topLevelComments(commentsData);

                            // Flag 1 marks a page that holds comments; any other flag on the
                            // first page hides the whole section, on a later one keeps it. An
                            // empty body makes get(0) throw, which lands in the catch below and
                            // hides load more.
                            if (commentsData.get(0).getFlag() == 1) {

                                if (firstTime) {
                                    // For example, a first page of 15 entries of which 10 are
                                    // replies leaves 5 top-level ones; that triggers an immediate
                                    // request at offset 15. firstTime is cleared below before that
                                    // response arrives, so the follow-up page appends.
                                    if (topLevel.size() >= 15) {
                                        loadMore.setVisibility(View.VISIBLE);
                                    } else {
                                        loadMore.setVisibility(View.VISIBLE);
                                        position = position + 15;
                                        getCommentbyApp(urlOfPost, position);
                                    }
                                    firstTime = false;
                                    commentLayout.setVisibility(View.VISIBLE);
                                    // The adapter is built from only the first page's top-level
                                    // comments; later pages are added to its own commentsData
                                    // list.
                                    adapter = new RecyclerAdapter_comments(topLevel, getContext());
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    commentLayout.setVisibility(View.VISIBLE);
                                    // A later page made up only of replies triggers the next
                                    // offset straight away, so the chain continues until a page
                                    // has top-level comments, a flag other than 1 or an empty
                                    // body.
                                    if (topLevel.size() > 0) {
                                        adapter.commentsData.addAll(topLevel);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        position = position + 15;
                                        getCommentbyApp(urlOfPost, position);
                                    }
                                }
                            } else if (firstTime) {
                                commentLayout.setVisibility(View.GONE);
                            }
                            }

                         catch (Exception e) {
                            loadMore.setVisibility(View.GONE);
                        }
                    }
                }
                // A network failure is ignored, and the section keeps whatever visibility it
                // already had.
                @Override
                public void onFailure(Call<List<commentsPojo>> call, Throwable t) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Reached only if enqueue itself throws; response errors are handled inside the
            // callback.
            commentLayout.setVisibility(View.GONE);
        }


    }


    /**
     * Shows a dialog filled with the current text and rating. Update needs non-empty text and a
     * non-zero rating; it then calls editedComment and closes the dialog, and otherwise the dialog
     * stays open with a toast. A null rating would throw when it is unboxed for setRating.
     */
    public void updateComment(final String comment, final Integer rating , final Integer comID,final Integer upUid,final String token) {

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.popup_edit);
        dialog.setTitle("Update Comment Please");


        final EditText editComment = (EditText)dialog.findViewById(R.id.edit_comment);
        final RatingBar editRating = (RatingBar)dialog.findViewById(R.id.edit_rating);
        Button update = (Button)dialog.findViewById(R.id.update_comment);

        editComment.setText(comment);
        editRating.setRating(rating);

        dialog.show();

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String reviewText = editComment.getText().toString();
                Float ratingEdited = editRating.getRating();
                if(!reviewText.isEmpty() && ratingEdited != 0) {
                    editedComment(comID,upUid,reviewText,ratingEdited,token);
                    dialog.dismiss();
                }
                else{
                    Toast.makeText(getContext(), "Please Fill All Fields", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Keeps comments whose parent is 0, in server order; for parents [0, 5, 0] it returns the
     * first and third items.
     */
    private List<commentsPojo> topLevelComments(List<commentsPojo> commentsData) {

        List<commentsPojo> topLevel = new ArrayList<>();

        for (int i = 0; i < commentsData.size(); i++) {

            if (commentsData.get(i).getParent() == 0)
                topLevel.add(commentsData.get(i));

        }

        return topLevel;
    }

    /**
     * Fetches the signed-in user's own comment for this app. If the first item has flag 1, it
     * fills the top card, hides the review form, shows the section and locks the rating bar. An
     * empty body, a flag other than 1 or any error leaves the form as it was.
     */
    public void checkComment(String appUrl, Integer userId) {
        Call<List<commentsPojo>> comments = ApiCall.getClient().create(ApiInterface.class)
                .getComments("https://api.comments-host.example/wp-json/v2/androidapp/get_apk_comments_for_user/?apk_url=" + appUrl + "&user_id=" + userId);
        SingletonClass.commentRequestCount++;
        Log.e("GetCommentsRequest",String.valueOf(SingletonClass.commentRequestCount));
        try {
            comments.enqueue(new Callback<List<commentsPojo>>() {
                @Override
                public void onResponse(Call<List<commentsPojo>> call, Response<List<commentsPojo>> response) {
                    if (response.isSuccessful()) {
                        try {
                            commentsData = response.body();

                            if (commentsData.get(0).getFlag() == 1) {

                                // Resets firstTime while the list has no adapter, so the main
                                // list's response builds the adapter instead of appending to a
                                // missing one. Once built, later pages keep appending to it.
                                if (recyclerView.getAdapter() == null) {
                                    firstTime = true;
                                }
                                card_viewC.setVisibility(View.VISIBLE);
                                reviewUI.setVisibility(View.GONE);
                                commentLayout.setVisibility(View.VISIBLE);
                                // Only the first item of the response is used for the user's own
                                // comment.
                                uNameTop.setText(commentsData.get(0).getCommentAuthor());
                                uCommentTop.setText(commentsData.get(0).getCommentContent());
                                // These values are captured now so the click listeners below can
                                // use them after commentsData has been replaced by other
                                // responses.
                                final String token = sp.getString("tkn","");
                                final String commentReply = commentsData.get(0).getCommentContent();
                                final Integer replyRating = commentsData.get(0).getRating();
                                final Integer commID = commentsData.get(0).getCommentID();
                                final Integer userIdent = commentsData.get(0).getUserID();
                                final String urlReply = commentsData.get(0).getUrl();
                                commentsData.get(0).getCommentContent();

                                final String originalDateString = commentsData.get(0).getCommentDate();

                                // Server dates come as "yyyy-MM-dd hh:mm:ss" and are shown as "dd
                                // MMM yyyy". A date that is missing or does not parse is shown as
                                // the server sent it.
                                SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

                                Date newDate = null;
                                try {
                                    if (originalDateString != null) {
                                        newDate = spf.parse(originalDateString);
                                    }
                                } catch (ParseException e) {
                                    // The exception is only logged; newDate stays null, so the raw
                                    // string is shown below.
                                    e.printStackTrace();
                                }

                                spf= new SimpleDateFormat("dd MMM yyyy");
                                String finalDate = newDate == null ? originalDateString : spf.format(newDate);

                                comDate.setText(finalDate);

                                // Tapping the user's comment opens the reply screen with that
                                // comment's URL, id, text and the sign-in token.
                                topCommentLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent intent = new Intent(getContext(),reply.class);
                                        intent.putExtra("urlReply",urlReply);
                                        intent.putExtra("comID",commID);
                                        intent.putExtra("comment",commentReply);
                                        intent.putExtra("token",token);
                                        startActivity(intent);
                                    }
                                });

                                // Edit opens the update dialog, prefilled with the comment's text
                                // and rating as they were when this response arrived.
                                editTop.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                                updateComment(commentReply,replyRating,commID,userIdent,token);
                                    }
                                });
                                // The form's rating bar also shows the saved rating, so it matches
                                // the comment card.
                                ratingBarTop.setRating(commentsData.get(0).getRating());
                                ratingBar.setRating(commentsData.get(0).getRating());

                                //to disable rating after successful comment
                                ratingBar.setOnTouchListener(new View.OnTouchListener() {
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return true;
                                    }
                                });

                            }
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<commentsPojo>> call, Throwable t) {
                    // Only a network failure is reported; an unsuccessful HTTP response is
                    // ignored.
                    Toast.makeText(getContext(),"Connection Failed",Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts a new comment. parentId 0 makes it a top-level comment, which matches the parent == 0
     * filter in topLevelComments. The token is sent as a Bearer authorization header.
     */
    public void sendPost(String comment, Integer user_id, float rating, String appUrl, Integer parentId,String token, Context context) {
        apiInterface = ApiCall.getClient().create(ApiInterface.class); //Initialize Retrofit
        SingletonClass.postRequestCount++;
        Log.e("SendPostRequest",String.valueOf(SingletonClass.postRequestCount));
        // The same Retrofit client factory is used as for the list requests; the counter here is
        // the separate post counter.
        Call<JsonObject> postCall = apiInterface.getResult(comment, user_id, rating, appUrl, parentId, "Bearer " + token);

        postCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // The message is read before the success check, so a missing body or a body
                    // without a "msg" field lands in the catch and shows the generic error toast.
                    String msg = response.body().get("msg").getAsString();

                    if (response.isSuccessful()) {
                        // Restarting the activity reruns checkComment and the list load, so the
                        // new comment appears and the form is replaced by the comment card.
                        refreshDetail();
                        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception E) {
                    E.printStackTrace();
                    Toast.makeText(context,"Some Error Occured.",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(context,"Sorry! Connection Failed.",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes into whichever view the static postRemark points at, so it must only run after
     * onCreateView has set that field.
     */
    public static void showResponse(String message) {

        postRemark.setVisibility(View.VISIBLE);
        postRemark.setText(message);
    }

    private void showWorkingDialog() {
        // The dialog has no title and an indeterminate spinner; it is closed after 500 ms whether
        // or not the request has finished.
        working_dialog = ProgressDialog.show(getContext(), "", "Please Wait...", true);
        // Automatically remove.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeWorkingDialog();
            }
        }, 500);
    }

    /**
     * Clearing the field after dismissing makes a second call do nothing, for example the timed
     * close followed by onDestroy.
     */
    private void removeWorkingDialog() {
        if (working_dialog != null) {
            working_dialog.dismiss();
            working_dialog = null;
        }
    }

    /**
     * Sends an edit for one comment. Only the content is URI-encoded; the Float rating is appended
     * as text, for example 4.0. A response whose first item has getComMsg() equal to 1 counts as
     * success and restarts the activity; other values show a failure toast.
     */
    public void editedComment(final Integer commentID , final Integer uid,String content, final Float rating, String token){

        Call<List<JsonData>> editCall = ApiCall.getClient().create(ApiInterface.class)
                .updateComment("https://api.comments-host.example/wp-json/v2/androidapp/edit_comment/?comment_id=" + commentID + "&user_id=" + uid + "&content="+ Uri.encode(content) +"&rating="+rating,"Bearer " + token);
        SingletonClass.commentRequestCount++;
        Log.e("CommentRequest",String.valueOf(SingletonClass.commentRequestCount));
        try {
            editCall.enqueue(new Callback<List<JsonData>>() {
                @Override
                public void onResponse(Call<List<JsonData>> call, final Response<List<JsonData>> response) {
                    if (response.isSuccessful()) {
                        try {
                            jsonDataComm = response.body();

                            if(jsonDataComm.get(0).getComMsg() == 1){

                                // A restart rebuilds the fragment, and firstTime set to true makes
                                // the first page build a new adapter.
                                firstTime = true;

                                final Handler handler = new Handler();
                                // Posting the restart to the handler lets this callback finish and
                                // show its toast before the activity is finished.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the fragment is no longer attached, there is no
                                        // activity to restart.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        // Reusing the intent that started the activity keeps its
                                        // extras, so the restarted screen loads the same page.
                                        Intent intent = getActivity().getIntent();
                                        // NO_ANIMATION together with overridePendingTransition(0,
                                        // 0) on both sides of finish makes the restart look like
                                        // an in-place refresh.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        getActivity().overridePendingTransition(0, 0);
                                        getActivity().finish();
                                        getActivity().overridePendingTransition(0, 0);
                                        startActivity(intent);
                                    }
                                });

                                Toast.makeText(getContext(),"Comment updated.",Toast.LENGTH_SHORT).show();
                            }

                            else{
                                Toast.makeText(getContext(),"Sorry! Comment not updated.",Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<List<JsonData>> call, Throwable t) {
                    Toast.makeText(getContext(),"Connection Failed",Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the hosting activity with its own intent, using the same flags and suppressed
     * transitions as the success path in editedComment. The restart is posted to the handler so
     * that the caller's toast is issued first.
     */
    public void refreshDetail() {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Once the user has left the screen there is nothing to restart.
                if (getActivity() == null) {
                    return;
                }
                Intent intent = getActivity().getIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                getActivity().overridePendingTransition(0, 0);
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
                startActivity(intent);
            }
        });
    }

}
