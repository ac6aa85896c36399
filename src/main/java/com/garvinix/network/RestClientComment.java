/*
 * Builds one Retrofit client with the Gson converter against BASE_URL and hands out a lazily
 * created shared instance through getRetrofitClient.
 */
package com.garvinix.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClientComment {

    private static RestClientComment retrofitClient;
    private static ApiInterfaceComments apiInterface;
    public static final String BASE_URL = "https://api.comments.example/wp-json/v2/androidapp/";

    /**
     * The constructor is public and writes the static apiInterface, so each direct new call
     * rebuilds the interface that every holder shares.
     */
    public RestClientComment() {
        apiInterface = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(ApiInterfaceComments.class);
    }

    public static RestClientComment getRetrofitClient(){
        if(retrofitClient == null){
            retrofitClient = new RestClientComment();
        }
        return retrofitClient;
    }

    public ApiInterfaceComments getApiInterface(){
        return apiInterface;
    }
}
