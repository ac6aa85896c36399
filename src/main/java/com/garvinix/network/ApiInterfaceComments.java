/*
 * Declares the Retrofit calls for app lists, comments, ratings, login, registration, posting and
 * voting, and RestClientComment turns it into a live implementation. Each method only returns a
 * Call, and nothing is sent until the caller runs execute or enqueue on it. Methods that take @Url
 * use the address passed in, resolved against the base URL when that address is relative.
 */
package com.garvinix.network;

import com.garvinix.models.APKData;
import com.garvinix.models.Comment;
import com.garvinix.models.CommentVoteResponse;
import com.garvinix.models.JsonData;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterfaceComments {
    @GET
    Call<List<APKData>> getAll(@Url String url);

    @GET
    Call<List<Comment>> getComments(@Url String url);

    @GET
    Call<JsonObject> getavgRating(@Url String url);

    @FormUrlEncoded
    @POST
    Call<JsonObject> checkLogin(@Url String url, @Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST
    Call<List<JsonData>> registerUser(@Url String url, @Field("name") String name, @Field("email") String email,
                                      @Field("password") String password);

    @POST
    Call<List<JsonData>> updateComment(@Url String url, @Header("Authorization") String auth);

    /**
     * The absolute address here overrides the base URL. Retrofit drops null query values, so a
     * null parent omits the parent parameter, and rating is sent as its float text, so 4.5 gives
     * rating=4.5.
     */
    @POST("https://api.comments.example/wp-json/v2/androidapp/apkcomment")
    Call<JsonObject> postComment(@Query("content") String content,
                               @Query("user_id") Integer user_id,
                               @Query("rating") float rating,
                               @Query("url") String appurl,
                               @Query("parent") Integer parent,
                               @Header("Authorization") String auth);

    /**
     * This relative path resolves against BASE_URL to .../androidapp/commentupdown, which works
     * because BASE_URL ends with a slash.
     */
    @POST("commentupdown")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<CommentVoteResponse> voteComment(
                                          @Query("user_id") Integer user_id,
                                          @Query("comment_id") Integer comment_id,
                                          @Query("vote") Integer vote,
                                          @Header("Authorization") String auth
                                                );
}
