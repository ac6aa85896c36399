package com.garvinix.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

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

        /**
         * An app's last-updated date, e.g. "April 24, 2024", from the date_updated of its details.
         */
        fun updatedDate(dateUpdated: String): String {
            return try {
                // date_updated holds epoch seconds, and multiplying by a Long avoids Int overflow when
                // converting to milliseconds. A non-numeric value, or one beyond the Int range, throws
                // NumberFormatException and is shown as the raw string.
                val time = dateUpdated.toInt() * 1000.toLong()
                val sdf = SimpleDateFormat("MMMM dd, yyyy")
                // A fixed zone makes every device show the same calendar day for a given timestamp.
                sdf.timeZone = TimeZone.getTimeZone("GMT-4")
                sdf.format(Date(time))
            } catch (e: NumberFormatException) {
                dateUpdated
            }
        }

        fun isInternetAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }
}
