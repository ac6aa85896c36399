/*
 * Calls the app's Retrofit interfaces and a Volley queue directly and checks the values the app
 * parses: offset paging of a category, app details for several dev ids, sign-up and token login, a
 * comment posted with a bearer token then listed, and the developers list. The comment calls pass
 * full URLs, so the interface's base URL does not decide where they go.
 */
package com.garvinix.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garvinix.StubServerRule;
import com.garvinix.models.APKData;
import com.garvinix.models.Comment;
import com.garvinix.models.JsonData;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * The app's own network classes against the stand-in server: answers are computed from its store.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiContractTest {
    private static final String API = "https://api.comments.example/wp-json/v2/androidapp/";

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Built per test instance from the comment client; each call below passes its own absolute
     * URL.
     */
    private final ApiInterfaceComments comments = RestClientComment.getRetrofitClient().getApiInterface();

    @Test
    public void categoryPagesComeFromBothRetrofitClientForms() throws Exception {
        // Both ways of reaching the service must give the very same object.
        assertSame(RetrofitClient.apiService, RetrofitClient.INSTANCE.getApiService());
        List<APKData> first = RetrofitClient.apiService.getAPKsWithPath("action-adventure", 0).execute().body();
        List<APKData> second = RetrofitClient.INSTANCE.getApiService().getAPKsWithPath("action-adventure", 15).execute().body();
        assertEquals(15, first.size());
        // 15 apps at offset 0 and 2 at offset 15 mean the category holds 17 apps and a page holds
        // at most 15.
        assertEquals(2, second.size());
        // Every app on the page must belong to the requested category.
        for (APKData apk : first) {
            assertEquals("action-adventure", apk.getAppSubType());
        }
    }

    @Test
    public void detailsOfTwoDevIds() throws Exception {
        // The assertions expect the apps in the order the two dev_id[] values were given.
        List<APKData> apps = comments.getAll(API + "fetch_app_details?dev_id[]=30201&dev_id[]=30101").execute().body();
        assertEquals(2, apps.size());
        assertEquals("puzzle", apps.get(0).getAppSubType());
        assertEquals("Castle Quest", apps.get(1).getAppname());
    }

    @Test
    public void signUpThenLogInThenWrongPassword() throws Exception {
        List<JsonData> created = comments.registerUser(API + "apksignup/", "maria", "maria@mail.example", "s3cret").execute().body();
        assertEquals(Integer.valueOf(1), created.get(0).getStatus());
        String token = "https://api.appcatalog.example/wp-json/jwt-auth/v1/token";
        JsonObject login = comments.checkLogin(token, "maria", "s3cret").execute().body();
        assertEquals("maria", login.get("user_display_name").getAsString());
        // A 403 does not make execute() throw; Retrofit leaves the body null and puts the reply in
        // errorBody.
        Response<JsonObject> wrong = comments.checkLogin(token, "maria", "nope").execute();
        assertEquals(403, wrong.code());
        assertTrue(wrong.errorBody().string().contains("[jwt_auth] incorrect_password"));
    }

    @Test
    public void commentPostedThenListed() throws Exception {
        JsonObject login = comments.checkLogin("https://api.appcatalog.example/wp-json/jwt-auth/v1/token", "demo", "demo-pass").execute().body();
        String url = "https://www.samplestore.example/apk/block-fit/";
        // Rating 4, parent 0 for a top-level comment, and the token from the login as a Bearer
        // header.
        JsonObject posted = comments.postComment("Smooth levels", login.get("user_id").getAsInt(), 4f, url, 0,
                "Bearer " + login.get("token").getAsString()).execute().body();
        assertNotNull(posted.get("msg"));
        // The new comment is expected first in the listing at offset 0.
        List<Comment> listed = comments.getComments(API + "get_apk_comments?apk_url=" + url + "&offset=0").execute().body();
        assertEquals("Smooth levels", listed.get(0).getCommentContent());
        assertEquals(Integer.valueOf(4), listed.get(0).getRating());
        assertEquals(Integer.valueOf(0), listed.get(0).getParent());
    }

    @Test
    public void developersListThroughVolley() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        Volley.newRequestQueue(RuntimeEnvironment.getApplication()).add(new StringRequest(
                "https://apps.example/wp-json/v2/androidapp/get_developers", answer::set, error -> answer.set(error.toString())));
        StubServerRule.idleUntil(() -> answer.get() != null);
        // allapps holds a JSON array encoded as a string, so it is parsed a second time.
        JSONArray apps = new JSONArray(new JSONArray(answer.get()).getJSONObject(0).getString("allapps"));
        assertEquals("30101", apps.getJSONObject(1).getString("Castle Quest"));
    }
}
