/*
 * Holds one server reply parsed by Gson, with each field filled from the JSON key named in its
 * SerializedName annotation. The accessors only read and write those fields and do no checks. A
 * key missing from the reply leaves its field null, so status, userID and comMsg must be
 * null-checked before they are unboxed to int.
 */
package com.garvinix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentUpdateResponse {

    /**
     * These first six fields have no access modifier, so classes in com.garvinix.models can read
     * or write them directly without going through the accessors.
     */
    @SerializedName("user_created")
    @Expose
    String creatUser;
    @SerializedName("login")
    @Expose
    String loginCheck;
    @SerializedName("succ")
    @Expose
    Integer status;
    @SerializedName("user_id")
    @Expose
    Integer userID;
    /**
     * The msg key is typed Integer, so a reply that sends non-numeric text there makes Gson throw
     * instead of storing the text.
     */
    @SerializedName("msg")
    @Expose
    Integer comMsg;
    @SerializedName("token")
    @Expose
    String token;

    @SerializedName("allapps")
    @Expose
    private String allapps;
    @SerializedName("as")
    @Expose
    private String as;

    public String getAs() {
        return as;
    }

    public void setAs(String as){
        this.as = as;
    }

    public String getCreatUser(){
        return creatUser;
    }

    public void setCreatUser(String creatUser) {
        this.creatUser = creatUser;
    }

    public String getLoginCheck() {
        return loginCheck;
    }

    public void setLoginCheck(String loginCheck) {
        this.loginCheck = loginCheck;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Integer getComMsg() {
        return comMsg;
    }

    public void setComMsg(Integer comMsg) {
        this.comMsg = comMsg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAllapps() {
        return allapps;
    }

    public void setAllapps(String allapps) {
        this.allapps = allapps;
    }
}
