/*
 * Gson model for one sub-category entry; its only field reads the sub_cat key and stays null if
 * that key is absent.
 */
package com.garvinix.garvinix.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategory {

    @SerializedName("sub_cat")
    @Expose
    private String subCat;

    public String getSubCat() {
        return subCat;
    }

    public void setSubCat(String subCat) {
        this.subCat = subCat;
    }

}
