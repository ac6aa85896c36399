package com.garvinix.models;

import java.util.List;

/**
 * One row of a home tab: a sub-category and, once loaded, its first page of apps.
 */
public class CategoriesListAPKs {

    private String category;
    private List<APKData> apkDataArrayList;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<APKData> getApkDataArrayList() {
        return apkDataArrayList;
    }

    public void setApkDataArrayList(List<APKData> apkDataArrayList) {
        this.apkDataArrayList = apkDataArrayList;
    }
}
