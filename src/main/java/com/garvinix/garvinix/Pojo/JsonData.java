/*
 * Gson model for replies from updateComment and registerUser. One class carries fields for several
 * kinds of reply, such as login, user creation and token, so each reply fills only the keys it
 * contains and leaves the rest null.
 */
package com.garvinix.garvinix.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonData {
    public String getAs() {
        return as;
    }

    public void setAs(String as) {
        this.as = as;
    }
    @SerializedName("as")
    @Expose
    private String as;



    public String getCreatUser() {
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

    /**
     * This field and the others without private are package-visible, but Gson reads and writes
     * them the same way as the private ones.
     */
    @SerializedName("user_created")
    @Expose
     String creatUser;

     @SerializedName("login")
     @Expose
    String loginCheck;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getComMsg() {
        return comMsg;
    }

    public void setComMsg(Integer comMsg) {
        this.comMsg = comMsg;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }


     /**
      * Reads the JSON key succ, not status; keep the annotation if the field is renamed.
      */
     @SerializedName("succ")
     @Expose
     Integer status;

     @SerializedName("user_id")
     @Expose
     Integer userID;

     /**
      * msg is parsed into an Integer: a numeric string such as "5" works, but a text message makes
      * Gson throw and the call fail.
      */
     @SerializedName("msg")
     @Expose
     Integer comMsg;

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

    @SerializedName("token")
    @Expose
    String token;

    @SerializedName("allapps")
    @Expose
    private String allapps;

}
