package com.garvinix.Api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one lazily built Retrofit service for the comment API. BASE_URL ends with a slash, which
 * Retrofit requires before relative paths can be appended to it.
 */
public class ApiCallComment {

    // single shared instance of this client
    private static ApiCallComment retrofitClient;
    //for api endpoints signature Interface
    private static ApiInterface apiInterface;
    // we are using constructor for getting all service on initialization of this class
    public static final String BASE_URL = "https://api-c.sample-store.example/wp-json/v2/androidapp/";

    public ApiCallComment() {

        apiInterface = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(ApiInterface.class);
    }

    public static ApiCallComment getRetrofitClient() {
        if (retrofitClient == null) {
            retrofitClient = new ApiCallComment();
        }
        return retrofitClient;
        /*
         The ApiCallComment instance will be created when the instance is requested

         */
    }

    /**
     * The service is static, so this returns whatever the most recent constructor call built.
     */
    public ApiInterface getApiInterface() {
        return apiInterface;
    }

}
