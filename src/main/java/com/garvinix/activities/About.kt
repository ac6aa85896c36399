/*
 * Shows an about screen: onCreate inflates the layout, sets the toolbar title, fills the version
 * name from the package manager and a fixed description, then starts versionPing. versionPing asks
 * the server through Retrofit for a list of app records and counts the request in SingletonClass.
 * When the response arrives, it parses the first record's appdetails JSON to fill the file-size
 * and last-updated views. Those two views are fields bound in onCreate before versionPing runs,
 * because the asynchronous callback writes to them. A failed connection only shows a toast.
 */
package com.garvinix.activities

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garvinix.R
import com.garvinix.models.APKData
import com.garvinix.network.ApiInterfaceComments
import com.garvinix.network.RestClientComment
import com.garvinix.utils.SingletonClass
import com.garvinix.utils.Utility
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class About : AppCompatActivity() {
    /**
     * lastUpdatedDate and filesize are assigned in onCreate and dereferenced with !! inside the
     * network callback, so they must be bound before versionPing is called.
     */
    var lastUpdatedDate: TextView? = null
    var filesize: TextView? = null
    var apilevel: TextView? = null
    /**
     * Holds the last response body; only its first element is read.
     */
    var jsonData: List<APKData>? = null
    /**
     * Both are reassigned on every versionPing call, and reading them before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var call: Call<List<APKData>>
    lateinit var apiInterface: ApiInterfaceComments

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        Utility.toolbar(this, "About")
        val versionname = findViewById<View>(R.id.versionName) as TextView
        val versiondetail = findViewById<View>(R.id.versionDesc) as TextView
        lastUpdatedDate = findViewById<View>(R.id.lastUpdated) as TextView
        filesize = findViewById<View>(R.id.flsize) as TextView
        // Runs after lastUpdatedDate and filesize are bound, since the response handler fills
        // them.
        versionPing()
        val Description = "GarviNix is a platform where you can download old and lastest versions of android apps and games. App offer direct download links to the software files and we offer fast speed.When you visit any app download page, you can easily see the Download button without scrolling. Fast download speed is out top priority and is our feature.We do not wrap APK files and always provide the original APK files."
        versiondetail.text = Description
        var packageInfo: PackageInfo?
        try {
            // Flag 0 asks for no extra package data. A NameNotFoundException is only logged, and
            // the version view keeps its layout text.
            packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionname.text = "Version : " + packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


    }

    /**
     * Closes the screen on the toolbar Up arrow; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun versionPing() {
        apiInterface = RestClientComment.getRetrofitClient().apiInterface
        call = apiInterface.getAll("https://apkstore.example/wp-json/v2/androidapp/fetch_app_details?dev_id=" + "23949")
        // Each call from this screen raises the counter kept in SingletonClass by one before the
        // request is queued.
        SingletonClass.versionPingRequestCount++
        Log.e("VersionPingAboutRequest", Integer.toString(SingletonClass.versionPingRequestCount))
        // enqueue sends the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the views can be updated there.
        call.enqueue(object : Callback<List<APKData>> {
            override fun onResponse(call: Call<List<APKData>>, response: Response<List<APKData>>) {
                try {
                    jsonData = response.body()
                    // A null body, such as from a non-2xx status, or an empty list leaves both
                    // views unchanged.
                    if (jsonData != null && !jsonData!!.isEmpty()) {
                            var versionCode = 0
                            var pInfo: PackageInfo? = null
                            try {
                                pInfo = packageManager.getPackageInfo(packageName, 0)
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                            versionCode = pInfo!!.versionCode
                            val data = jsonData!![0]
                            val appDetails = data.appdetails
                            // appdetails is a JSON string. A missing key or malformed text makes
                            // the get calls below throw JSONException, which is caught at the end.
                            val obj = JSONObject(appDetails)
                            Log.i("json", obj.toString())
                            val version_code = obj.getString("version_code")
                            val file_size = obj.getString("file_size")
                            // Turns the byte count into readable text; for example "1500000"
                            // becomes about 1.5 MB.
                            val size = Formatter.formatFileSize(applicationContext, file_size.toLong())
                            val date_updated = obj.getLong("date_updated")
                            filesize!!.text = "File Size : $size"
                            // The API sends seconds; Date expects milliseconds
                            val js_date_millis = date_updated * 1000
                            val dateobj = Date(js_date_millis)
                            // The pattern gives the full month name, a two-digit day and a
                            // four-digit year. The zone is fixed to GMT-4, so the shown day does
                            // not follow the device's zone.
                            val sdf = SimpleDateFormat("MMMM dd, yyyy")
                            sdf.timeZone = TimeZone.getTimeZone("GMT-4")
                            val date = sdf.format(dateobj)
                            lastUpdatedDate!!.text = "Last Updated : $date"


                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Retrofit calls this for transport errors such as no connectivity. HTTP error
            // statuses still arrive in onResponse.
            override fun onFailure(call: Call<List<APKData>>, t: Throwable) {
                Toast.makeText(applicationContext, "Connection Failed", Toast.LENGTH_SHORT).show()
            }
        })


    } //VersionPing
}
