/*
 * Fetches an app's comments with Retrofit and exposes them as LiveData. Each getMutableLiveData
 * call enqueues a new request and returns a new LiveData, which stays without a value until the
 * request finishes. Both callbacks hide the shared progress bar, and only a response sets a value.
 */
package com.garvinix.fragments

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garvinix.models.Comment
import com.garvinix.network.RetrofitClientComment
import com.garvinix.utils.Utility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppReviewsViewModel : ViewModel() {
    lateinit var commentsList: MutableLiveData<List<Comment>>

    init {
        commentsList = MutableLiveData()
    }


    /**
     * Returns at once; the value is set later, in the Retrofit callback, which on Android runs on
     * the main thread as setValue requires.
     */
    fun getMutableLiveData(url: String): MutableLiveData<ArrayList<Comment>> {
        val data = MutableLiveData<ArrayList<Comment>>()
        val call = RetrofitClientComment.getApiService().getComments(url)

        call.enqueue(object : Callback<List<Comment>> {
            override fun onResponse(call: Call<List<Comment>>, response: Response<List<Comment>>) {
                Utility.hideProgressBar()
                val comments = response.body()

                Log.e("apkslistdataresponse", response.body()?.size.toString())
                // An unsuccessful response has no body; observers treat null as an empty result
                data.setValue(comments as ArrayList<Comment>?)
            }

            // A failure sets no value, so observers are not notified and keep showing whatever
            // they had.
            override fun onFailure(call: Call<List<Comment>>, t: Throwable) {
                Utility.hideProgressBar()

                Log.e("error", t.toString())
            }
        })
        return data
    }
}
