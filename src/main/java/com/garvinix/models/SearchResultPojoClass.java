package com.garvinix.models;

/**
 * One search suggestion: the app name shown (key) and its developer id (value).
 */
public class SearchResultPojoClass {

    private String key;
    private String value;

    public SearchResultPojoClass(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
