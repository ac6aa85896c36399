/*
 * Carries one app record that Gson builds from JSON, with each private field bound to the key in
 * its SerializedName annotation and plain accessors that add no logic. Numeric and flag fields use
 * boxed types, so a key the server omits stays null rather than 0 or false, and callers must check
 * before unboxing. The Expose marks take effect only when the Gson instance is built to exclude
 * unmarked fields; otherwise every field here is bound either way.
 */
package com.garvinix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Json {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The field name repeats the snake_case JSON key, which is why its accessors are named
     * getApk_url and setApk_url.
     */
    @SerializedName("apk_url")
    @Expose
    private String apk_url;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * Typed String, so the json key must arrive as a JSON string; a nested object or array under
     * that key makes Gson throw.
     */
    @SerializedName("json")
    @Expose
    private String json;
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
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Gson reads android_app_interstitial_ad_frequency into this shorter name. Renaming the Java
     * field is harmless, but changing the annotation value breaks the binding.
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
     * A Boolean rather than a boolean, so null, true and false are three separate states that the
     * caller must handle.
     */
    @SerializedName("more_apps_available")
    @Expose
    private Boolean moreAppsAvailable;
    /**
     * The two id fields below are Integer: an absent key gives null, and a value beyond the int
     * range makes Gson throw.
     */
    @SerializedName("app_sub_cat_id")
    @Expose
    private Integer appSubCatId;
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

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * status has a getter but no setter, so within this class only deserialization writes it.
     */
    public Integer getStatus() {
        return status;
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

    public Integer getDevParentId() {
        return devParentId;
    }

    public void setDevParentId(Integer devParentId) {
        this.devParentId = devParentId;
    }
}
