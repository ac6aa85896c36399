/*
 * Gson model of one app record as the server returns it. getAll yields a list of these, and
 * BannerDetails nests one. Each field's @SerializedName gives the JSON key Gson reads, which can
 * differ from the Java name. Every field is a boxed type or String, so a key missing from the
 * response leaves that field null rather than zero or false. Callers must null-check before
 * unboxing. @Expose only matters to a Gson built with excludeFieldsWithoutExposeAnnotation. The
 * plain GsonConverterFactory.create() used by ApiCallComment ignores it.
 */
package com.garvinix.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Json {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("apk_url")
    @Expose
    private String apk_url;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Declared as String, so the "json" key must hold a JSON string. A nested object or array
     * there would not bind to this field.
     */
    @SerializedName("json")
    @Expose
    private String json;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * The JSON key uses snake_case and the field uses camelCase. Renaming the field is safe, but
     * changing the annotation value breaks parsing.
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
     * Has a getter but no setter. Only Gson's reflective binding fills it.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * The server key carries an "android_app_" prefix that the Java name drops. Search by the
     * annotation value, not the field name, when matching server output.
     */
    @SerializedName("android_app_interstitial_ad_frequency")
    @Expose
    private Integer interstitialAdFrequency;
    @SerializedName("app_type")
    @Expose
    private String appType;
    @SerializedName("app_sub_type")
    @Expose
    private String appSubType;
    /**
     * Boolean rather than boolean, so null means the response left out the key. Unboxing it
     * directly would throw.
     */
    @SerializedName("more_apps_available")
    @Expose
    private Boolean moreAppsAvailable;
    @SerializedName("app_sub_cat_id")
    @Expose
    private Integer appSubCatId;
    @SerializedName("dev_parent_id")
    @Expose
    private Integer devParentId;

    /**
     *
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }


    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    /**
     *
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @return
     *     The img
     */
    public String getImg() {
        return img;
    }

    /**
     *
     * @param img
     *     The img
     */
    public void setImg(String img) {
        this.img = img;
    }

    /**
     *
     * @return
     *     The json
     */
    public String getJson() {
        return json;
    }

    /**
     *
     * @param json
     *     The json
     */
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
