/*
 * Gson model for one entry of the sub_categories responses. Both getSubCategoriesApps and
 * getSubCategoriesGames return lists of it, each holding a single "sub_cat" string, or null when
 * absent.
 */
package com.garvinix.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategory {

    @SerializedName("sub_cat")
    @Expose
    private String subCat;

    /**
     * 
     * @return
     *     The subCat
     */
    public String getSubCat() {
        return subCat;
    }

    /**
     * 
     * @param subCat
     *     The sub_cat
     */
    public void setSubCat(String subCat) {
        this.subCat = subCat;
    }

}
