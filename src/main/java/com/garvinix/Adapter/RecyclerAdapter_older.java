/*
 * Shows a list of older app versions, one row per Json item, with the name, the version and the
 * update date read from the item's JSON text. onBindViewHolder wires two actions per row. The
 * download button queues an APK with the system DownloadManager and registers a completion
 * receiver built for that row. The rest of the row logs an analytics event and opens Detail with
 * the item's data as extras. Download ids are kept in two places: the adapter-wide list decides
 * when the shared completion notification is posted, and each row's own list decides when that
 * row's receiver unregisters.
 */
package com.garvinix.Adapter;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvinix.Activity.Detail;
import com.garvinix.Pojo.Json;
import com.garvinix.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerAdapter_older extends RecyclerView.Adapter<RecyclerAdapter_older.MovieViewHolder> {
    private List<Json> jsonData;
    Context context;
    /**
     * Looked up again on every download click, so it is null until the first click.
     */
    DownloadManager downloadManager;
    /**
     * Ids of downloads queued from any row that have not yet reported completion; the notification
     * is posted only once this list drains.
     */
    ArrayList<Long> list = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;


    public RecyclerAdapter_older(List<Json> jsonData, Context context) {
        this.jsonData = jsonData;
        this.context = context;
        // Analytics handle shared by both click handlers for logging SELECT_CONTENT events.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);


    }

    @Override
    public RecyclerAdapter_older.MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_data_old, parent, false);

        return new MovieViewHolder(view);
    }


    /**
     * Every value comes from jsonData.get(position), so the list must not change size between
     * binding and a click on that row.
     */
    @Override
    public void onBindViewHolder(final MovieViewHolder holder, final int position) {

        final String title = jsonData.get(position).getAppname();
        // getJson() holds a JSON text; version_name and date_updated are read from it here, and
        // again in each click handler.
        final String version = jsonData.get(position).getJson();
        holder.appTitle.setText(title);
        try {
            JSONObject jsonObject = new JSONObject(version);

            final String appver = jsonObject.getString("version_name");
            String dateupdated = jsonObject.getString("date_updated");
            holder.appVersion.setText(appver);
            if (dateupdated != null) {
                try {
                    // date_updated holds epoch seconds as a string, so it is scaled to
                    // milliseconds; for example "1500000000" becomes 1500000000000L ms. The L
                    // suffix forces long arithmetic so the product cannot overflow int.
                    Date d = new Date(Integer.parseInt(dateupdated) * 1000L);
                    SimpleDateFormat sdff = new SimpleDateFormat("MMMM dd, yyyy");
                    {
                        // The zone is fixed at GMT-4, so the shown day does not depend on the
                        // device's time zone.
                        sdff.setTimeZone(TimeZone.getTimeZone("GMT-4"));
                        String updatedString = sdff.format(d);
                        holder.olderDate.setText(updatedString);
                    }
                } catch (NumberFormatException nfe) {
                    // A value that is not a number, or that is too large for int, is shown as the
                    // raw string.
                    holder.olderDate.setText(dateupdated);
                }
            }
        } catch (JSONException e) {
            // If a key is missing, the version and date fields are not set for this row.
            e.printStackTrace();
        }

        // The receiver is built per bound row, so the notification title is this row's app name.
        // It handles only the downloads started from this row, and is unregistered once they are
        // done.
        final ArrayList<Long> rowDownloads = new ArrayList<>();
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {

                // An intent without the extra yields -1, which is in no list, so it is ignored.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // remove(id) boxes the long into a Long, so it removes by value and returns
                // whether this row owned the id, rather than treating id as an index.
                if (!rowDownloads.remove(id)) {
                    return;
                }
                if (rowDownloads.isEmpty()) {
                    // Unregistered as soon as the last download from this row finishes; any later
                    // completion broadcast for this row is no longer received.
                    context.unregisterReceiver(this);
                }
                NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Tapping the notification opens the system downloads screen.
                PendingIntent notificationIntent = PendingIntent.getActivity(context, 0, new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS), PendingIntent.FLAG_UPDATE_CURRENT);
                Toast.makeText(context, "Downloading Completed!", Toast.LENGTH_SHORT).show();
                // Also boxed, so this removes the id by value from the adapter-wide list.
                list.remove(id);
                if (list.isEmpty()) {
                    Log.e("INSIDE", "" + id);
                    // Up to API 23 the download drawable is the small icon; later versions use the
                    // launcher icon.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                .setSmallIcon(R.drawable.download)
                                .setContentTitle(title.toString())
                                .setContentText("Downloading Completed.");
                        builder.setContentIntent(notificationIntent);
                        // The fixed id 455 means each completion replaces the previous
                        // notification instead of stacking.
                        manager.notify(455, builder.build());
                    } else {
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentTitle(title.toString())
                                .setContentText("Downloading Completed.");
                        builder.setContentIntent(notificationIntent);
                        manager.notify(455, builder.build());
                    }
                }
            }
        };
        holder.downOlder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(jsonData.get(position).getDownloadLinkForApkNew());
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // Wi-Fi and mobile data are both allowed, but roaming is excluded by the next
                // line.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setAllowedOverRoaming(false);
                Toast.makeText(context, "Downloading Started...", Toast.LENGTH_SHORT).show();
                try {
                    JSONObject jsonObject = new JSONObject(jsonData.get(position).getJson());

                    String appver = jsonObject.getString("version_name");
                    holder.appVersion.setText(appver);
                    // The visible download title joins name and version without a separator, e.g.
                    // "Foo" and "1.2" give "Foo1.2.apk". If the JSON cannot be parsed, no title is
                    // set and no event is logged.
                    request.setTitle(title.toString() + appver.toString() + ".apk");
                    //Log Event
                    Bundle params1 = new Bundle();
                    params1.putString(FirebaseAnalytics.Param.ITEM_NAME, title.toString() + " V" + appver.toString() + "Downloaded");
                    params1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "OlderVersion Download");
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                request.setVisibleInDownloadsUi(true);
                // The stored file name uses only the title. Two versions of the same app target
                // the same path under Downloads/GarviNix.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix//" + title.toString() + ".apk");
                // The enqueue id is recorded in both lists before the receiver is registered, so
                // the completion broadcast can be matched to this row and to the adapter.
                long id = downloadManager.enqueue(request);
                list.add(id);
                rowDownloads.add(id);
                // The same receiver object is registered on every click from this row.
                context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            }
        });
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    String olderappname = jsonData.get(position).getAppname();

                    try {
                        // This reuses the JSON captured at bind time, not a fresh read of the
                        // list.
                        JSONObject jsonObject = new JSONObject(version);

                        String appver = jsonObject.getString("version_name");
                        //Log Event
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, olderappname.toString()+" V"+appver.toString());
                        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Old Versions");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String developer = jsonData.get(position).getDeveloper();
                    String downolder = jsonData.get(position).getDownloadLinkForApkNew();
                    String whatsnew = jsonData.get(position).getWhatsNew();
                    String download = jsonData.get(position).getDownloadLinkForApkNew();
                    String newdesc = jsonData.get(position).getJson();
                    String newdescription;
                    // A missing description becomes an empty string so that Html.fromHtml always
                    // gets text.
                    if (jsonData.get(position).getAppDescriptionV2() != null) {
                        newdescription = jsonData.get(position).getAppDescriptionV2();
                    } else {
                        newdescription = "";
                    }
                    Integer devapk = jsonData.get(position).getId();
                    String app_icon = jsonData.get(position).getImg();
                    // Html.fromHtml strips markup, so Detail receives plain text for the title and
                    // the description.
                    String app_title = String.valueOf(Html.fromHtml(olderappname));
                    String description = String.valueOf(Html.fromHtml(newdescription));
                    int subCatID;
                    // Null sub-category and developer ids are sent as "0".
                    if (jsonData.get(position).getAppSubCatId() != null) {
                        subCatID = jsonData.get(position).getAppSubCatId();
                    }else {
                        subCatID = 0;
                    }
                    int developerID;
                    if (jsonData.get(position).getDevParentId()!=null) {
                        developerID = jsonData.get(position).getDevParentId();
                    }else {
                        developerID = 0;
                    }
                    Intent intent = new Intent(context, Detail.class);
                    intent.putExtra("whatsnew", whatsnew);
                    intent.putExtra("app_title", app_title);
                    intent.putExtra("developer", developer);
                    intent.putExtra("app_icon", app_icon);
                    intent.putExtra("download", download);
                    intent.putExtra("newdesc", newdesc);
                    // String.valueOf on a null Integer yields the text "null".
                    intent.putExtra("devapk", String.valueOf(devapk));
                    intent.putExtra("description", description);
                    // Tells Detail that it was opened from the older-versions list.
                    intent.putExtra("version", "old");
                    intent.putExtra("appSubCatTypeID", String.valueOf(subCatID));
                    intent.putExtra("developerID",String.valueOf(developerID));
                    context.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return jsonData.size();
    }

    /**
     * Holds the row views found in item_data_old; linearLayout opens details and downOlder starts
     * a download.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        TextView appTitle;
        TextView appVersion, olderDate;
        RelativeLayout relativeLayout;
        LinearLayout linearLayout;
        Button downOlder;

        public MovieViewHolder(View view) {
            super(view);
            appTitle = (TextView) view.findViewById(R.id.oldtitle);
            appVersion = (TextView) view.findViewById(R.id.oldVersion);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.oldData);
            downOlder = (Button) view.findViewById(R.id.olderdown);
            olderDate = (TextView) view.findViewById(R.id.olderDate);
            linearLayout = (LinearLayout) view.findViewById(R.id.clickOpen);

        }
    }
}
