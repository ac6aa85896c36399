/*
 * A Gson model for one APK entry. @SerializedName maps each JSON key to a property whose name may
 * differ, as "json" is read into appdetails. Keys missing from the JSON leave their property null.
 * Serializable lets instances be stored in Bundle or Intent extras.
 */
package com.garvinix.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
class APKData (

    @SerializedName("id") var id : Int? = null,
    @SerializedName("apk_url") var apkUrl : String? = null,
    @SerializedName("title") var title : String? = null,
    @SerializedName("img") var img : String? = null,
    @SerializedName("json") var appdetails : String? = null,
    @SerializedName("whats_new") var whatsNew : String? = null,
    @SerializedName("app_description_v2") var appDescriptionV2 : String? = null,
    @SerializedName("download_link_for_apk_new") var downloadLinkForApkNew : String? = null,
    @SerializedName("developer") var developer : String? = null,
    @SerializedName("appname") var appname : String? = null,
    @SerializedName("dev_parent_id") var devParentId : Int? = null,
    @SerializedName("app_type") var appType : String? = null,
    @SerializedName("app_sub_type") var appSubType : String? = null,
    @SerializedName("app_sub_cat_id") var appSubCatId : Int? = null,
    @SerializedName("status") var status : Int? = null,
    @SerializedName("android_app_interstitial_ad_frequency") var interstitialAdFrequency : Int? = null,
    @SerializedName("more_apps_available") var moreAppsAvailable : Boolean? = null,
    @SerializedName("average_rating") var averageRating : String? = null,
    @SerializedName("total_ratings") var totalRatings: Int? = null


): Serializable
