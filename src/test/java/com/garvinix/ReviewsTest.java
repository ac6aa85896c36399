/*
 * Robolectric tests drive the Reviews tab of the app details screen and the reply screen against
 * the comment API that StubServerRule answers. Setup goes straight through the Retrofit interface:
 * signUp, login and post create accounts, sessions and comments, and login also writes the session
 * into the login preferences the screens read. open finds the app in the catalogue, launches its
 * details screen on the Reviews tab and keeps the tab's view in root, which view, rows, row and
 * comments all read from. Each check waits with StubServerRule.idleUntil for the asynchronous list
 * or vote to settle before asserting.
 */
package com.garvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.garvinix.activities.APKDetailsActivity;
import com.garvinix.activities.LoginActivity;
import com.garvinix.activities.reply;
import com.garvinix.adapters.RecyclerAdapter_comments;
import com.garvinix.fragments.Comments;
import com.garvinix.models.APKData;
import com.garvinix.models.Comment;
import com.garvinix.network.ApiInterfaceComments;
import com.garvinix.network.RestClientComment;
import com.garvinix.network.RetrofitClient;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Reviews tab of the details screen and the reply screen. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Base of the comment endpoints, called here with full URLs; APK and CASTLE are app page URLs
     * used as comment keys, and CASTLE's app starts with one review.
     */
    private static final String API = "https://api.comments.example/wp-json/v2/androidapp/";
    private static final String APK = "https://www.samplestore.example/apk/";
    private static final String CASTLE = APK + "castle-quest/";
    /**
     * host is the details activity from the latest open and root the Comments fragment's view
     * inside it; each open replaces both.
     */
    private AppCompatActivity host;
    private View root;
    /**
     * Identity from the latest login, which post and the direct postComment call send as author
     * and bearer token.
     */
    private int userId;
    private String token;

    @Test
    public void readsTopLevelReviewsWithDayMonthYearDatesAndEmptyState() throws Exception {
        open(CASTLE);
        // rows counts adapter items, and a hidden load more means no further page is offered.
        StubServerRule.idleUntil(() -> rows() == 1 && view(R.id.loadmore).getVisibility() == View.GONE);
        View row = row(0);
        assertEquals("demo", text(row, R.id.comName));
        assertEquals("Great update, the new chapter is huge.", text(row, R.id.comPost));
        // Day, short month, year: the same pattern today builds.
        assertEquals("02 May 2024", text(row, R.id.commentDate));
        assertEquals("0", text(row, R.id.voting_number_textview));
        assertEquals(5f, ((RatingBar) row.findViewById(R.id.rating_comment)).getRating(), 0f);
        assertEquals(View.GONE, view(R.id.reviewComment).getVisibility());

        // For an app with no comments, the list view itself is hidden.
        open(APK + "jungle-runner/");
        StubServerRule.idleUntil(() -> view(R.id.comments).getVisibility() == View.GONE);
    }

    @Test
    public void pagesOfFifteenAndLoadMoreUntilTheEnd() throws Exception {
        login("demo", "demo-pass");
        String url = APK + "sky-raiders/";
        // 20 reviews give a first page of 15 with load more visible, and the first click adds the
        // other 5; the list runs newest first, so Review 20 leads and Review 1 closes it, and a
        // further click finds nothing and hides load more.
        for (int i = 1; i <= 20; i++) {
            post(url, "Review " + i, 0);
        }
        open(url);
        StubServerRule.idleUntil(() -> rows() == 15 && view(R.id.loadmore).getVisibility() == View.VISIBLE);
        view(R.id.loadmore).performClick();
        StubServerRule.idleUntil(() -> rows() == 20);
        assertEquals("Review 20", comments().get(0).getCommentContent());
        assertEquals("Review 1", comments().get(19).getCommentContent());
        view(R.id.loadmore).performClick();
        StubServerRule.idleUntil(() -> view(R.id.loadmore).getVisibility() == View.GONE);
        assertEquals(20, rows());
    }

    @Test
    public void repliesAreLeftOutAndAShortPageFetchesTheNext() throws Exception {
        String url = sixteenReviewsAndFourRepliesOnTheSecondPage();
        // Logged out, so only the list is asked for.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Activity.MODE_PRIVATE).edit().clear().commit();
        open(url);
        // The server's first page of 15 holds the 4 newest items, which are the replies, plus
        // Reviews 16 down to 6; dropping the replies leaves 11 rows, short of 15, so offset 15 is
        // fetched and adds Reviews 5 to 1, giving 16.
        StubServerRule.idleUntil(() -> rows() == 16);
        for (Comment c : comments()) {
            // A parent of 0 marks a top-level comment, which is what post sends for reviews.
            assertEquals(0, (int) c.getParent());
        }
        assertEquals("Review 1", comments().get(15).getCommentContent());
    }

    /** Logged in as demo: 16 reviews, and 4 replies to the oldest, which the second page holds. */
    private String sixteenReviewsAndFourRepliesOnTheSecondPage() throws Exception {
        login("demo", "demo-pass");
        String url = APK + "dungeon-delve/";
        for (int i = 1; i <= 16; i++) {
            post(url, "Review " + i, 0);
        }
        // With 16 reviews stored newest first, offset 15 returns only Review 1, the oldest, and
        // its id becomes the replies' parent.
        int first = api().getComments(API + "get_apk_comments?apk_url=" + url + "&offset=15").execute().body().get(0).getCommentID();
        for (int i = 0; i < 4; i++) {
            post(url, "Reply " + i, first);
        }
        return url;
    }

    @Test
    public void myCommentAnsweringAfterTheFirstPageKeepsItLoggedIn() throws Exception {
        String url = sixteenReviewsAndFourRepliesOnTheSecondPage();
        // The own-comment lookup and the next page are held, so they answer in this order.
        CompletableFuture<Void> mine = new CompletableFuture<>();
        CompletableFuture<Void> next = new CompletableFuture<>();
        // Reflection swaps RestClientComment's static apiInterface for one whose interceptor
        // blocks each own-comment request until mine completes and each second-page request until
        // next completes; other requests pass at once.
        Field client = RestClientComment.class.getDeclaredField("apiInterface");
        client.setAccessible(true);
        // Kept so the finally block can put the shared client back for later tests.
        Object plain = client.get(null);
        client.set(null, new Retrofit.Builder().baseUrl(RestClientComment.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    String asked = chain.request().url().toString();
                    (asked.contains("for_user") ? mine : asked.endsWith("offset=15") ? next : CompletableFuture.completedFuture(null)).join();
                    return chain.proceed(chain.request());
                }).build()).build().create(ApiInterfaceComments.class));
        try {
            open(url);
            // The first page has arrived, 11 rows once replies are dropped, while both held
            // requests still wait.
            StubServerRule.idleUntil(() -> rows() == 11);
            // The own-comment lookup is released first and shows the top card; the second page
            // follows and must still add its 5 reviews to a list headed by Review 16.
            mine.complete(null);
            StubServerRule.idleUntil(() -> view(R.id.card_viewTop).getVisibility() == View.VISIBLE);
            next.complete(null);
            StubServerRule.idleUntil(() -> rows() != 11);
            assertEquals(16, rows());
            assertEquals("Review 16", comments().get(0).getCommentContent());
        } finally {
            // Completing both futures again does nothing if they are already done, and frees any
            // request still blocked when an assertion failed.
            mine.complete(null);
            next.complete(null);
            client.set(null, plain);
        }
    }

    @Test
    public void postsAReviewWithRatingAndShowsItAsMine() throws Exception {
        login("demo", "demo-pass");
        String url = APK + "jungle-runner/";
        open(url);
        StubServerRule.idleUntil(() -> view(R.id.comments).getVisibility() == View.GONE);
        ((EditText) view(R.id.reviewComment)).setText("Fast and fun.");
        ((RatingBar) view(R.id.ratingBar)).setRating(4);
        // Taken before posting, so a date that rolls over at midnight still matches either before
        // or today().
        String before = today();
        view(R.id.postReview).performClick();
        Intent restart = restarted();
        assertEquals("Comment posted successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(host.getComponentName(), restart.getComponent());
        // A successful post restarts the same details activity with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        open(url);
        // Reopened, the screen shows the own review in the top card with its text, 4 stars and
        // date, and hides the write-review layout.
        StubServerRule.idleUntil(() -> view(R.id.card_viewTop).getVisibility() == View.VISIBLE && rows() == 1);
        assertEquals("Fast and fun.", text(root, R.id.comPostTop));
        assertEquals(4f, ((RatingBar) view(R.id.rating_commentTop)).getRating(), 0f);
        assertTrue(List.of(before, today()).contains(text(root, R.id.commentDateTop)));
        assertEquals(View.GONE, view(R.id.reviewLayout).getVisibility());
    }

    @Test
    public void aReviewAnsweredAfterLeavingTheScreenRestartsNothing() throws Exception {
        login("demo", "demo-pass");
        open(APK + "jungle-runner/");
        StubServerRule.idleUntil(() -> view(R.id.comments).getVisibility() == View.GONE);
        ((EditText) view(R.id.reviewComment)).setText("Fast and fun.");
        ((RatingBar) view(R.id.ratingBar)).setRating(4);
        view(R.id.postReview).performClick();
        // Finished and destroyed before the post answers: the toast still appears, but nothing is
        // started from the destroyed screen.
        host.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(host);
        StubServerRule.idleUntil(() -> "Comment posted successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void emptyTextOrMissingRatingIsRefused() throws Exception {
        login("demo", "demo-pass");
        open(APK + "jungle-runner/");
        // Both refusals are checked without waiting: empty text first, then text with no rating,
        // each message shown in the remarks view.
        view(R.id.postReview).performClick();
        assertEquals("Please Fill All Fields.", text(root, R.id.postRemarks));
        ((EditText) view(R.id.reviewComment)).setText("No stars");
        view(R.id.postReview).performClick();
        assertEquals("Please Rate!!", text(root, R.id.postRemarks));

        open(CASTLE);
        StubServerRule.idleUntil(() -> view(R.id.card_viewTop).getVisibility() == View.VISIBLE);
        view(R.id.editCommentTop).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.edit_comment)).setText("");
        // In the edit popup an empty text gives a toast, this time without a trailing period, and
        // the popup stays open.
        popup.findViewById(R.id.update_comment).performClick();
        assertEquals("Please Fill All Fields", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
    }

    @Test
    public void editsMyReviewThroughThePopup() throws Exception {
        login("demo", "demo-pass");
        open(CASTLE);
        StubServerRule.idleUntil(() -> view(R.id.card_viewTop).getVisibility() == View.VISIBLE);
        assertEquals("demo", text(root, R.id.comNameTop));
        assertEquals("02 May 2024", text(root, R.id.commentDateTop));
        assertEquals(View.GONE, view(R.id.reviewLayout).getVisibility());
        view(R.id.editCommentTop).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText edit = popup.findViewById(R.id.edit_comment);
        assertEquals("Great update, the new chapter is huge.", edit.getText().toString());
        edit.setText("Even better after the patch.");
        ((RatingBar) popup.findViewById(R.id.edit_rating)).setRating(3);
        popup.findViewById(R.id.update_comment).performClick();
        assertEquals(host.getComponentName(), restarted().getComponent());
        assertEquals("Comment updated.", ShadowToast.getTextOfLatestToast());
        // Reads the stored review straight from the server to confirm the new text and the rating
        // of 3.
        Comment mine = api().getComments(API + "get_apk_comments_for_user/?apk_url=" + CASTLE + "&user_id=1").execute().body().get(0);
        assertEquals("Even better after the patch.", mine.getCommentContent());
        assertEquals(3, (int) mine.getRating());
    }

    @Test
    public void votesFollowTheServerAndKeepTheListTopLevel() throws Exception {
        // A second account votes on demo's review; each count comes from the server's answer, 1
        // after the up vote and -1 after the down vote, and the list still has one top-level row.
        signUp("erin");
        login("erin", "erin-pass");
        open(CASTLE);
        StubServerRule.idleUntil(() -> rows() == 1 && view(R.id.loadmore).getVisibility() == View.GONE);
        row(0).findViewById(R.id.vote_up_button).performClick();
        StubServerRule.idleUntil(() -> "1".equals(text(row(0), R.id.voting_number_textview)));
        assertEquals("Message : Vote recorded.", ShadowToast.getTextOfLatestToast());
        row(0).findViewById(R.id.vote_down_button).performClick();
        StubServerRule.idleUntil(() -> "-1".equals(text(row(0), R.id.voting_number_textview)));
        assertEquals(1, rows());
    }

    @Test
    public void reboundRowsShowOtherUsersCardsAndRatings() throws Exception {
        String url = APK + "ninja-path/";
        signUp("erin");
        login("erin", "erin-pass");
        // Posting order gives this newest-first list: Newest (other user), Mine (demo), Rated, No
        // stars, Older, Oldest; No stars goes through postComment with rating 0 because post
        // always sends 4.
        post(url, "Oldest", 0);
        post(url, "Older", 0);
        assertTrue(api().postComment("No stars", userId, 0, url, 0, "Bearer " + token).execute().isSuccessful());
        post(url, "Rated", 0);
        login("demo", "demo-pass");
        post(url, "Mine", 0);
        login("erin", "erin-pass");
        post(url, "Newest", 0);
        login("demo", "demo-pass");
        open(url);
        StubServerRule.idleUntil(() -> rows() == 6 && view(R.id.loadmore).getVisibility() == View.GONE);
        // The vote reloads the list, so every row is bound again on a holder of another row.
        row(0).findViewById(R.id.vote_up_button).performClick();
        StubServerRule.idleUntil(() -> "1".equals(text(row(0), R.id.voting_number_textview)));
        // Row 0 is another user's review and shows its card, row 1 is demo's own and hides its
        // card, row 2 is rated and shows stars, and row 3, with rating 0, hides them.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.card_view).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.card_view).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.rating_comment).getVisibility());
        assertEquals(View.GONE, row(3).findViewById(R.id.rating_comment).getVisibility());
    }

    @Test
    public void loggedOutPostingLeadsToLoginAndVotingIsRefused() throws Exception {
        // No login is stored: a vote only gives a toast, and posting opens login.
        open(CASTLE);
        StubServerRule.idleUntil(() -> rows() == 1);
        row(0).findViewById(R.id.vote_up_button).performClick();
        assertEquals("Please login to vote!", ShadowToast.getTextOfLatestToast());
        view(R.id.postReview).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        row(0).findViewById(R.id.replyComment).performClick();
        reply screen = Robolectric.buildActivity(reply.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Logged out, the reply screen hides its send button.
        assertEquals(View.GONE, screen.findViewById(R.id.replyButton).getVisibility());
        screen.findViewById(R.id.vote_up_button).performClick();
        assertEquals("Please login to vote!", ShadowToast.getTextOfLatestToast());
        // The stored vote value on the server is still 0 after the refused vote.
        assertEquals("0", api().getComments(API + "get_apk_comments?apk_url=" + CASTLE + "&offset=0").execute().body().get(1).getCommentVoteValue());
    }

    @Test
    public void repliesToAComment() throws Exception {
        login("demo", "demo-pass");
        open(CASTLE);
        StubServerRule.idleUntil(() -> rows() == 1);
        row(0).findViewById(R.id.replyComment).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        reply screen = Robolectric.buildActivity(reply.class, intent).setup().get();
        assertEquals("Great update, the new chapter is huge.", text(screen.getWindow().getDecorView(), R.id.reply_comment));
        // The reply count loads asynchronously from the server.
        StubServerRule.idleUntil(() -> "Replies (1)".equals(text(screen.getWindow().getDecorView(), R.id.replyHeader)));
        ((EditText) screen.findViewById(R.id.writeReply)).setText("Use the fire arrows.");
        screen.findViewById(R.id.replyButton).performClick();
        StubServerRule.idleUntil(() -> "Comment posted successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // After posting, the reply screen starts itself again; a new screen built from the first
        // intent shows 2 replies, with the new one at position 1, after the existing reply.
        assertEquals(reply.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        reply again = Robolectric.buildActivity(reply.class, intent).setup().get();
        StubServerRule.idleUntil(() -> "Replies (2)".equals(text(again.getWindow().getDecorView(), R.id.replyHeader)));
        RecyclerView list = again.findViewById(R.id.reply_Recyclerview);
        assertEquals("Use the fire arrows.", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.text_Replies));
    }

    @Test
    public void votesOnMyCommentAndOnAReplyInTheReplyScreen() throws Exception {
        login("demo", "demo-pass");
        open(CASTLE);
        StubServerRule.idleUntil(() -> view(R.id.card_viewTop).getVisibility() == View.VISIBLE);
        // Tapping the top card opens the reply screen for the own review, whose vote count starts
        // at 0.
        view(R.id.mainlayoutTop).performClick();
        reply screen = Robolectric.buildActivity(reply.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View decor = screen.getWindow().getDecorView();
        assertEquals("0", text(decor, R.id.voting_number_textview));
        StubServerRule.idleUntil(() -> "Replies (1)".equals(text(decor, R.id.replyHeader)));
        screen.findViewById(R.id.vote_up_button).performClick();
        StubServerRule.idleUntil(() -> "1".equals(text(decor, R.id.voting_number_textview)));

        RecyclerView list = screen.findViewById(R.id.reply_Recyclerview);
        // The reply at position 0 has its own vote buttons, and its count follows the server to
        // -1.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vote_down_button).performClick();
        StubServerRule.idleUntil(() -> "-1".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.voting_number_textview)));
    }

    /** Opens the app's details screen, as its rows do, on the Reviews tab. */
    private void open(String url) throws Exception {
        // Reads catalogue pages 15 apps at a time until one has exactly this APK URL, so the URL
        // must be in the catalogue.
        APKData apk = null;
        for (int offset = 0; apk == null; offset += 15) {
            for (APKData a : RetrofitClient.apiService.getAPKs(offset).execute().body()) {
                apk = url.equals(a.getApkUrl()) ? a : apk;
            }
        }
        host = Robolectric.buildActivity(APKDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), APKDetailsActivity.class).putExtra("apk", apk)).setup().get();
        ((ViewPager) host.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Selecting tab 1 and idling lets the pager attach the Comments fragment, whose view
        // becomes root; other fragments leave root as it was.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : host.getSupportFragmentManager().getFragments()) {
            root = tab instanceof Comments ? tab.getView() : root;
        }
    }

    /**
     * Polls until the host has started an activity, then returns that intent, removing it from the
     * queue.
     */
    private Intent restarted() {
        Intent[] started = new Intent[1];
        StubServerRule.idleUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return started[0];
    }

    private View view(int id) {
        return root.findViewById(id);
    }

    private List<Comment> comments() {
        // Reads the adapter's commentsData list directly, in display order.
        return ((RecyclerAdapter_comments) ((RecyclerView) view(R.id.comment_recycler_view)).getAdapter()).commentsData;
    }

    private int rows() {
        RecyclerView list = (RecyclerView) view(R.id.comment_recycler_view);
        // -1 before any adapter is set, so a wait on a count cannot pass early on an empty 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private View row(int position) {
        return ((RecyclerView) view(R.id.comment_recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String today() {
        // Same day, short month, year pattern as the listed dates, in the default locale.
        return new SimpleDateFormat("dd MMM yyyy").format(new Date());
    }

    private static ApiInterfaceComments api() {
        // The app's shared comment client, so requests made here go to the same server as the
        // screens' requests.
        return RestClientComment.getRetrofitClient().getApiInterface();
    }

    private static void signUp(String name) throws Exception {
        // Only runs the request; the login that follows needs the account to exist.
        api().registerUser(API + "apksignup/", name, name + "@mail.example", name + "-pass").execute();
    }

    private void login(String name, String password) throws Exception {
        // Gets a token for the account, then stores logged, myString, uNumber and tkn in the login
        // preferences the screens read; commit writes them at once.
        JsonObject o = api().checkLogin("https://api.appcatalog.example/wp-json/jwt-auth/v1/token", name, password).execute().body();
        userId = o.get("user_id").getAsInt();
        token = o.get("token").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Activity.MODE_PRIVATE).edit()
                .putBoolean("logged", true).putString("myString", name).putInt("uNumber", userId)
                .putString("tkn", token).commit();
    }

    private void post(String url, String content, int parent) throws Exception {
        // Every post is rated 4; a parent of 0 makes it a top-level review and a comment id makes
        // it a reply to that comment; a failed request fails the test.
        assertTrue(api().postComment(content, userId, 4, url, parent, "Bearer " + token).execute().isSuccessful());
    }
}
