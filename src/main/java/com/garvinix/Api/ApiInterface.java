/*
 * Declares the Retrofit endpoints that ApiCallComment turns into its shared ApiInterface proxy.
 * Each method returns a Call that the caller must enqueue or execute. Methods taking @Url get
 * their full address from the caller. Methods with relative paths resolve against the client's
 * base URL, while getResult carries an absolute URL. Calls that need authentication take the token
 * as an Authorization header argument.
 */
package com.garvinix.Api;

import com.garvinix.Pojo.BannerResponse;
import com.garvinix.Pojo.CommentVoteResponse;
import com.garvinix.Pojo.Json;
import com.garvinix.Pojo.JsonData;
import com.garvinix.Pojo.SubCategory;
import com.garvinix.Pojo.commentsPojo;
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

    @GET
    Call<List<Json>> getAll(@Url String url);

    @GET
    Call<List<commentsPojo>> getComments(@Url String cmtURL);

    @GET
    Call<JsonObject> getavgRating(@Url String ratingUrl);

    /**
     * An absolute URL in the annotation overrides the Retrofit base URL. All fields travel as
     * query parameters, not as a body.
     */
    @POST("https://api-c.sample-store.example/wp-json/v2/androidapp/apkcomment")
    Call<JsonObject> getResult(@Query("content") String content,
                               @Query("user_id") Integer user_id,
                               @Query("rating") float rating,
                               @Query("url") String appUrl,
                               @Query("parent") Integer parentId,
                               @Header("Authorization") String authToken);

    /**
     * The header is fixed here, yet the method sends no body. The values go in the query.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("commentupdown")
    Call<CommentVoteResponse> voteComment(@Query("user_id") Integer user_id,
                                          @Query("comment_id") Integer comment_id,
                                          @Query("vote") Integer vote,
                                          @Header("Authorization") String authToken);
    @POST
    Call<List<JsonData>> registerUser(@Url String regURL);

    @POST
    Call<JsonObject> checkLogin(@Url String logCheckURL);
    // GET endpoint for banner images url
    @GET("app_top_banner")
    Call<ArrayList<BannerResponse>> getBanners();

    @POST
    Call<List<JsonData>> updateComment(@Url String updateCMTURL, @Header("Authorization") String authToken);

    /**
     * The type filter is fixed in the path, so each method always asks for one category set.
     */
    @GET("sub_categories?type=42")
    Call<List<SubCategory>> getSubCategoriesApps();

    @GET("sub_categories?type=12")
    Call<List<SubCategory>> getSubCategoriesGames();

}
