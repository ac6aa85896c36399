/*
 * Fetches APK lists, subcategories and ad settings from the Retrofit API service and hands each
 * result back through LiveData. Each method builds a fresh MutableLiveData, enqueues an
 * asynchronous call and returns the still-empty holder at once. The callback later hides the
 * progress bar and stores the response body. Callers must therefore observe the returned object
 * rather than the class fields, and each call yields a separate holder. A failed request leaves
 * its holder without any value.
 */
package com.garvinix.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvinix.models.APKData
import com.garvinix.models.AdsData
import com.garvinix.models.SubCategoriesList
import com.garvinix.network.RetrofitClient
import com.garvinix.utils.Utility
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class APKsViewModel : ViewModel() {
    var apksList: MutableLiveData<List<APKData>> = MutableLiveData()
    var subCategories:MutableLiveData<SubCategoriesList> = MutableLiveData()
    var adsStatusData:MutableLiveData<AdsData> = MutableLiveData()


    /**
     * Requests one page of APKs at the given offset; the returned LiveData stays empty until the
     * response arrives.
     */
    fun getAPKsList(offset: Int): MutableLiveData<ArrayList<APKData>> {

        val data = MutableLiveData<ArrayList<APKData>>()

        try {

            // enqueue runs the request asynchronously, so this try block covers only errors raised
            // while building or queuing the call, not errors thrown later inside the callbacks.
            RetrofitClient.apiService.getAPKs(offset).enqueue(object : Callback<List<APKData>> {
                override fun onFailure(
                    call: Call<List<APKData>>,
                    t: Throwable
                ) {
                    // The progress bar is hidden on failure as well as on success, so it is
                    // cleared however the request ends.
                    Utility.hideProgressBar()
                    Log.e("apkslistdataresponse", t.toString())

                }

                override fun onResponse(
                    call: Call<List<APKData>>,
                    response: Response<List<APKData>>
                ) {
                    Utility.hideProgressBar()
                    val apks = response.body()
                    // A null body logs the text null, because the safe call yields null and
                    // toString on null returns that string.
                    Log.e("apkslistdataresponse", response.body()?.size.toString())
                    // A null body casts to null and is published as null; a non-null body is cast
                    // to the ArrayList type the holder declares.
                    data.value = apks as ArrayList<APKData>?
                }
            })
        } catch (e: Exception) {
        }

        return data
    }

    /**
     * Same flow as getAPKsList, but the request also carries the type string, and each response
     * logs the final request URL.
     */
    fun getAPKsListWithPath(
        type: String,
        offset: Int
    ): MutableLiveData<ArrayList<APKData>> {
        val data = MutableLiveData<ArrayList<APKData>>()

        try {
            RetrofitClient.apiService.getAPKsWithPath(type, offset)
                .enqueue(object : Callback<List<APKData>> {
                    override fun onFailure(
                        call: Call<List<APKData>>,
                        t: Throwable
                    ) {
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
                        Log.e(
                            "requestedurl",
                            response.raw().request().url().toString()
                        )
                        data.value = apks as ArrayList<APKData>?
                    }
                })
        } catch (e: Exception) {
        }


        return data
    }


    /**
     * Loads subcategories for the numeric type; on failure it only hides the progress bar, logs
     * nothing and leaves the holder unset.
     */
    fun getSubCategoriesList(type: Int): MutableLiveData<SubCategoriesList> {
        val data = MutableLiveData<SubCategoriesList>()

        try {
        RetrofitClient.apiService
            .getSubCategories(type)
            .enqueue(object : Callback<SubCategoriesList> {
                override fun onFailure(call: Call<SubCategoriesList>, t: Throwable) {
                    Utility.hideProgressBar()
                }

                override fun onResponse(
                    call: Call<SubCategoriesList>,
                    response: Response<SubCategoriesList>
                ) {
                    Utility.hideProgressBar()
                    val subCategoriesList = response.body()
                    Log.e("apkslistdataresponse", response.body()?.size.toString())
                    data.value = subCategoriesList
                }
            })
        } catch (e:NullPointerException){
        }
        return data
    }

    /**
     * Unlike the list methods, this skips a null body, so observers receive a value only when the
     * response carries ad data.
     */
    fun getAdsData():MutableLiveData<AdsData>{
        val data = MutableLiveData<AdsData>()

        try {

            RetrofitClient.apiService
                .getAdsData()
                .enqueue(object : Callback<AdsData> {
                    override fun onFailure(call: Call<AdsData>, t: Throwable) {
                        Utility.hideProgressBar()
                        Log.e("adsDataResponse", t.toString())
                    }

                    override fun onResponse(
                        call: Call<AdsData>,
                        response: Response<AdsData>
                    ) {
                        Utility.hideProgressBar()
                        val adsData = response.body()
                        // The body is serialized back to JSON with Gson only for the log line; a
                        // null body serializes to the string null.
                        val jsonData = Gson().toJson(adsData)
                        Log.e("adsDataResponse", jsonData)
                        if (adsData != null) {
                            data.value = adsData
                        }
                    }
                })
        } catch (e: Exception){

        }


        return data
    }

}
