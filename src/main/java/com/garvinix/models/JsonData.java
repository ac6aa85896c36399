/*
 * Maps one element of the JSON arrays returned by registerUser and updateComment in
 * ApiInterfaceComments, with Gson filling each field from the key in its SerializedName
 * annotation. It binds the same eight keys, with the same field types, as CommentUpdateResponse,
 * so a reply parses into either class alike. Keeping them interchangeable means a change to one
 * key list has to be mirrored in the other.
 */
package com.garvinix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonData {

        /**
         * As in CommentUpdateResponse, these six fields are package-private, so classes in
         * com.garvinix.models can bypass the accessors.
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
        /**
         * user_id and msg are Integer, so an absent key yields null and a non-numeric value makes
         * Gson throw.
         */
        @SerializedName("user_id")
        @Expose
        Integer userID;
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
