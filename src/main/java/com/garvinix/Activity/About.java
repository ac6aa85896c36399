/*
 * Shows an about screen with the installed version name, a fixed description, and the published
 * file size and last-update day fetched from a remote endpoint. onCreate looks up the views and
 * then starts versionPing, whose Retrofit request runs in the background. Its success callback
 * parses the JSON string carried by the first returned item and writes into the update and fsize
 * views. A failure only shows a toast. Each ping also increments a request counter held in
 * SingletonClass.
 */
package com.garvinix.Activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.garvinix.Api.ApiCall;
import com.garvinix.Api.ApiInterface;
import com.garvinix.Pojo.Json;
import com.garvinix.R;
import com.garvinix.Utils.SingletonClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class About extends AppCompatActivity
{
    /**
     * update and fsize are written only from the network callback, so they must be assigned before
     * versionPing is called in onCreate.
     */
    TextView update, fsize;
    TextView apilevel;
    ApiInterface apiInterface;
    /**
     * Each versionPing call replaces both the pending call and the last parsed response list.
     */
    Call<List<Json>> call;
    List<Json> jsonData;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView versionName = (TextView) findViewById(R.id.versionName);
        TextView versionDesc = (TextView) findViewById(R.id.versionDesc);
        update = (TextView) findViewById(R.id.lastUpdated);
        fsize = (TextView) findViewById(R.id.flsize);

        //hitting version code ping api
        versionPing();
        versionDesc.setText("AppShelf is a platform where you can download old and lastest versions of android apps and games. " +
                "App offer direct download links to the software files and we offer fast speed." +
                "When you visit any app download page, you can easily see the Download button without scrolling. " +
                "Fast download speed is out top priority and is our feature." +
                "We do not wrap APK files and always provide the original APK files.");
        try {
            // If the package lookup fails, the version view keeps whatever text the layout gave
            // it.
            versionName.setText("Version : " +getPackageManager().getPackageInfo(this.getPackageName(), 0 ).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //command for back press icon on action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //return press on action bar
    @Override
    public boolean onSupportNavigateUp()
    {
        // Finishing pops this screen back to whatever launched it, and returning true marks the up
        // action as handled.
        finish();
        return true;
    }

    public void versionPing()
    {
        apiInterface = ApiCall.getClient().create(ApiInterface.class);
        // The whole relative path, query included, is passed to getAll, which yields a list of
        // Json wrappers.
        call = apiInterface.getAll("androidapp/get_app_by_search?dev_id=23949");
        // The counter is a static field, so it keeps growing across every opening of this screen
        // within the same process.
        SingletonClass.versionPingRequestCount += 1;
        Log.e("VersionPingAboutRequest", String.valueOf(SingletonClass.versionPingRequestCount));
        // Retrofit on Android delivers these callbacks on the main thread, which is why the views
        // are set directly.
        call.enqueue(new Callback<List<Json>>()
        {
            @Override
            public void onResponse(Call<List<Json>> call, Response<List<Json>> response)
            {
                try
                {
                    jsonData = response.body();
                    // A null body, such as from an error status, or an empty list leaves both
                    // views untouched.
                    if (jsonData != null && !jsonData.isEmpty())
                    {
                        PackageInfo packageInfo = null;

                        try
                        {
                            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        }
                        catch (PackageManager.NameNotFoundException e)
                        {
                            e.printStackTrace();
                        }

                        int localVCode = packageInfo.versionCode;
                        // Only the first list element is used, and its string payload is parsed as
                        // a JSON object.
                        JSONObject jsonObject = new JSONObject(jsonData.get(0).getJson());
                        Log.i("json", jsonObject.toString());
                        jsonObject.getString("version_code");

                        String file_size = jsonObject.getString("file_size");
                        // file_size arrives as a string holding a byte count, which is turned into
                        // a short human-readable size for the device's locale.
                        String formattedSize = Formatter.formatFileSize(getApplicationContext(), Long.parseLong(file_size));
                        long last_update = jsonObject.getLong("date_updated");
                        fsize.setText("File Size : " + formattedSize);

                        // date_updated holds epoch seconds, and Date needs milliseconds, so
                        // 1500000000 becomes 1500000000000.
                        Date date = new Date(last_update * 1000L);
                        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
                        // A fixed zone makes the shown day independent of the device's own zone,
                        // so an update stamped just after UTC midnight shows the previous day.
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT-4"));
                        update.setText("Last Updated : " + sdf.format(date));
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<Json>> call, Throwable t)
            {
                Toast.makeText(getApplicationContext(),"Connection Failed",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
