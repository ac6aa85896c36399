/*
 * Lists apps or games, each row showing icon, title, developer, file size and an action button.
 * The button's label depends on whether the app is installed and how its version compares. Sizes,
 * package names and versions are parsed from each item's JSON string. Tapping a row copies the
 * item's fields into adapter fields, logs a Firebase select_content event and opens Detail with
 * those values as extras. The constructor reads a saved download count and loads an interstitial
 * ad when the "onS" status is "on". setFilter swaps in a fresh list, and installAPK builds its
 * install intent according to the SDK level.
 */
package com.garvinix.garvinix.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.garvinix.Activity.Detail;
import com.garvinix.garvinix.Pojo.Json;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerAdapter_apps extends RecyclerView.Adapter<RecyclerAdapter_apps.MovieViewHolder> {
    /**
     * Backing list for the rows, replaced by setFilter. A null list gives zero rows in
     * getItemCount.
     */
    public List<Json> jsonData;
    Context context;
    String title;
    String description;
    String desc_new;
    String icon;
    String download;
    String status;
    String whatsnew;
    /**
     * Overwritten on every bind with that row's JSON string, so it only ever holds the last bound
     * row's data.
     */
    String appJson = "";
    Integer appID;
    Integer devapk;
    Integer appSubCatTypeID, developerID;
    String appType, developer;
    Detail detail = new Detail();
    File outputFile;
    DownloadManager downloadManager;
    int id = 1;
    ArrayList<Long> list = new ArrayList<>();
    BroadcastReceiver onComplete;
    SharedPreferences download_sp;
    long referenceidregister;
    int apkDownloadCount;
    private FirebaseAnalytics mFirebaseAnalytics;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder build;
    Runnable runnable;
    Handler mHandler;
    String url;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;


    Activity activity;
    Integer adCount;


    /**
     * The receiver is only stored in onComplete and is not registered here.
     */
    public RecyclerAdapter_apps(List<Json> jsonData, Context context, BroadcastReceiver receiver) {
        this.onComplete = receiver;
        this.jsonData = jsonData;
        this.context = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        download_sp = context.getSharedPreferences("download_sp", Context.MODE_PRIVATE);
        // The saved download count defaults to 0 when the key is absent.
        apkDownloadCount = download_sp.getInt("download_sp_count", 0);

        SharedPreferences adStatus = context.getSharedPreferences("onS", Context.MODE_PRIVATE);
        // An unset status reads as "DEFAULT", and only the exact value "on" loads an ad.
        status = adStatus.getString("status", "DEFAULT");


        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_test));

        if (status.equals("on")) {
            // adCount defaults to 3 and is only assigned when ads are on, otherwise it stays null.
            adCount = adStatus.getInt("adcount", 3);
            adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }


    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_apps_new, parent, false);
        return new MovieViewHolder(view);
    }


    @Override
    public final void onBindViewHolder(final MovieViewHolder holder, final int position) {

        String check = jsonData.get(position).getAppType();


        holder.appTitle.setText(jsonData.get(position).getAppname());

        // Picasso errors are caught so a bad image value cannot break the bind. The placeholder
        // drawable shows until the image loads.
        try {
            Picasso.with(context).load(jsonData.get(position).getImg()).placeholder(R.drawable.ic_photo_black_24dp).into(holder.imageView);

        } catch (Exception x) {
            x.printStackTrace();
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs a Firebase select_content event with content type "apps/games" and the
                // title field as the item name.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "apps/games");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


                // Each nullable item field falls back to "" or 0, so none of the Detail extras
                // below is null.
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

                // Html.fromHtml turns markup and entities into plain text, so a title such as "Tom
                // &amp; Jerry" is passed on as "Tom & Jerry".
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

                // appID and devapk both take the item's id, and both become 0 when the item has no
                // apk url.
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


                // appID goes in as an Integer, while devapk, appSubCatTypeID and developerID go in
                // as strings, e.g. "0" for a missing value. Detail also receives fixed markers:
                // "version" = "new" and "activity" = "main".
                final Intent detail = new Intent(context, Detail.class);
                detail.putExtra("appID", appID);
                detail.putExtra("whatsnew", whatsnew);
                detail.putExtra("post_url", url);
                detail.putExtra("app_title", title);
                detail.putExtra("app_id", String.valueOf(devapk));
                detail.putExtra("developer", developer);
                detail.putExtra("app_icon", icon);
                detail.putExtra("download", download);
                detail.putExtra("newdesc", desc_new);
                detail.putExtra("devapk", String.valueOf(devapk));
                detail.putExtra("description", description);
                detail.putExtra("version", "new");
                detail.putExtra("appSubCatTypeID", String.valueOf(appSubCatTypeID));
                detail.putExtra("developerID", String.valueOf(developerID));
                detail.putExtra("activity", "main");

                context.startActivity(detail);


            }
        });

        String currentName = jsonData.get(position).getAppname();
        appJson = jsonData.get(position).getJson();

        holder.developer.setText(jsonData.get(position).getDeveloper());


        // The raw JSON is shown first and replaced by the size text only if parsing succeeds. If
        // the JSON has no file_size or a non-numeric one, the raw string stays visible.
        holder.size.setText(appJson);

        if (appJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(appJson);

                String fileSize = jsonObject.getString("file_size");

                // Converts bytes to MB with one decimal and removes ".0". For example, 3145728
                // becomes "3.0", then "3", then "3 MB", and 1572864 becomes "1.5 MB".
                String size = String.format("%.1f", (Double.parseDouble(fileSize) / (1024 * 1024))).replace(".0", "");

                size = size + " MB";

                holder.size.setText(size);

            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            holder.size.setText("no DATA");
        }
        String packagename = null;
        // A recycled row must not keep the text or the OPEN action of the app it showed before.
        holder.direct_down.setText("");
        holder.direct_down.setOnClickListener(null);


        try {
            if (appJson != null) {


                JSONObject jsonObject1 = new JSONObject(appJson);
                packagename = jsonObject1.getString("packagename");
                // Keeps only digits and dots, so "v42" becomes "42". A value with a dot, such as
                // "1.2", then fails Integer.valueOf, the outer catch handles it, and the button
                // stays blank.
                String version = jsonObject1.getString("version_code").replaceAll("[^\\d.]", "");

                boolean packageStatus = appInstalledOrNot(packagename);

                try {
                    PackageManager manager = context.getPackageManager();
                    // Throws NameNotFoundException when the package is not installed, and that
                    // case labels the button INSTALL.
                    PackageInfo info = manager.getPackageInfo(packagename, 0);
                    int actualVersion = info.versionCode;
                    int myVersion = Integer.valueOf(version);

                    // Compares the installed versionCode with the listed one. If 40 is installed
                    // and 42 is listed, the button shows UPDATE. Equal versions give OPEN with a
                    // launch action, and an installed version above the listed one gives INSTALL.
                    if (actualVersion < myVersion) {
                        holder.direct_down.setText("UPDATE");
                    } else if (actualVersion == myVersion) {
                        holder.direct_down.setText("OPEN");
                        // A final copy, because the anonymous listener cannot capture the
                        // reassigned local.
                        final String finalPackagename = packagename;

                        holder.direct_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(finalPackagename);
                                // null when the package has no launcher activity
                                if (launchIntent != null) {
                                    (context).startActivity(launchIntent);
                                }
                            }
                        });

                    } else {

                        holder.direct_down.setText("INSTALL");
                    }


                } catch (PackageManager.NameNotFoundException e) {
                    holder.direct_down.setText("INSTALL");
                    e.printStackTrace();

                }


            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

    }


    /**
     * Polls DownloadManager for the download refid every 500 ms and writes the percentage into the
     * row's button. It relies on the downloadManager field being set before the call. The runnable
     * reposts itself after each run while FinishDownload is false.
     */
    private void getDownloadProgress(final MovieViewHolder holder, final long refid) {
        mHandler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {

                DownloadManager.Query downloadQuery = new DownloadManager.Query();
                //set the query filter to our previously Enqueued download
                downloadQuery.setFilterById(refid);

                boolean FinishDownload = false;
                //Query the download manager about downloads that have been requested.
                Cursor cursor = downloadManager.query(downloadQuery);
                // An empty cursor leaves the button text unchanged, but the runnable still reposts
                // itself.
                if (cursor.moveToFirst()) {
                    int colIndexSize = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    int colIndexDownloaded = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    long sizeOfFile = cursor.getInt(colIndexSize);
                    long bytesDownloaded = cursor.getInt(colIndexDownloaded);
                    double download_progress = 0;
                    // A total size of -1 means the size is not yet known, so progress stays 0. For
                    // 2,500,000 of 10,000,000 bytes, the button reads "Downloading - 25.0%".
                    if (sizeOfFile != -1) {
                        download_progress = ((bytesDownloaded * 100.0) / sizeOfFile);
                    }
                    // Smaller text so the longer progress label fits on the button.
                    holder.direct_down.setTextSize(10);
                    holder.direct_down.setText("Downloading - " + String.format("%.1f", download_progress) + "%");
                }
                if (!FinishDownload)
                    mHandler.postDelayed(this, 500);

            }
        };
        mHandler.post(runnable);
    }

    @Override
    public int getItemCount() {
        if (jsonData != null) {
            return jsonData.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the row's views, and the direct_down button carries both the INSTALL/UPDATE/OPEN label
     * and the download progress.
     */
    public static class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        Button direct_down;
        TextView size, appTitle, developer, horizontal_line;
        LinearLayout linearLayout;

        public MovieViewHolder(View itemView) {
            super(itemView);

            appTitle = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            size = (TextView) itemView.findViewById(R.id.filesize);
            developer = (TextView) itemView.findViewById(R.id.developer);
            direct_down = (Button) itemView.findViewById(R.id.direct_down);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.click);

        }
    }


    /**
     * Copies the filtered items into a new list, so later changes to filterList do not alter the
     * rows, then redraws all rows.
     */
    public void setFilter(List<Json> filterList) {
        jsonData = new ArrayList<>();
        jsonData.addAll(filterList);
        notifyDataSetChanged();

    }

    /**
     * Any installed package resolves, and only NameNotFoundException maps to false.
     */
    public boolean appInstalledOrNot(String packagename) {
        PackageManager packageManager = context.getPackageManager();

        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }


    }

    /**
     * On SDK 24 and above, the APK is exposed through the FileProvider authority
     * "com.garvinix.provider" with a read grant and ACTION_INSTALL_PACKAGE. Because setFlags
     * replaces all flags, that intent carries only the read grant. Older versions use a file URI
     * with ACTION_VIEW, the APK MIME type and FLAG_ACTIVITY_NEW_TASK.
     */
    public void installAPK(String filepath) {
        File apkFile = new File(filepath);

        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.garvinix.provider", apkFile);
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(apkUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);

        } else {

            Uri mUri;
            mUri = Uri.fromFile(apkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(mUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);


        }


    }


}
