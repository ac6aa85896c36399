package com.garvinix.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The catalog API. Kotlin callers read it both as RetrofitClient.apiService and as
 * RetrofitClient.getApiService(); both give the same service.
 */
object RetrofitClient {
    const val BASE_URL = "https://apps.example/wp-json/v2/androidapp/"

    @JvmField
    val apiService: ApiService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(ApiService::class.java)

    fun getApiService(): ApiService = apiService
}
