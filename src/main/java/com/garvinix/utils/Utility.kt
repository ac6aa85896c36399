package com.garvinix.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity

class Utility {
    companion object {

        /**
         * Titles the screen's action bar and shows its up arrow, which the screens'
         * onSupportNavigateUp overrides answer.
         */
        fun toolbar(activity: Activity, title: String) {
            activity.title = title
            if (activity is AppCompatActivity) {
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else {
                activity.actionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }

        /**
         * The view models call this after every response. The screens show and hide their own
         * progress views, so no shared progress bar is left to hide.
         */
        fun hideProgressBar() {
        }

        fun isInternetAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }
}
