/*
 * Plain holder pairing a developer id string with one Json record. Both fields start null and
 * carry no Gson annotations.
 */
package com.garvinix.Pojo;

public class BannerDetails
{
    String devID = null;
    Json bannerDetail = null;

    public String getDevID()
    {
        return devID;
    }

    public void setDevID(String devID)
    {
        this.devID = devID;
    }

    public Json getBannerDetail()
    {
        return bannerDetail;
    }

    public void setBannerDetail(Json bannerDetail)
    {
        this.bannerDetail = bannerDetail;
    }
}
