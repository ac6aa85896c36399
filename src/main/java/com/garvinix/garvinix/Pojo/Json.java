/*
 * Gson model for one app entry from the catalogue API, as returned in lists by getAll. Each field
 * maps a JSON key through @SerializedName to a boxed or String field. A key missing from the
 * response therefore leaves its field null, and its getter returns null.
 */
package com.garvinix.garvinix.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Json {

    @SerializedName("apk_url")
    @Expose
    private String apk_url;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("json")
    @Expose
    private String json;
    /**
     * Here and below the Java name differs from the JSON key: renaming the field keeps parsing
     * working, but editing the annotation string changes which key is read.
     */
    @SerializedName("whats_new")
    @Expose
    private String whatsNew;
    @SerializedName("app_description_v2")
    @Expose
    private String appDescriptionV2;
    @SerializedName("download_link_for_apk_new")
    @Expose
    private String downloadLinkForApkNew;
    @SerializedName("developer")
    @Expose
    private String developer;
    @SerializedName("appname")
    @Expose
    private String appname;

    /**
     * status has a getter but no setter, so only Gson fills it.
     */
    public Integer getStatus() {
        return status;
    }

    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Gson can build the object through this no-argument constructor; every field starts out null.
     */
    public Json() {
    }


    /**
     * Integer, not int, so an absent key reads back as null rather than 0; callers must check for
     * null before unboxing.
     */
    @SerializedName("android_app_interstitial_ad_frequency")
    @Expose
    private Integer interstitialAdFrequency;

    @SerializedName("app_sub_type")
    @Expose
    private String appSubType;


    @SerializedName("app_type")
    @Expose
    private String appType;

    /**
     * Boolean wrapper: an absent key gives null, which is neither true nor false, so testing the
     * getter directly in an if would throw.
     */
    @SerializedName("more_apps_available")
    @Expose
    private Boolean moreAppsAvailable;

    @SerializedName("app_sub_cat_id")
    @Expose
    private Integer appSubCatId;

    public Integer getDevParentId() {
        return devParentId;
    }

    public void setDevParentId(Integer devParentId) {
        this.devParentId = devParentId;
    }

    /**
     * Maps dev_parent_id; Gson reads the annotation wherever the field sits in the class.
     */
    @SerializedName("dev_parent_id")
    @Expose
    private Integer devParentId;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public void setWhatsNew(String whatsNew) {
        this.whatsNew = whatsNew;
    }

    public String getAppDescriptionV2() {
        return appDescriptionV2;
    }

    public void setAppDescriptionV2(String appDescriptionV2) {
        this.appDescriptionV2 = appDescriptionV2;
    }

    public String getDownloadLinkForApkNew() {
        return downloadLinkForApkNew;
    }

    public void setDownloadLinkForApkNew(String downloadLinkForApkNew) {
        this.downloadLinkForApkNew = downloadLinkForApkNew;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appName) {
        this.appname = appName;
    }

    public Integer getInterstitialAdFrequency() {
        return interstitialAdFrequency;
    }

    public void setInterstitialAdFrequency(Integer interstitialAdFrequency) {
        this.interstitialAdFrequency = interstitialAdFrequency;
    }

    public String getAppSubType() {
        return appSubType;
    }

    public void setAppSubType(String appSubType) {
        this.appSubType = appSubType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public Boolean getMoreAppsAvailable() {
        return moreAppsAvailable;
    }

    public void setMoreAppsAvailable(Boolean moreAppsAvailable) {
        this.moreAppsAvailable = moreAppsAvailable;
    }

    public Integer getAppSubCatId() {
        return appSubCatId;
    }

    public void setAppSubCatId(Integer appSubCatId) {
        this.appSubCatId = appSubCatId;
    }

}
