/*
 * Holds lists of Json records and a few values in one shared object. getInstance creates that
 * object on its first call and returns the same one afterwards. The loader in
 * SelectedSubCategoryActivity stores each fetched page in jsonEvent and posts this same object on
 * the EventBus, so a receiver reads the latest page from it.
 */
package com.garvinix.Activity;

import com.garvinix.Pojo.Json;

import java.util.List;

public class ListData {

    /**
     * Public, so code can also read or replace it without going through getInstance.
     */
    public static ListData instance = null;
    public List<Json> jsonEvent;
    public List<Json> appEvent;
    public List<Json> gameEvent;
    /**
     * Set to 1 by the sub category loader when handling a response throws.
     */
    public int postNum;
    public String detailTabsData;
    public List<Json> appsgameEvent;

    public List<Json> getJsonEvent() {
        return jsonEvent;
    }

    public void setJsonEvent(List<Json> posts) {
        this.jsonEvent = posts;
    }

    public List<Json> getAppEvent() {
        return appEvent;
    }

    public void setAppEvent(List<Json> posts) {
        this.appEvent = posts;
    }

    public List<Json> getGameEvent() {
        return gameEvent;
    }

    public void setGameEvent(List<Json> posts) {
        this.gameEvent = posts;
    }

    public int getPostNum(){
        return postNum ;
    }

    public void setPostNum(int postNum){
        this.postNum = postNum;
    }


    public String getDetailTabsData() {
        return detailTabsData;
    }

    public void setDetailTabsData(String detailTabsData) {
        this.detailTabsData = detailTabsData;
    }

    public List<Json> getAppsgameEvent() {
        return appsgameEvent;
    }

    public void setAppsgameEvent(List<Json> appsgameEvent) {
        this.appsgameEvent = appsgameEvent;
    }


    public static synchronized ListData getInstance(){
        if(instance == null){
            instance = new ListData();
            return instance;
        } else {
            return instance;
        }
    }
}
