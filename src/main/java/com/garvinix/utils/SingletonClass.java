/*
 * Keeps process-wide app state in two forms: static fields for ad data, request counters, list
 * position and flags, and instance lists for search results, downloads and categories reached
 * through getInstance. All of it lives as long as the class stays loaded, so any screen that
 * writes it changes what every other screen reads. The two static image helpers build parallel
 * lists of category icons in one fixed order, so index i in the names list names the same file as
 * index i in the URI list.
 */
package com.garvinix.utils;

import android.net.Uri;

import com.garvinix.models.APKData;
import com.garvinix.models.AdsDataItem;
import com.garvinix.models.CategoriesListAPKs;
import com.garvinix.models.DownloadFile;
import com.garvinix.models.SearchResultPojoClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SingletonClass {

    /**
     * Public and non-final, so any code that assigns it replaces the object that getInstance hands
     * out.
     */
    public static SingletonClass instance;

    /**
     * adCheck and listEnd start false, the Java default for an unset boolean field.
     */
    public static boolean adCheck;
    /**
     * These counters start at zero and are public, so any class may increment or reset them;
     * nothing in this class reads them.
     */
    public static int bannerRequestCount = 0;
    public static int adStatusRequestCount = 0;
    public static int ratingRequestCount = 0;
    public static int postRequestCount = 0;
    public static int garviNixRequestCount = 0;
    public static int commentRequestCount = 0;
    public static int similarAppsRequestCount = 0;
    public static int versionPingRequestCount = 0;
    public static int voteCommentRequestCount = 0;
    public static int searchRequestCount = 0;
    public static int allRequestsCount = 0;
    public static int gamesRequestsCount = 0;
    public static int appsRequestsCount = 0;
    public static int subCategoryGamesAppsRequestCount = 0;
    public static int totalRequestsCount = 0;
    /**
     * The three APKData slots start null and stay null until their setters run, so readers must
     * check before use. The static getters and setters below touch the same fields that these
     * public declarations already expose.
     */
    public static APKData homeAdAPKData;
    public static APKData searchAdAPKData;
    public static APKData downloadAdAPKData;
    public static boolean listEnd;
    public static int spposition  = 0;
    public static int positioncounter = 0;
    public static String appSubType = "";
    public static String appname = "";

    /**
     * Starts as games, so a reader that checks it before anything else assigns it sees that value.
     */
    public static String homeresume = "games";
    public static AdsDataItem adsDataItem;

    public static AdsDataItem getAdsDataItem() {
        return adsDataItem;
    }

    public static void setAdsDataItem(AdsDataItem adsDataItem) {
        SingletonClass.adsDataItem = adsDataItem;
    }

    public static APKData getDownloadAdAPKData() {
        return downloadAdAPKData;
    }

    public static void setDownloadAdAPKData(APKData downloadAdAPKData) {
        SingletonClass.downloadAdAPKData = downloadAdAPKData;
    }

    public static APKData getSearchAdAPKData() {
        return searchAdAPKData;
    }

    public static void setSearchAdAPKData(APKData searchAdAPKData) {
        SingletonClass.searchAdAPKData = searchAdAPKData;
    }

    public static APKData getHomeAdAPKData() {
        return homeAdAPKData;
    }

    public static void setHomeAdAPKData(APKData homeAdAPKData) {
        SingletonClass.homeAdAPKData = homeAdAPKData;
    }

    /**
     * Instance lists are created once per object, and getInstance returns a single shared object,
     * so their contents persist across callers until someone clears them.
     */
    public ArrayList<SearchResultPojoClass> searchList = new ArrayList<>();

    public ArrayList<SearchResultPojoClass> searchResultsList = new ArrayList<>();

    // DOWNLOAD FILE LIST
    public ArrayList<DownloadFile> downloadlist = new ArrayList<>();
    // DOWNLOAD FILE LIST TEMP
    public ArrayList<DownloadFile> downloadlisttemp = new ArrayList<>();
    /**
     * Game and app categories are kept in separate lists, so filling one leaves the other
     * unchanged.
     */
    public ArrayList<CategoriesListAPKs> categoriesListGamesArrayList = new ArrayList<>();
    public ArrayList<CategoriesListAPKs> categoriesListAppsArrayList = new ArrayList<>();

    // download id list
    public ArrayList<Integer> downloadids = new ArrayList<>();

    public ArrayList<SearchResultPojoClass> searchResultPojoClassArrayList = new ArrayList<>();


    /**
     * Synchronized so that two threads making the first call at the same time cannot each create
     * an object; after the first call it returns the same instance every time.
     */
    public static synchronized SingletonClass getInstance(){
        if(instance == null)
            instance =new SingletonClass();
        return instance;
    }

    /**
     * Builds a new list on every call, so a caller may modify it freely. It holds 25
     * asset-relative paths, and only business uses the webp extension.
     */
    public static List<String> imagesNamesList(){
        List<String> imagesList = new ArrayList<>();

        imagesList.add("images/social.png");
        imagesList.add("images/communication.png");
        imagesList.add("images/tools.png");
        imagesList.add("images/entertainment.png");
        imagesList.add("images/travel.png");
        imagesList.add("images/business.webp");
        imagesList.add("images/productivity.png");
        imagesList.add("images/media.png");
        imagesList.add("images/personalization.png");
        imagesList.add("images/music.png");
        imagesList.add("images/photography.png");
        imagesList.add("images/lifestyle.png");
        imagesList.add("images/books.png");
        imagesList.add("images/finance.png");
        imagesList.add("images/education.png");
        imagesList.add("images/news.png");
        imagesList.add("images/shopping.png");
        imagesList.add("images/maps.png");
        imagesList.add("images/weather.png");
        imagesList.add("images/health.png");
        imagesList.add("images/libraries.png");
        imagesList.add("images/videos.png");
        imagesList.add("images/comics.png");
        imagesList.add("images/medical.png");
        imagesList.add("images/food.png");

        return imagesList;
    }

    /**
     * Returns the same 25 icons in the same order as imagesNamesList, but as file URIs.
     */
    public static List<Uri> imagesUrisList(){

        List<Uri> imagesList = new ArrayList<>();

        imagesList.add(Uri.fromFile(new File("//android_asset/images/social.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/communication.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/tools.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/entertainment.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/travel.png")));
        // business.webp matches the name list, so index 5 stays aligned across both lists.
        imagesList.add(Uri.fromFile(new File("//android_asset/images/business.webp")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/productivity.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/media.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/personalization.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/music.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/photography.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/lifestyle.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/books.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/finance.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/education.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/news.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/shopping.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/maps.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/weather.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/health.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/libraries.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/videos.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/comics.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/medical.png")));
        imagesList.add(Uri.fromFile(new File("//android_asset/images/food.png")));

        return imagesList;
    }
}
