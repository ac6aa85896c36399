/*
 * Builds one Retrofit client with a Gson converter against BASE_URL and hands out its generated
 * ApiInterface; callers go through getRetrofitClient(), which creates the instance on first use.
 */
package com.garvinix.garvinix.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiCallComment {

    public static final String BASE_URL = "https://api.appcatalog.example/wp-json/v2/androidapp/";

    private static ApiInterface apiInterface;
    private static ApiCallComment retrofitClient;

    public ApiCallComment() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        // Relative paths in ApiInterface resolve against BASE_URL, which ends in a slash as
        // Retrofit requires.
        apiInterface = retrofit.create(ApiInterface.class);

    }
    public static ApiCallComment getRetrofitClient() {
        if (retrofitClient == null) {
            retrofitClient = new ApiCallComment();
        }
        return retrofitClient;
    }
    public ApiInterface getApiInterface(){
        return apiInterface;
    }
}
