/*
 * Declares the catalog calls as Retrofit Call objects whose JSON bodies Gson turns into the listed
 * models. A call runs only when its Call is executed or enqueued.
 */
package com.garvinix.network;

import com.garvinix.models.APKData;
import com.garvinix.models.AdsData;
import com.garvinix.models.Banner;
import com.garvinix.models.SubCategoriesList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The catalog endpoints, relative to RetrofitClient.BASE_URL. Lists come in pages of 15 from
 * offset.
 */
public interface ApiService {
    @GET("get_apks_with_offset")
    Call<List<APKData>> getAPKs(@Query("offset") int offset);

    /**
     * Same endpoint as getAPKs, with an app_type filter added to the query.
     */
    @GET("get_apks_with_offset")
    Call<List<APKData>> getAPKsWithPath(@Query("app_type") String type, @Query("offset") int offset);

    /**
     * type 12 lists the game sub-categories, 42 the app ones.
     */
    @GET("sub_categories")
    Call<SubCategoriesList> getSubCategories(@Query("type") int type);

    @GET("get_ads_status")
    Call<AdsData> getAdsData();

    @GET("related_apks")
    Call<List<APKData>> getSimilarApps(@Query("dev_parent_id") String devparentid,
                                       @Query("post_id") int appid,
                                       @Query("app_sub_cat_id") int subcatid,
                                       @Query("offset") int offset);

    @GET("older_versions")
    Call<List<APKData>> getOlderVersionsApps(@Query("post_id") int appid);

    @GET
    Call<List<Banner>> getBanners(@Url String url);
}
