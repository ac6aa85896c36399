/*
 * Shows the app's version name, a fixed description, and a download size and last-update date
 * fetched from a remote search endpoint. onCreate binds the views, starts versionPing's
 * asynchronous request, then fills the static text. The Retrofit callback later writes into the
 * update and fsize fields, so both must be assigned before versionPing runs. Errors print stack
 * traces or show a short toast, leaving the layout's default text in place.
 */
package com.garvinix.garvinix.Activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvinix.R;
import com.garvinix.garvinix.Api.ApiCall;
import com.garvinix.garvinix.Api.ApiInterface;
import com.garvinix.garvinix.Pojo.Json;
import com.garvinix.garvinix.Utils.SingletonClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class About extends AppCompatActivity {

    ApiInterface apiInterface;

    /**
     * Held as fields so the callback can store the last response body after onCreate has returned.
     */
    Call<List<Json>> call;
    List<Json> jsonData;

    /**
     * Fields rather than locals because the callback sets their text after onCreate finishes.
     */
    TextView update, fsize, apilevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        //Init Views
        TextView name = findViewById(R.id.versionName);
        TextView desp = findViewById(R.id.versionDesc);
        update = findViewById(R.id.lastUpdated);
        fsize = findViewById(R.id.flsize);

        //FileSize and Last_Updated
        versionPing();

        desp.setText("Appvault is a platform where you can download old and lastest versions of android apps and games. App offer direct download links to the software files and we offer fast speed.When you visit any app download page, you can easily see the Download button without scrolling. Fast download speed is out top priority and is our feature.We do not wrap APK files and always provide the original APK files.");

        //Set Version Name
        try {
            // Flags 0 asks only for basic package info; if the lookup throws, the view keeps its
            // layout text.
            name.setText("Version : "+getPackageManager().getPackageInfo(getPackageName(), 0).versionName );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //Enable Back Arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to the previous screen, and returning true marks the up
        // press as handled.
        finish();
        return true;
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    public void versionPing() {
        apiInterface = ApiCall.getClient().create(ApiInterface.class);

        // getAll takes a relative path with its query string already built in; the base URL comes
        // from ApiCall's client.
        call = apiInterface.getAll("androidapp/get_app_by_search?dev_id=23949");
        // A shared counter is bumped and logged once per request, so repeated opens of this screen
        // show as a rising count.
        SingletonClass.versionPingRequestCount++;
        Log.e("VersionPingAboutRequest", String.valueOf(SingletonClass.versionPingRequestCount));
        // Retrofit on Android delivers these callbacks on the main thread, which lets onResponse
        // call setText directly.
        call.enqueue(new Callback<List<Json>>() {
            @Override
            public void onResponse(Call<List<Json>> call, Response<List<Json>> response) {
                try {
                    jsonData = response.body();
                    // No body (an HTTP error) or an empty list leaves the size and date views with
                    // their layout text.
                    if(jsonData != null && !jsonData.isEmpty()) {
                        PackageInfo info = null;
                        try {
                            info = getPackageManager().getPackageInfo(getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        int code = info.versionCode;

                        // Only the first result is used; its getJson value is itself a JSON
                        // string, parsed here into an object.
                        String json = jsonData.get(0).getJson();
                        JSONObject object = new JSONObject(json);
                        Log.i("json", object.toString());

                        // The value is discarded, but a missing version_code key throws
                        // JSONException and stops both views from updating.
                        object.getString("version_code");
                        String fileSize = object.getString("file_size");
                        // file_size must be a decimal byte count; otherwise the size and date
                        // views keep their layout text.
                        String size = Formatter.formatFileSize(getApplicationContext(), Long.parseLong(fileSize));
                        // A missing or non-numeric date_updated throws here, before fsize is set,
                        // so size and date change together or not at all.
                        long last_updated = object.getLong("date_updated");

                        fsize.setText("File Size : " + size);

                        // date_updated is in seconds
                        Date date = new Date(last_updated * 1000L);
                        // Gives full month name, two-digit day and four-digit year.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
                        // Fixed zone, independent of the device's zone, so near midnight the shown
                        // day can differ from the user's local day.
                        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT-4"));
                        String dateStr = dateFormat.format(date);
                        update.setText("Last Updated : " + dateStr);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<Json>> call, Throwable t) {
                // Network or conversion failures land here.
                Toast.makeText(getApplicationContext(), "Connection Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
