/*
 * Declares the Retrofit endpoints the app calls: sub-category lists, app lists, banners, comments
 * with ratings and votes, login and registration. Relative paths resolve against
 * ApiCallComment.BASE_URL, @Url methods take a full address from the caller, and a @POST with an
 * absolute address ignores the base.
 */
package com.garvinix.garvinix.Api;

import com.garvinix.garvinix.Pojo.BannerResponse;
import com.garvinix.garvinix.Pojo.CommentVoteResponse;
import com.garvinix.garvinix.Pojo.Json;
import com.garvinix.garvinix.Pojo.JsonData;
import com.garvinix.garvinix.Pojo.SubCategory;
import com.garvinix.garvinix.Pojo.commentsPojo;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    @GET("sub_categories?type=12")
    Call<List<SubCategory>> getSubCategoriesGames();

    @GET("sub_categories?type=42")
    Call<List<SubCategory>> getSubCategoriesApps();


    /**
     * The caller builds the whole request address, query included; the response is parsed into a
     * list of Json items.
     */
    @GET
    Call<List<Json>> getAll(@Url String url);

    @GET("app_top_banner")
    Call<ArrayList<BannerResponse>> getBanners();

    @GET
    Call<List<commentsPojo>> getComments(@Url String url);

    @GET
    Call<JsonObject> getavgRating(@Url String url);

    /**
     * Every field travels as a URL query parameter, not in a body; Retrofit leaves a null user_id
     * or parent out of the query, but rating is a primitive and is always sent.
     */
    @POST("https://api.appcatalog.example/wp-json/v2/androidapp/apkcomment")
    Call<JsonObject> getResult(@Query("content") String comment,
                               @Query("user_id") Integer logged_in_user_id,
                               @Query("rating") float rating,
                               @Query("url") String url,
                               @Query("parent") Integer parent,
                               @Header("Authorization") String postToken
    );

    /**
     * The header is sent although the request has no body; the ids and the vote go in the query
     * string.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("commentupdown")
    Call<CommentVoteResponse> voteComment(@Query("user_id") Integer logged_in_user_id,
                                          @Query("comment_id") Integer comment_id,
                                          @Query("vote") Integer vote,
                                          @Header("Authorization") String postToken);

    @POST
    Call<List<JsonData>> updateComment(@Url String url,
                                       @Header("Authorization") String postToken
    );

    @POST
    Call<JsonObject> checkLogin(@Url String url);

    @POST
    Call<List<JsonData>> registerUser(@Url String url);
}
