/*
 * Loads apps similar to a given one from the Retrofit API service and returns them through
 * LiveData that is filled in asynchronously. The apksList field is created in the init block,
 * while getMutableLiveData makes and returns its own holder on every call.
 */
package com.garvinix.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvinix.models.APKData
import com.garvinix.network.RetrofitClient
import com.garvinix.utils.Utility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SimilarAppViewModel : ViewModel() {
    lateinit var apksList: MutableLiveData<List<APKData>>

    init {
        apksList = MutableLiveData()
    }

    /**
     * Sends devparentid, appid, subcatid and offset together in one request and returns the holder
     * immediately; it receives the body once the response arrives.
     */
    fun getMutableLiveData(
        devparentid: String,
        appid: Int,
        subcatid: Int,
        offset: Int
    ): MutableLiveData<ArrayList<APKData>> {
        val data = MutableLiveData<ArrayList<APKData>>()
        try {
            RetrofitClient.apiService
                .getSimilarApps(devparentid, appid, subcatid, offset)
                .enqueue(object : Callback<List<APKData>> {
                    override fun onFailure(
                        call: Call<List<APKData>>,
                        t: Throwable
                    ) {
                        // Hides the progress bar and logs the throwable; no value is posted, so
                        // observers see nothing for a failed request.
                        Utility.hideProgressBar()
                        Log.e("error", t.toString())
                    }

                    override fun onResponse(
                        call: Call<List<APKData>>,
                        response: Response<List<APKData>>
                    ) {
                        Utility.hideProgressBar()
                        val apks = response.body()
                        Log.e("apkslistdataresponse", response.body()?.size.toString())
                        // Logs the final URL taken from the raw OkHttp response, which shows how
                        // the four arguments were encoded into the request.
                        Log.e(
                            "requestedurl",
                            response.raw().request().url().toString()
                        )
                        // The nullable cast lets a null body pass through to observers as null.
                        data.value = apks as ArrayList<APKData>?
                    }
                })
        } catch (e: Exception) {
        }
        return data
    }
}
