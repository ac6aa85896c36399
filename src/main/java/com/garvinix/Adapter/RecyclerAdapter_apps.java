/*
 * Binds a list of app entries to rows that show the name, icon, developer and a file size read
 * from each entry's JSON text, and gives each row two actions. Tapping a row copies the entry's
 * fields into the adapter's shared fields and starts the Detail activity with them as extras. The
 * row's button compares the installed version code of the entry's package with the JSON
 * version_code and offers UPDATE, OPEN or INSTALL. Downloads go through the system DownloadManager
 * into a subfolder of the public Downloads directory, and a per-row broadcast receiver picks out
 * the completions that belong to its row. For packages that are not installed, a click counter
 * kept in shared preferences decides when an interstitial ad is shown before the download starts.
 */
package com.garvinix.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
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

import com.garvinix.Activity.Detail;
import com.garvinix.Pojo.Json;
import com.garvinix.R;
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
 * Most adapter state sits in package-private fields shared by every row. Click handlers overwrite
 * these fields when they run, so they hold values from the most recent click rather than per-row
 * data.
 */
public class RecyclerAdapter_apps extends RecyclerView.Adapter<RecyclerAdapter_apps.MovieViewHolder> {
    Activity activity;
    String mydescription = "";
    Detail detail = new Detail();
    /**
     * A row click fills these just before building the Detail intent, turning each null from the
     * entry into an empty string. The download buttons also reassign download to the clicked
     * entry's link.
     */
    String appType, title, description, url, download, whatsnew, developer,desc_new,icon;
    /**
     * A click sets these to 0 when the entry lacks the value. appID and devapk both take the entry
     * id, and only when the entry has an apk url.
     */
    Integer appID,devapk,appSubCatTypeID,developerID;
    int id = 1;
    /**
     * Holds the download IDs enqueued from any row of this adapter. Completion receivers remove
     * their IDs here and post the notification only once no IDs remain, so parallel downloads
     * produce a notification only after the last one finishes.
     */
    ArrayList<Long> list = new ArrayList<>();
    private NotificationManager mNotifyManager;
    private android.support.v4.app.NotificationCompat.Builder build;


    /**
     * Holds the views of one item_data_apps_new row. They are looked up once per inflated view, so
     * rebinding only sets text and listeners.
     */
    public static class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        TextView appTitle, size,developer,horizontal_line;
        Button direct_down;
        LinearLayout linearLayout;

        public MovieViewHolder(View v) {
            super(v);
            appTitle = (TextView) v.findViewById(R.id.title);
            imageView = (ImageView) v.findViewById(R.id.image);
            size = (TextView) v.findViewById(R.id.filesize);
            developer = (TextView) v.findViewById(R.id.developer);
            direct_down = (Button) v.findViewById(R.id.direct_down);
            // The whole clickable row area, which opens the detail screen; the button is a
            // separate click target.
            linearLayout = (LinearLayout) v.findViewById(R.id.click);
        }
    }

    /**
     * Replaces the data with a fresh copy of listItem, so later changes to the caller's list do
     * not reach the adapter, then redraws every row.
     */
    public void setFilter(List<Json> listItem) {
        jsonData = new ArrayList<>();
        jsonData.addAll(listItem);
        notifyDataSetChanged();
    }

    /**
     * Null is allowed; getItemCount then reports no rows.
     */
    public List<Json> jsonData = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    SharedPreferences download_sp;
    /**
     * Cached copy of the persisted download click counter. The click handler rereads it from
     * preferences before incrementing, so the preference value is what counts.
     */
    int apkDownloadCount;


    /**
     * Reads the persisted click counter and the ad status flag, then creates the interstitial with
     * the ad unit from resources. An ad loads only when the status is "on". With any other value,
     * including "DEFAULT" when the flag is missing, adCount and adRequest stay null.
     */
    public RecyclerAdapter_apps(List<Json> apps, Context context) {
        super();
        jsonData = apps;
        this.context = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        download_sp = this.context.getSharedPreferences("download_sp", Context.MODE_PRIVATE);
        apkDownloadCount = download_sp.getInt("download_sp_count", 0);
        SharedPreferences onS = this.context.getSharedPreferences("onS", Context.MODE_PRIVATE);
        status = onS.getString("status", "DEFAULT");
        mInterstitialAd = new InterstitialAd(this.context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad));
        if (status.equals("on")) {
            // Number of install clicks after which an ad is shown; 3 when no value is stored.
            adCount = onS.getInt("adcount", 3);
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

        }


    }

    /**
     * Inflates the row without attaching it to the parent, because the RecyclerView attaches it
     * itself.
     */
    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_data_apps_new, parent, false);
        return new MovieViewHolder(v);
    }


    Context context;
    File outputFile;
    DownloadManager downloadManager;
    String status;
    private InterstitialAd mInterstitialAd;
    Integer adCount;
    AdRequest adRequest;


    /**
     * Fills one row and wires its listeners, which all capture position and titledown from this
     * bind. The button state is recomputed on every bind because views are reused across entries.
     */
    @Override
    public final void onBindViewHolder(final MovieViewHolder holder, final int position) {

        jsonData.get(position).getAppType();
        holder.appTitle.setText(jsonData.get(position).getAppname());
        try {
            // The placeholder shows until the image arrives. Any exception from building the
            // request is logged, so the rest of the row still binds.
            Picasso.with(context).load(jsonData.get(position).getImg())
                    .placeholder(R.drawable.ic_photo_black_24dp)
                    .into(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs a select event to analytics, then copies every field of the entry into the shared
        // adapter fields and passes them to the detail screen.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, title);
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "apps/games");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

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
                // The null checks above already guarantee a non-null value here. Html.fromHtml
                // turns markup and entities into plain text, for example "A &amp; B" becomes "A &
                // B".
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
                // appID and devapk depend on the apk url being present, not on the id. An entry
                // without an apk url sends 0 even if it has an id.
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


                // Numeric values other than appID are sent as strings, for example devapk 57
                // becomes "57", so the detail screen has to read them as strings.
                Intent i = new Intent(context, Detail.class);

                i.putExtra("appID", appID);
                i.putExtra("whatsnew", whatsnew);
                i.putExtra("post_url", url);
                i.putExtra("app_title", title);
                i.putExtra("app_id",String.valueOf(devapk));
                i.putExtra("developer", developer);
                i.putExtra("app_icon", icon);
                i.putExtra("download", download);
                i.putExtra("newdesc", desc_new);
                i.putExtra("devapk",String.valueOf(devapk));
                i.putExtra("description", description);
                i.putExtra("version", "new");
                i.putExtra("appSubCatTypeID",String.valueOf(appSubCatTypeID));
                i.putExtra("developerID",String.valueOf(developerID));

                context.startActivity(i);
            }
        });

        // Row title captured for the download titles, the file name and the completion
        // notification.
        final String titledown = jsonData.get(position).getAppname();
        // The entry's JSON text carries file_size, packagename and version_code. The size view
        // first shows this raw text and keeps it if parsing fails.
        mydescription = jsonData.get(position).getJson();
        holder.developer.setText(jsonData.get(position).getDeveloper());
        holder.size.setText(mydescription);
        if (mydescription != null) {
            try {
                JSONObject sizemain = new JSONObject(mydescription);
                String sizenew = sizemain.getString("file_size");
                // file_size is a byte count held as a string; for example "1048576" is formatted
                // as a megabyte figure. A non-numeric value leaves the raw JSON text on screen.
                Long size = Long.parseLong(sizenew);
                holder.size.setText(Formatter.formatFileSize(context, size));
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }

        } else {
            holder.size.setText("no DATA");
        }

        // downloads started from this row; its receiver handles only these and is unregistered once they are done
        final ArrayList<Long> rowDownloads = new ArrayList<>();
        // Registered on each enqueue from this row. It receives every download-complete broadcast,
        // so it ignores IDs this row did not start.
        final BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                // -1 is the fallback when the broadcast carries no ID.
                long referenceId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // referenceId is boxed to Long, so this calls remove(Object), which removes by
                // value and returns false for foreign IDs; list.remove below behaves the same way.
                if (!rowDownloads.remove(referenceId)) {
                    return;
                }
                // Unregistering only after the row's last ID keeps the receiver alive while other
                // downloads from this row are still running.
                if (rowDownloads.isEmpty()) {
                    context.unregisterReceiver(this);
                }
                NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Tapping the notification opens the system downloads list. Request code 0 with
                // FLAG_UPDATE_CURRENT makes every row share one pending intent.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS), PendingIntent.FLAG_UPDATE_CURRENT);
                Toast.makeText(context, "Downloading Completed!", Toast.LENGTH_SHORT).show();
                list.remove(referenceId);
                // Adapter-wide check: if downloads from other rows are still pending, a finished
                // download shows only the toast.
                if (list.isEmpty()) {
                    Log.e("INSIDE", "" + referenceId);
                    // Both branches build the same notification except for the small icon. The
                    // fixed id 455 makes each new completion replace the previous notification
                    // instead of stacking.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                .setSmallIcon(R.drawable.download)
                                .setContentTitle(titledown.toString())
                                .setContentText("Downloading Completed.");
                        builder.setContentIntent(contentIntent);
                        Notification mNotification = builder.build();
                        notificationManager.notify(455, mNotification);
                    } else {
                        android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(context)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle(titledown.toString())
                                .setContentText("Downloading Completed.");
                        builder.setContentIntent(contentIntent);
                        Notification mNotification = builder.build();
                        notificationManager.notify(455, mNotification);
                    }
                }
            }
        };

        // Clears the text and listener first, because a recycled view may carry another entry's
        // listener. A parse failure below would otherwise leave that listener active.
        holder.direct_down.setText("");
        holder.direct_down.setOnClickListener(null);
        try {
            if(mydescription !=null) {
                JSONObject jObj = new JSONObject(mydescription);
                final String package_name = jObj.getString("packagename");
                String newVersionCode = jObj.getString("version_code");
                // Keeps only digits and dots, so "v12" becomes "12". A dotted value such as "1.2"
                // makes Integer.valueOf throw; that is caught below and leaves the button blank.
                final String newversion = newVersionCode.replaceAll("[^\\d.]", "");

                appInstalledOrNot(package_name);
                try {
                    // Throws NameNotFoundException when the package is not installed, which
                    // selects the INSTALL branch with the ad counter.
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(package_name, 0);
                    int installedVersion = pInfo.versionCode;
                    // Example: with installed versionCode 12, a JSON value of 13 shows UPDATE and
                    // 12 shows OPEN. A value of 11 falls to the last branch, which shows INSTALL
                    // and downloads without the ad counter.
                    if (installedVersion < Integer.valueOf(newversion)) {

                        holder.direct_down.setText("UPDATE");
                        holder.direct_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Enqueues the clicked entry's current link. The file name is the
                                // row title with path separators replaced.
                                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                download = jsonData.get(position).getDownloadLinkForApkNew();
                                Uri Download_Uri = Uri.parse(download);
                                Toast.makeText(context, "Downloading Started...", Toast.LENGTH_SHORT).show();
                                DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                                // The download may run over Wi-Fi or mobile data, but not while
                                // roaming.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setAllowedOverRoaming(false);
                                request.setTitle(titledown.toString() + ".apk");
                                request.setVisibleInDownloadsUi(true);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix/" + "/" + apkFileName(titledown.toString()));
                                // The ID goes into both lists before the receiver is registered,
                                // so a completion broadcast arriving right after registration
                                // already finds it.
                                long dowid = downloadManager.enqueue(request);
                                list.add(dowid);
                                rowDownloads.add(dowid);
                                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                            }
                        });

                    } else if (installedVersion == Integer.valueOf(newversion)) {
                        holder.direct_down.setText("OPEN");
                        holder.direct_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Resolves the package's launcher entry at click time, so an app
                                // installed or updated since binding still opens.
                                Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(package_name);
                                // null when the package has no launcher activity
                                if (LaunchIntent != null) {
                                    context.startActivity(LaunchIntent);
                                }
                            }
                        });

                    } else {
                        holder.direct_down.setText("INSTALL");
                        holder.direct_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v1) {
                                // Same download steps as the UPDATE action, used when the
                                // installed version code is higher than the JSON one.
                                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                download = jsonData.get(position).getDownloadLinkForApkNew();
                                Uri Download_Uri = Uri.parse(download);
                                Toast.makeText(context, "Downloading Started...", Toast.LENGTH_SHORT).show();
                                DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setAllowedOverRoaming(false);
                                request.setTitle(titledown.toString() + ".apk");
                                request.setVisibleInDownloadsUi(true);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix/" + "/" + apkFileName(titledown.toString()));
                                long dowid = downloadManager.enqueue(request);
                                list.add(dowid);
                                rowDownloads.add(dowid);
                                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                            }
                        });
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    // Package not installed: every click here passes through the persisted ad
                    // counter before downloading.
                    holder.direct_down.setText("INSTALL");
                    holder.direct_down.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v1) {

                            // Counts every install click for uninstalled packages in preferences,
                            // so the count survives restarts; apply writes asynchronously.
                            final SharedPreferences.Editor editor = download_sp.edit();
                            apkDownloadCount = download_sp.getInt("download_sp_count", 0);
                            apkDownloadCount = apkDownloadCount + 1;
                            editor.putInt("download_sp_count", apkDownloadCount);
                            editor.apply();

                            // adCount is only loaded when ads are on, so check the status first
                            if (status.equals("on") && apkDownloadCount == adCount) {

                                // An ad that has not finished loading is skipped, and the download
                                // then proceeds through the direct listener call below.
                                boolean adShown = mInterstitialAd.isLoaded();
                                if (adShown) {
                                    mInterstitialAd.show();
                                } else {
                                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                                }

                                // Closing the ad resets the counter, queues the next ad and starts
                                // the download, so the download waits until the user dismisses the
                                // ad.
                                mInterstitialAd.setAdListener(new AdListener() {

                                    @Override
                                    public void onAdClosed() {
                                        // clear() removes every key in download_sp, so the counter
                                        // restarts at 0. For example, with adCount 3, clicks 1 and
                                        // 2 download at once, click 3 shows the ad, and click 4
                                        // counts as 1 again.
                                        editor.clear();
                                        editor.apply();
                                        // Loads the next ad so one is ready when the count reaches
                                        // the threshold again.
                                        mInterstitialAd.loadAd(adRequest);
                                        //---------------------------------------------Start Downloading-----------------------------------------------

                                        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                        download = jsonData.get(position).getDownloadLinkForApkNew();
                                        Uri Download_Uri = Uri.parse(download);
                                        Toast.makeText(context, "Downloading Started...", Toast.LENGTH_SHORT).show();

                                        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                        request.setAllowedOverRoaming(false);
                                        request.setTitle(titledown.toString() + ".apk");
                                        request.setVisibleInDownloadsUi(true);
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix/" + "/" + apkFileName(titledown.toString()));

                                        long dowid = downloadManager.enqueue(request);
                                        list.add(dowid);
                                        rowDownloads.add(dowid);
                                        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                                        //---------------------------------------------End Downloading-----------------------------------------------
                                        super.onAdClosed();
                                    }

                                });
                                // no ad to close: reset the count and download now, as closing the ad does
                                if (!adShown) {
                                    // getAdListener returns the listener set just above, so this
                                    // call has to stay after setAdListener.
                                    mInterstitialAd.getAdListener().onAdClosed();
                                }
                            } else {
                                //-----------------------------------Start Downloading-----------------------------------------------------
                                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                // Reached with ads off, or whenever the count differs from
                                // adCount; only exact equality triggers the ad, so counts above
                                // the threshold also download directly.
                                download = jsonData.get(position).getDownloadLinkForApkNew();
                                Uri Download_Uri = Uri.parse(download);
                                Toast.makeText(context, "Downloading Started...", Toast.LENGTH_SHORT).show();

                                DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setAllowedOverRoaming(false);
                                request.setTitle(titledown.toString() + ".apk");
                                request.setVisibleInDownloadsUi(true);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix/" + "/" + apkFileName(titledown.toString()));

                                long dowid = downloadManager.enqueue(request);
                                list.add(dowid);
                                rowDownloads.add(dowid);
                                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                                //---------------------------------------------End Downloading-----------------------------------------------
                            }
                        }
                    });
                    // The trace is logged after the listener is set, so the row still gets its
                    // INSTALL action.
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            // JSON without packagename or version_code leaves the button blank with no listener.
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return (null != jsonData ? jsonData.size() : 0);
    }

    /**
     * Returns true when the package manager knows the package. The GET_ACTIVITIES flag only asks
     * for more detail and does not change the result.
     */
    public boolean appInstalledOrNot(String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Replaces slashes and backslashes so the title cannot add directories to the destination
     * path; for example "Foo/Bar" gives "Foo_Bar.apk".
     */
    private static String apkFileName(String name) {
        return name.replace('/', '_').replace('\\', '_') + ".apk";
    }
}
