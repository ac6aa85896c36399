/*
 * Binds search-result app records (Json items) into rows showing title, icon, developer, file size
 * and an action button, and hands off either to the Detail activity or to the system
 * DownloadManager. onBindViewHolder fills each row, reads the item's embedded JSON for size,
 * package name and version code, and compares that version code with the installed package to pick
 * UPDATE, OPEN or INSTALL. Download clicks enqueue an APK into a subfolder of the public Downloads
 * directory, record the download id in a shared list, and register a completion receiver that
 * posts a notification once that list is empty. Clicks for packages not on the device also advance
 * a persisted counter that can show an interstitial ad before the download starts.
 */
package com.garvinix.garvinix.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.garvinix.Activity.Detail;
import com.garvinix.garvinix.Pojo.Json;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handlers read jsonData through the position captured at bind time, so they look up
 * whatever item sits at that index when tapped.
 */
public class RecyclerAdapter_apps_search_results extends RecyclerView.Adapter<RecyclerAdapter_apps_search_results.MovieViewHolder> {
    /**
     * Shared across all rows: each row click overwrites these fields with the tapped item's values
     * before putting them into the Detail intent, and the download handlers reassign download.
     */
    String title, whatsnew, icon, developer, desc_new, description, download, appType;
    String url;

    /**
     * Filled on click; appID and devapk both take the item's id, or 0 when the item has no apk
     * url.
     */
    Integer appID, devapk, developerID;

    private FirebaseAnalytics mFirebaseAnalytics;
    private NotificationCompat.Builder build;
    private NotificationManager mNotifyManager;

    Context context;
    Integer appSubCatTypeID;

    public List<Json> jsonData;
    DownloadManager downloadManager;
    File outputFile;

    //  download counter session
    SharedPreferences download_sp;
    /**
     * Mirror of the persisted "download_sp_count" value; the handlers re-read the preference
     * before incrementing, so this field is refreshed on each counted click.
     */
    int apkDownloadCount;

    //adserver Variable
    String status;
    private InterstitialAd mInterstitialAd;
    /**
     * Set only when status is "on" (default 3); its one use sits behind status.equals("on"), whose
     * short-circuit keeps a null value from being unboxed.
     */
    Integer adCount;
    AdRequest adRequest;

    Activity activity;

    String appJson = "";
    Detail detail = new Detail();

    int id = 1;
    /**
     * Ids returned by DownloadManager.enqueue for downloads started from this adapter, shared by
     * every row's completion receiver; the notification fires only once this list drains to empty.
     */
    ArrayList<Long> list = new ArrayList<>();

    /**
     * Caches the download counter and ad status from two preference files; the interstitial always
     * gets its unit id, but a load is requested only when status is "on".
     */
    public RecyclerAdapter_apps_search_results(List<Json> jsonData, Context context) {
        this.jsonData = jsonData;
        this.context = context;

        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        //        download counter from session
        download_sp = context.getSharedPreferences("download_sp", Context.MODE_PRIVATE);
        apkDownloadCount = download_sp.getInt("download_sp_count", 0);

        //        admob status
        SharedPreferences ondataStatus = context.getSharedPreferences("onS", Context.MODE_PRIVATE);
        status = ondataStatus.getString("status", "DEFAULT");

        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_test));
        if (status.equals("on")) {


            adCount = ondataStatus.getInt("adcount", 3);
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }


    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_data_apps layout; viewType is ignored.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_apps, parent, false);
        return new MovieViewHolder(v);
    }


    /**
     * Fills one row: title, icon, developer and size come from the item at position, the row click
     * opens Detail, and the button's label and action depend on the installed version versus the
     * one in the item's JSON. A fresh completion receiver is built on each bind and captured by
     * that row's download handlers.
     */
    @Override
    public void onBindViewHolder(final MovieViewHolder holder, final int position) {


        jsonData.get(position).getAppType();

        holder.appTitle.setText(jsonData.get(position).getAppname());

        // Exceptions while setting up the Picasso load are printed and ignored, leaving the image
        // view as it was.
        try {
            Picasso.with(context)

                    .load(jsonData.get(position).getImg())

                    .placeholder(R.drawable.ic_photo_black_24dp)
                    .into(holder.imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Copies the tapped item into the shared fields, turning each null into an empty string
        // (or 0 for ids) so Detail receives no null extras, then starts Detail.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "apps/games");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                if (jsonData.get(position).getAppname() == null) {
                    title = "";
                } else {
                    title = jsonData.get(position).getAppname();
                }

                if (jsonData.get(position).getApk_url() == null) {
                    url = "";
                } else {
                    url = jsonData.get(position).getApk_url();
                }

                if (jsonData.get(position).getWhatsNew() == null) {
                    whatsnew = "";
                } else {
                    whatsnew = jsonData.get(position).getWhatsNew();
                }

                if (jsonData.get(position).getDeveloper() == null) {
                    developer = "";
                } else {
                    developer = jsonData.get(position).getDeveloper();
                }
                if (jsonData.get(position).getDownloadLinkForApkNew() == null) {
                    download = "";
                } else {
                    download = jsonData.get(position).getDownloadLinkForApkNew();
                }
                if (jsonData.get(position).getJson() == null) {
                    desc_new = "";
                } else {
                    desc_new = jsonData.get(position).getJson();
                }
                if (jsonData.get(position).getAppDescriptionV2() == null) {
                    description = "";
                } else {
                    description = jsonData.get(position).getAppDescriptionV2();
                }

                if (jsonData.get(position).getImg() == null) {
                    icon = "";
                } else {
                    icon = jsonData.get(position).getImg();
                }
                // Html.fromHtml turns markup into plain text, e.g. "A &amp; B <b>x</b>" becomes "A
                // & B x".
                if (title != null) {
                    title = String.valueOf(Html.fromHtml(title));
                } else {
                    title = "";
                }

                if (description != null) {
                    description = String.valueOf(Html.fromHtml(description));
                } else {
                    description = "";
                }
                // Both ids hinge on the apk url, not on the id itself: an item with an id but no
                // apk url is sent to Detail with appID and devapk 0.
                if (jsonData.get(position).getApk_url() == null) {
                    appID = 0;
                } else {
                    appID = jsonData.get(position).getId();
                }
                if (jsonData.get(position).getApk_url() == null) {
                    devapk = 0;
                } else {
                    devapk = jsonData.get(position).getId();
                }


                // Boxed getters fall back to 0 so String.valueOf below yields "0" rather than
                // "null".
                if (jsonData.get(position).getAppSubType() == null) {
                    appType = "";
                } else {
                    appType = jsonData.get(position).getAppSubType();
                }
                if (jsonData.get(position).getAppSubCatId() == null) {
                    appSubCatTypeID = 0;
                } else {
                    appSubCatTypeID = jsonData.get(position).getAppSubCatId();
                }

                if (jsonData.get(position).getDevParentId() == null) {
                    developerID = 0;
                } else {
                    developerID = jsonData.get(position).getDevParentId();
                }

                //                    start activity
                Intent intent = new Intent(context, Detail.class);
                // Numeric values go as strings except appID, which is an Integer extra; app_id and
                // devapk carry the same value, while version "new" and activity "main" are fixed.
                intent.putExtra("appID", appID);
                intent.putExtra("whatsnew", whatsnew);
                intent.putExtra("post_url", url);
                intent.putExtra("app_title", title);
                intent.putExtra("app_id", String.valueOf(devapk));
                intent.putExtra("developer", developer);
                intent.putExtra("app_icon", icon);
                intent.putExtra("download", download);
                intent.putExtra("newdesc", desc_new);
                intent.putExtra("devapk", String.valueOf(devapk));
                intent.putExtra("description", description);
                intent.putExtra("version", "new");
                intent.putExtra("appSubCatTypeID", String.valueOf(appSubCatTypeID));
                intent.putExtra("developerID", String.valueOf(developerID));
                intent.putExtra("activity", "main");

                context.startActivity(intent);
            }
        });


        // titledown is captured by the download handlers and the receiver for the APK file name,
        // request title and notification title; appJson is a shared field overwritten on each
        // bind.
        final String titledown = jsonData.get(position).getAppname();
        appJson = jsonData.get(position).getJson();
        final String developer = jsonData.get(position).getDeveloper();
        holder.developer.setText(developer);


        // The raw JSON is shown first, so if parsing or the number conversion fails it stays as
        // the size text; a null JSON shows "no DATA" instead.
        holder.size.setText(appJson);
        if (appJson != null) {
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(appJson);

                // file_size is a decimal byte count held in a string, e.g. "2500000" parses to
                // 2500000 and formatFileSize renders it as a localized size; a non-numeric value
                // throws NumberFormatException, caught below.
                String size = jsonObj.getString("file_size");
                long fileSize = Long.parseLong(size);
                String fileSizeFinal = Formatter.formatFileSize(context, fileSize);

                holder.size.setText(fileSizeFinal);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }

        } else {
            holder.size.setText("no DATA");
        }

        // Listens for the system-wide ACTION_DOWNLOAD_COMPLETE, so it runs for any finished
        // download, not only ones recorded in list.
        final BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Falls back to -1 when the broadcast carries no download id.
                long refrence = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                NotificationManager notificationManager = (NotificationManager) RecyclerAdapter_apps_search_results.this.context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                Intent notificationIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
                PendingIntent pendingIntent = PendingIntent.getActivity(RecyclerAdapter_apps_search_results.this.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Toast.makeText(RecyclerAdapter_apps_search_results.this.context, "Downloading Completed!", Toast.LENGTH_SHORT).show();
                // The long is boxed, so this calls ArrayList.remove(Object) and removes by value,
                // not by index; an id not in the list, including -1, leaves it unchanged. Once
                // nothing remains, the receiver unregisters itself and posts a single
                // notification.
                list.remove(refrence);
                //to check list is empty or not
                if (list.isEmpty()) {
                    Log.e("INSIDE", "" + refrence);
                    RecyclerAdapter_apps_search_results.this.context.unregisterReceiver(this);

                    // API 23 and lower use the download drawable as small icon, newer levels the
                    // launcher icon; both notifications open the system downloads list through
                    // pendingIntent.
                    if (Build.VERSION.SDK_INT <= 23) {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(RecyclerAdapter_apps_search_results.this.context)
                                .setSmallIcon(R.drawable.download)
                                .setContentTitle(titledown.toString())
                                .setContentText("Downloading Completed.");

                        builder.setContentIntent(pendingIntent);
                        // Fixed id 455, so a later completion replaces the earlier notification
                        // instead of stacking.
                        notificationManager.notify(455, builder.build());

                    } else {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(RecyclerAdapter_apps_search_results.this.context).setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle(titledown.toString())
                                .setContentText("Downloading Completed.");

                        builder.setContentIntent(pendingIntent);
                        notificationManager.notify(455, builder.build());


                    }
                }
            }


        };

        // A recycled row must not keep the text or the action of the app it showed before.
        holder.direct_down.setText("");
        holder.direct_down.setOnClickListener(null);
        // Missing "packagename" or "version_code" keys throw JSONException and a non-numeric
        // version code throws NumberFormatException; both are caught at the end, leaving the
        // button blank and inert from the reset above.
        try {
            if (appJson != null) {

                JSONObject jsonObject = new JSONObject(appJson);
                final String package_name = jsonObject.getString("packagename");
                final String versionCodeText = jsonObject.getString("version_code");

                appInstalledOrNot(package_name);

                /**
                 * For different case of button Text
                 */


                try {

                    // Throws NameNotFoundException when the package is not installed, which routes
                    // to the counted INSTALL branch in the catch.
                    int verCode = RecyclerAdapter_apps_search_results.this.context.getPackageManager().getPackageInfo(package_name, 0).versionCode;
                    // Example: installed versionCode 12 with version_code "15" shows UPDATE,
                    // installed 15 shows OPEN, and installed 20 (newer than the feed) falls to the
                    // last INSTALL branch.
                    if (verCode < Integer.valueOf(versionCodeText)) {

                        holder.direct_down.setText("UPDATE");
                        holder.direct_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // The link is re-read from the item at click time; Uri.parse on a
                                // null link throws, so items reaching here need
                                // getDownloadLinkForApkNew set.
                                downloadManager = (DownloadManager) RecyclerAdapter_apps_search_results.this.context.getSystemService(Context.DOWNLOAD_SERVICE);
                                 download = jsonData.get(position).getDownloadLinkForApkNew();

                                Uri uri = Uri.parse(download);
                                Toast.makeText(RecyclerAdapter_apps_search_results.this.context, "Downloading Started...", Toast.LENGTH_SHORT).show();
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setAllowedOverRoaming(false);
                                // The title gets ".apk" appended as is, while the file name goes
                                // through apkFileName.
                                request.setTitle(titledown.toString() + ( ".apk"));
                                request.setVisibleInDownloadsUi(true);
                                // The file lands in a subfolder of the public Downloads directory
                                // under the sanitized title, e.g. "Foo/Bar" is saved as
                                // "Foo_Bar.apk".
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix//" + apkFileName(titledown));
                                // enqueue returns the id that the completion broadcast later
                                // carries in EXTRA_DOWNLOAD_ID; recording it is what lets the
                                // receiver tell when all tracked downloads are done.
                                final long refrence = downloadManager.enqueue(request);
                                list.add(refrence);

                                // Registered on the adapter's context; the receiver unregisters
                                // itself only when the list empties.
                                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


                            }
                        });
                    }

                    else if (verCode == Integer.valueOf(versionCodeText)) {
                        // Same version as the feed: the button launches the installed app instead
                        // of downloading.
                        holder.direct_down.setText("OPEN");
                        holder.direct_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(package_name);
                                // null when the package has no launcher activity
                                if (launchIntent != null) {
                                    context.startActivity(launchIntent);
                                }

                            }
                        });

                    }

                    else {

                        // Installed version newer than the feed's: labelled INSTALL but downloads
                        // the feed's APK exactly like UPDATE, without touching the ad counter.
                        holder.direct_down.setText("INSTALL");
                        holder.direct_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                downloadManager = (DownloadManager) RecyclerAdapter_apps_search_results.this.context.getSystemService(Context.DOWNLOAD_SERVICE);
                                 download = jsonData.get(position).getDownloadLinkForApkNew();
                                Uri uri = Uri.parse(download);
                                Toast.makeText(RecyclerAdapter_apps_search_results.this.context, "Downloading Started...", Toast.LENGTH_SHORT).show();
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setAllowedOverRoaming(false);
                                request.setTitle(titledown.toString() + ( ".apk"));
                                request.setVisibleInDownloadsUi(true);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix//" + apkFileName(titledown));
                                final long refrence = downloadManager.enqueue(request);

                                list.add(refrence);
                                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


                            }
                        });

                    }
                } catch (PackageManager.NameNotFoundException e) {

                    // Package not installed. Each click increments and persists the download
                    // counter; when ads are on and the count equals adCount, the download waits
                    // for the interstitial to close.
                    holder.direct_down.setText("INSTALL");

                    holder.direct_down.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final SharedPreferences.Editor editor = download_sp.edit();
//                            Getting stored integer value from shared preference and counting this download
                            apkDownloadCount = download_sp.getInt("download_sp_count", 0) + 1;
                            editor.putInt("download_sp_count", apkDownloadCount);
                            editor.apply();

                            // Example with adCount 3: the first two clicks store 1 and 2 and
                            // download at once; the third stores 3, sets the listener and shows
                            // the ad if it has loaded.
                            if (status.equals("on") && (apkDownloadCount == adCount)) {

//                            When User close on Interstitial Ad
                                mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {

                                        // Clearing the editor removes every key in download_sp, so
                                        // the next read gives 0 and the cycle restarts; a new ad
                                        // is requested for the next cycle before this download is
                                        // enqueued.
                                        editor.clear();
                                        editor.apply();
                                        mInterstitialAd.loadAd(adRequest);
                                        downloadManager = (DownloadManager) RecyclerAdapter_apps_search_results.this.context.getSystemService(Context.DOWNLOAD_SERVICE);
                                        download = jsonData.get(position).getDownloadLinkForApkNew();
                                        Uri uri = Uri.parse(download);
                                        Toast.makeText(RecyclerAdapter_apps_search_results.this.context, "Downloading Started...", Toast.LENGTH_SHORT).show();
                                        DownloadManager.Request request = new DownloadManager.Request(uri);
                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                        request.setAllowedOverRoaming(false);
                                        request.setTitle(titledown.toString() + ( ".apk"));
                                        request.setVisibleInDownloadsUi(true);
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix//" + apkFileName(titledown));
                                        final long refrence = downloadManager.enqueue(request);
                                        list.add(refrence);


                                        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                                        super.onAdClosed();
                                    }
                                });
                                // getAdListener in the else branch returns the listener set just
                                // above, so it is not null there.
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                                    // no ad to close: reset the counter and download now
                                    mInterstitialAd.getAdListener().onAdClosed();
                                }

                            } else {

                                // Below the threshold or with ads off, the download starts at
                                // once; the counter was still incremented above.
                                downloadManager = (DownloadManager) RecyclerAdapter_apps_search_results.this.context.getSystemService(Context.DOWNLOAD_SERVICE);
                                download = jsonData.get(position).getDownloadLinkForApkNew();
                                Uri uri = Uri.parse(download);
                                Toast.makeText(RecyclerAdapter_apps_search_results.this.context, "Downloading Started...", Toast.LENGTH_SHORT).show();
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setAllowedOverRoaming(false);
                                request.setTitle(titledown.toString() + ( ".apk"));
                                request.setVisibleInDownloadsUi(true);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix//" + apkFileName(titledown));
                                final long refrence = downloadManager.enqueue(request);
                                list.add(refrence);


                                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                            }
                        }
                    });

                    e.printStackTrace();
                }
            }

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }




    /**
     * A null list counts as empty rather than throwing.
     */
    @Override
    public int getItemCount() {
        if (jsonData != null)
            return jsonData.size();
        return 0;
    }

    /**
     * Replaces the data with a new list holding filterList's items, so later changes to the
     * caller's list do not reach the adapter, then redraws every row.
     */
    public void setFilter(List<Json> filterList) {
        jsonData = new ArrayList<>();
        jsonData.addAll(filterList);
        notifyDataSetChanged();
    }

    /**
     * Holds the row views found once per inflated layout, so binding does not search the view
     * hierarchy again.
     */
    public static class MovieViewHolder extends RecyclerView.ViewHolder {
        TextView appTitle, size, horizontal_line, developer;
        public ImageView imageView;
        LinearLayout linearLayout;
        Button direct_down;

        public MovieViewHolder(View v) {
            super(v);
            appTitle = (TextView) v.findViewById(R.id.title);
            imageView = (ImageView) v.findViewById(R.id.image);
            size = (TextView) v.findViewById(R.id.filesize);
            developer = (TextView) v.findViewById(R.id.developer);
            direct_down = (Button) v.findViewById(R.id.direct_down);
            linearLayout = (LinearLayout) v.findViewById(R.id.click);
        }
    }


    /**
     * Replaces both slash kinds so the title cannot add directories to the download path; a null
     * title throws.
     */
    private static String apkFileName(String appTitle) {
        return appTitle.toString().replace('/', '_').replace('\\', '_') + ".apk";
    }

    /**
     * Returns true when the package manager knows the name and false on NameNotFoundException;
     * GET_ACTIVITIES asks for its activities too, though only presence decides the result.
     */
    public boolean appInstalledOrNot(String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }
}
