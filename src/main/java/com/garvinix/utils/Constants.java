/*
 * Defines shared string constants; each value is its field name in lowercase.
 */
package com.garvinix.utils;

public class Constants {


    public static final String SUB_CATGORIES_LIST_SP = "sub_catgories_list_sp";

    public static final String DOWNLOAD_SP = "download_sp";
    public static final String DOWNLOAD_SP_COUNT= "download_sp_count";
}
