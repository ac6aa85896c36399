/*
 * Shared Gson model for responses from registerUser and updateComment, which both return lists of
 * it. Each endpoint fills only the keys it sends, and the rest stay null. The numeric fields are
 * Integer, so absent keys never become zero. Several field names differ from their keys: "msg"
 * binds to comMsg and "succ" to status.
 */
package com.garvinix.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonData {

    @SerializedName("as")
    @Expose
    private String as;
    /**
     * These fields are package-private. Code in com.garvinix.Pojo can read them without the
     * getters.
     */
    @SerializedName("msg")
    @Expose
    Integer comMsg;
    @SerializedName("succ")
    @Expose
    Integer status;
    @SerializedName("user_created")
    @Expose
    String creatUser;
    @SerializedName("login")
    @Expose
    String loginCheck;

   /**
    * The token returned here is what callers pass as the Authorization header argument to the
    * authenticated endpoints.
    */
   @SerializedName("token")
   @Expose
   String token;

    @SerializedName("user_id")
    @Expose
    Integer userID;
    @SerializedName("allapps")
    @Expose
    private String allapps;

    public String getAs() {
        return as;
    }

    public void setAs(String as) {
        this.as = as;
    }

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
