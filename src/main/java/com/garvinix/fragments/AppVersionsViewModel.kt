/*
 * Requests the older versions of one app from the API and hands them back through LiveData.
 * getOlderVersions starts an asynchronous Retrofit call and returns at once. The callback later
 * hides the shared progress bar and fills the returned LiveData, so callers must observe it rather
 * than read its value right away.
 */
package com.garvinix.fragments

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvinix.models.APKData
import com.garvinix.network.RetrofitClient
import com.garvinix.utils.Utility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppVersionsViewModel : ViewModel() {

    lateinit var apksList: MutableLiveData<List<APKData>>

    init {
        apksList = MutableLiveData()
    }

    /**
     * Each call makes a new request and a new LiveData that starts with no value. On failure it
     * never gets one, so observers are simply not called.
     */
    fun getOlderVersions(appid: Int): MutableLiveData<ArrayList<APKData>> {
        val olderVersionsApps = MutableLiveData<ArrayList<APKData>>()
        RetrofitClient.apiService.getOlderVersionsApps(appid)
            .enqueue(object : Callback<List<APKData>> {
                override fun onResponse(
                    call: Call<List<APKData>>,
                    response: Response<List<APKData>>
                ) {
                    Log.e("requestedurl", response.raw().request().url().toString())
                    Utility.hideProgressBar()
                    Log.e("apkslistdataresponse", response.body()?.size.toString())
                    Log.e("requesturl", response.body()?.size.toString())
                    // Retrofit runs Android callbacks on the main thread, so value is assigned
                    // directly rather than posted. An error status has no body and gives null.
                    olderVersionsApps.value = response.body() as ArrayList<APKData>?

                }

                override fun onFailure(call: Call<List<APKData>>, t: Throwable) {
                    Utility.hideProgressBar()
                    Log.e("error", t.toString())
                }

            })

        return olderVersionsApps
    }

}
