/*
 * Fetches the banner list with an asynchronous Retrofit request and returns a LiveData at once,
 * before the request completes. The callback sets the LiveData's value later, on success with a
 * non-empty body. An error code, a network failure or an empty list only logs, and the value stays
 * unset.
 */
package com.garvinix.viewmodels.banner

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.garvinix.models.Banner
import com.garvinix.network.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object BannerRepository {

    fun getMutableLiveData(context: Context) : MutableLiveData<ArrayList<Banner>>{
        // Returned to the caller immediately, so observers see no value until onResponse assigns
        // one.
        val bannersList : MutableLiveData<ArrayList<Banner>> = MutableLiveData()
        try {

            val call = RetrofitClient.getApiService().getBanners("http://api.bannerhost.example/wp-json/v2/androidapp/app_top_banner")

            call.enqueue(object : Callback<List<Banner>> {

                override fun onResponse(call: Call<List<Banner>>, response: Response<List<Banner>>) {
                    if (response.isSuccessful) {
                        try {
                            // A null or empty body leaves the LiveData without a value rather than
                            // posting an empty list.
                            if (response.body() != null &&  response.body()!!.size > 0) {
                                bannersList.value = response.body() as ArrayList<Banner>?
                                Log.e("responsebody","Successful")
                            }else{
                                Log.e("responsebody","List Empty")
                            }
                        } catch (e: Exception) {

                        }
                    } else {
                        Log.e("responsebody",response.code().toString())
                    }
                }

                // Network failures are only logged, so observers never receive a value.
                override fun onFailure(call: Call<List<Banner>>, t: Throwable) {
                    Log.e("responsebody","Faile")
                }
            })

        }catch (e: Exception){

        }
        return bannersList
    }

}
