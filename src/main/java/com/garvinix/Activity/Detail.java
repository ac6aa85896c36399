/*
 * Shows one app's detail screen from values passed in the launching intent: title, developer,
 * icon, a JSON blob of APK metadata and a download URL. onCreate reads those extras and calls init
 * to bind views and set up ads and analytics. It then starts two network calls, for similar apps
 * and the average rating, and adds the version and comments fragments. The metadata fills the
 * package, version, size, date and minimum Android level, and comparing its version code with the
 * installed package decides whether the main button updates, opens or downloads. Downloads go
 * through DownloadManager, their ids are kept in list so the completion receiver can notify once
 * none remain, and a download counter in shared preferences decides when an interstitial ad runs
 * first.
 */
package com.garvinix.Activity;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garvinix.Adapter.RecyclerAdapter_apps;
import com.garvinix.Api.ApiCall;
import com.garvinix.Api.ApiInterface;
import com.garvinix.Fragments.fragment_all;
import com.garvinix.Fragments.fragment_version;
import com.garvinix.Pojo.Json;
import com.garvinix.R;
import com.garvinix.Utils.SingletonClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most view fields stay null until init runs, so init has to come before anything in onCreate that
 * touches a view.
 */
public class Detail extends AppCompatActivity {

    /**
     * Static, and reassigned to this activity's support fragment manager on every onCreate.
     */
    private static FragmentManager fragmentManager;
    private SectionsPagerAdapter mSectionsPagerAdapterReview;
    private ViewPager mViewPager;
    private FirebaseAnalytics mFirebaseAnalytics;
    Tracker mTracker;
    ImageView detail_icon;
    TextView detail_title, fsize, showNew, hideNew, noRatingT;
    TextView developerName, version, pakname, udate, maversion;
    RatingBar avgRating;
    String download, appSubCatTypeID, appID, developerID, appType;
    CardView cardView;
    TextView whatsnew, similarAppsTitleTextView;
    LinearLayout whatslayout;
    RecyclerView similarAppsRecyclerView;
    AdView mAdView;
    ImageView next_icon;
    ProgressBar progressBarSimilarApps;
    private InterstitialAd mInterstitialAd;
    Button download_area;
    AdRequest adRequest;
    /**
     * Ad switch read from the onS preferences; only the exact value "on" enables interstitials,
     * and the default read is "DEFAULT".
     */
    String status;
    Call<List<Json>> call;
    /**
     * Number of downloads after which an interstitial is shown. It is read from "adcount" in the
     * onS preferences with default 3, and only when status is "on"; otherwise it stays 0.
     */
    int adCount;
    /**
     * In-memory copy of download_sp_count; downloadApp re-reads, increments and stores it, and
     * clearing the preferences after an ad brings it back to 0.
     */
    int apkDownloadCount;
    String apkinformation;
    String applink = "";
    String version_check;
    int id = 1;
    /**
     * Ids returned by DownloadManager.enqueue for downloads started here that have not yet
     * reported completion; the receiver removes each finished id and posts its notification only
     * when the list is empty.
     */
    ArrayList<Long> list = new ArrayList<>();
    DownloadManager downloadManager;
    String apptitle;
    String appurl;
    Context context = this;
    SharedPreferences download_sp;
    FragmentTransaction mFragmentTransaction;
    TabLayout tabLayout;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        init();
        bannerAD();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        apptitle = getIntent().getStringExtra("app_title");
        appID = getIntent().getStringExtra("app_id");
        String urlPost = getIntent().getStringExtra("post_url");
        String developer = getIntent().getStringExtra("developer");
        String whatsNewText = getIntent().getStringExtra("whatsnew");
        String app_icon = getIntent().getStringExtra("app_icon");
        String devapk = getIntent().getStringExtra("devapk");
        download = getIntent().getStringExtra("download");
        applink = getIntent().getStringExtra("app_link");
        apkinformation = getIntent().getStringExtra("newdesc");
        version_check = getIntent().getStringExtra("version");
        appType = getIntent().getStringExtra("app_type");
        appSubCatTypeID = getIntent().getStringExtra("appSubCatTypeID");
        developerID = getIntent().getStringExtra("developerID");

        // Runs after the extras are read because the query string concatenates developerID, appID
        // and appSubCatTypeID; calling it earlier would put the text null into the query.
        getSimilarApps();

        /* Fragments Start */
        Bundle bundle = new Bundle();
        // Both fragments receive this same Bundle instance, and every key, including version added
        // below, is put before setArguments, so each fragment sees all five values.
        bundle.putString("title", devapk);
        bundle.putString("apptitle", apptitle);
        bundle.putString("urlPost", urlPost);
        bundle.putString("app_id1", appID);

        fragment_version versionFragment = new fragment_version();
        bundle.putString("version", version_check);

        Comments commentsFragment = new Comments();
        commentsFragment.setArguments(bundle);
        versionFragment.setArguments(bundle);
        commentsFragment.setArguments(bundle);

        // Each fragment goes into its fixed container in activity_detail; commit schedules the
        // transaction rather than running it immediately.
        fragmentTransaction.add(R.id.versionFragment, versionFragment);
        fragmentTransaction.add(R.id.reviewComments, commentsFragment);
        fragmentTransaction.commit();

        fragment_all allFragment = new fragment_all();
        allFragment.setArguments(bundle);

        averageRate(urlPost);
        // Paired with unregisterReceiver in onDestroy, so completion broadcasts are handled only
        // while this activity exists.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // apkinformation comes from the newdesc extra as a JSON object; without it the metadata
        // views and the download button keep their layout defaults.
        if (apkinformation != null) {

            try {
                // getString throws JSONException when any of the eight keys is missing, which
                // jumps to the catch at the end and skips every metadata view below, including the
                // button setup.
                JSONObject jsonObject = new JSONObject(apkinformation);
                String packageName = jsonObject.getString("packagename");
                String versionName = jsonObject.getString("version_name");
                String versioncode = jsonObject.getString("version_code");
                String size = jsonObject.getString("file_size");
                String lastmodified = jsonObject.getString("date_updated");
                String api = jsonObject.getString("api_level");
                String md5 = jsonObject.getString("file_md5");
                String sha1 = jsonObject.getString("file_sha1");

                pakname.setText(packageName);
                version.setText(versionName);

                float scale = getApplicationContext().getResources().getDisplayMetrics().density;

                if (whatsNewText.isEmpty()) {

                    whatslayout.setVisibility(View.GONE);

                } else {

                    whatsnew.setText(Html.fromHtml(whatsNewText));

                    // Texts longer than 150 characters get a Show/Hide toggle: Show lifts the line
                    // limit, Hide caps it back at three lines. Shorter texts remove both controls.
                    if (whatsNewText.length() > 150) {
                        showNew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                System.out.println("Show button");
                                showNew.setVisibility(View.INVISIBLE);
                                hideNew.setVisibility(View.VISIBLE);
                                whatsnew.setMaxLines(Integer.MAX_VALUE);
                            }
                        });
                        hideNew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                System.out.println("Hide button");
                                hideNew.setVisibility(View.INVISIBLE);
                                showNew.setVisibility(View.VISIBLE);
                                whatsnew.setMaxLines(3);
                            }
                        });
                    } else {
                        showNew.setVisibility(View.GONE);
                        hideNew.setVisibility(View.GONE);
                    }
                }

                // file_size must be a plain byte count; a non-numeric value throws
                // NumberFormatException, caught by the outer handler, so nothing after this line
                // runs.
                String filesize = Formatter.formatFileSize(this, Long.parseLong(size));
                if (lastmodified != null) {
                    try {
                        // date_updated is taken as seconds since the epoch and multiplied by 1000L
                        // into milliseconds, e.g. 1500 becomes 1500000; the long literal keeps the
                        // product from overflowing int. Text that isn't an int, including values
                        // past 2147483647, is shown raw instead.
                        Date date = new java.util.Date(Integer.parseInt(lastmodified) * 1000L);
                        SimpleDateFormat sdf = new java.text.SimpleDateFormat("MMMM dd, yyyy");
                        // The date is formatted in the fixed GMT-4 zone rather than the device
                        // zone, so near midnight the shown day can differ from the local one.
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT-4"));
                        String formattedDate = sdf.format(date);
                        udate.setText(formattedDate);
                    } catch (NumberFormatException e) {
                        udate.setText(lastmodified);
                    }
                }
                // If any one of size, api level or either hash is empty, the size and
                // minimum-version views are hidden; their text is still set below.
                if (filesize.isEmpty() || api.isEmpty() || md5.isEmpty() || sha1.isEmpty()) {
                    fsize.setVisibility(View.GONE);
                    maversion.setVisibility(View.GONE);
                }

                fsize.setText(filesize);
                // Maps api_level to a release label, e.g. "23" gives Android 6.0 (Marshmallow). An
                // empty value becomes 0, and levels with no case, such as 0, 20 or anything above
                // 27, leave maversion's text as it was.
                switch (api.isEmpty() ? 0 : Integer.parseInt(api)) {
                    case 3:
                        maversion.setText(" Android 1.5 (Cupcake)");
                        break;
                    case 4:
                        maversion.setText("Android 1.6 (Donut)");
                        break;
                    case 5:
                        maversion.setText("Android 2.0 (Eclair)");
                        break;
                    case 6:
                        maversion.setText("Android 2.0.1 (Eclair)");
                        break;
                    case 7:
                        maversion.setText("Android 2.1 (Eclair)");
                        break;
                    case 8:
                        maversion.setText(" Android 2.2 (Froyo)");
                        break;
                    case 9:
                        maversion.setText("Android 2.3 (Gingerbread)");
                        break;
                    case 10:
                        maversion.setText("Android 2.3.3 (Gingerbread)");
                        break;
                    case 11:
                        maversion.setText("Android 3.0 (Honeycomb)");
                        break;
                    case 12:
                        maversion.setText("Android 3.1 (Honeycomb)");
                        break;
                    case 13:
                        maversion.setText("Android 3.2 (Honeycomb)");
                        break;
                    case 14:
                        maversion.setText("Android 4.0 (Ice Cream)");
                        break;
                    case 15:
                        maversion.setText("Android 4.0.3 (Ice Cream)");
                        break;
                    case 16:
                        maversion.setText("Android 4.1 (Jelly Bean)");
                        break;
                    case 17:
                        maversion.setText("Android 4.2 ( Jelly Bean)");
                        break;
                    case 18:
                        maversion.setText("Android 4.3 (Jelly Bean)");
                        break;
                    case 19:
                        maversion.setText("Android 4.4 (KitKat)");
                        break;
                    case 21:
                        maversion.setText("Android 5.0 (KitKat)");
                        break;
                    case 22:
                        maversion.setText("Android 5.1 (Lollipop)");
                        break;
                    case 23:
                        maversion.setText("Android 6.0 (Marshmallow)");
                        break;
                    case 24:
                        maversion.setText("Android 7.0 (Nougat)");
                        break;
                    case 25:
                        maversion.setText("Android 7.1 (Nougat)");
                        break;
                    case 26:
                        maversion.setText("Android 8.0 (Oreo)");
                        break;
                    case 27:
                        maversion.setText("Android 8.1 (Oreo)");
                        break;
                }

                appInstalledOrNot(packageName);

                try {
                    // versionCode of the installed package; getPackageInfo throws
                    // NameNotFoundException when the package is absent, which leads to the
                    // DOWNLOAD branch below.
                    int verCode = getPackageManager().getPackageInfo(packageName, 0).versionCode;


                    // Installed code below the published version_code offers UPDATE, equal offers
                    // Open, higher falls to DOWNLOAD; e.g. installed 40 with published 42 gives
                    // UPDATE. A non-numeric version_code throws NumberFormatException, caught at
                    // the end, leaving the button as laid out.
                    if (verCode < Integer.valueOf(versioncode)) {
                        download_area.setText("UPDATE");
                        download_area.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloadApp();
                            }
                        });
                    } else if (verCode == Integer.valueOf(versioncode)) {
                        download_area.setText("Open");
                        download_area.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                                // null when the package has no launcher activity
                                if (intent != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        download_area.setText("DOWNLOAD");
                        download_area.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloadApp();
                            }
                        });
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    download_area.setText("DOWNLOAD");
                    download_area.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            downloadApp();
                        }
                    });
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Title and developer are set outside the metadata block, so they appear even when the
        // JSON is missing or malformed.
        detail_title.setText(apptitle);
        developerName.setText(developer);

        try {
            // The placeholder is shown until Picasso finishes loading the app_icon URL into
            // detail_icon.
            Picasso.with(getApplicationContext()).load(app_icon).placeholder(R.drawable.ic_photo_black_24dp).into(detail_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the download counter and ad settings, creates the interstitial, sends a screen view
     * named Detail to the tracker, and binds the views that onCreate and the callbacks fill later.
     */
    public void init() {
        progressBarSimilarApps = findViewById(R.id.filtered_progress_bar);
        download_sp = context.getSharedPreferences("download_sp", Context.MODE_PRIVATE);
        apkDownloadCount = download_sp.getInt("download_sp_count", 0);

        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad));

        SharedPreferences onSp = context.getSharedPreferences("onS", Context.MODE_PRIVATE);
        status = onSp.getString("status", "DEFAULT");

        // The interstitial is loaded, and adCount read, only when status is exactly "on";
        // adRequest stays null otherwise.
        if (status.equals("on")) {
            adCount = onSp.getInt("adcount", 3);
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

        // Obtain the FirebaseAnalytics instance.

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mTracker = new MainActivity().getDefaultTracker();
        mTracker.setScreenName("Detail");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        detail_icon = findViewById(R.id.detail_icon);
        next_icon = findViewById(R.id.next_icon);
        next_icon.setVisibility(View.GONE);
        detail_title = findViewById(R.id.detail_title);
        whatslayout = findViewById(R.id.whatslayout);
        whatsnew = findViewById(R.id.whatsnew);
        developerName = findViewById(R.id.developerName);
        download_area = findViewById(R.id.download);
        pakname = findViewById(R.id.pn);
        version = findViewById(R.id.version);
        fsize = findViewById(R.id.size);
        udate = findViewById(R.id.date);
        maversion = findViewById(R.id.minimumv);

        showNew = findViewById(R.id.showN);
        hideNew = findViewById(R.id.hideN);

        similarAppsTitleTextView = findViewById(R.id.filtered_title_textview);
        similarAppsTitleTextView.setText("You may also like...");
        similarAppsRecyclerView = findViewById(R.id.filtered_recyclerview);
        avgRating = findViewById(R.id.avRating);

        // setup grid layout manager with span count based on orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 3 span count in portrait mode
            similarAppsRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        } else {
            // 2 span count in landscape mode
            similarAppsRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }

    }


    // Notifies the user once all queued downloads have finished
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to -1 when the broadcast carries no id. The remove below boxes the long to
            // a Long, so it removes by value rather than by index, and an id not in list leaves it
            // unchanged.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String title = getIntent().getStringExtra("app_title");
            Toast toast = Toast.makeText(getApplicationContext(), "Downloading Completed!", Toast.LENGTH_SHORT);
            // The toast appears for every completion broadcast received, while the notification
            // waits until no tracked download remains.
            toast.show();
            //If the downloading completed then the id will be removed from array list
            list.remove(id);
            if (list.isEmpty()) {
                Log.e("INSIDE", "" + id);

                String url = getIntent().getStringExtra("app_icon");
                // Builds the notification on the garvinix_01 channel, titled with the app_title
                // extra of this activity's intent.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(Detail.this, "garvinix_01")
                        .setSmallIcon(R.drawable.down_arrow)
                        .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                                R.mipmap.ic_launcher))
                        .setContentTitle(title.toString())
                        .setContentText("Downloading completed.");
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                //Tapping the notification opens the downloads list
                mBuilder.setContentIntent(PendingIntent.getActivity(Detail.this, 0, new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS), PendingIntent.FLAG_UPDATE_CURRENT));
                // From Android 8.0 the channel must exist before notify, or the notification is
                // not shown; creating it again with the same id is allowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel mChannel = new NotificationChannel("garvinix_01", "garvinix", importance);
                    mNotificationManager.createNotificationChannel(mChannel);
                }

                // With the fixed id 455, a later completion replaces this notification instead of
                // adding another.
                mNotificationManager.notify(455, mBuilder.build());

            }
        }
    };


    /**
     * Counts every download attempt in download_sp, logs a select_content analytics event, then
     * either shows an interstitial first or enqueues the APK straight away. With adcount 3, taps 1
     * and 2 download at once; tap 3 takes the ad path, and once it finishes the preferences are
     * cleared so the next tap counts as 1.
     */
    public void downloadApp() {
        //To download operation
        final SharedPreferences.Editor editor = download_sp.edit();
        // Re-read from preferences instead of using the field, so the count starts from 0 again
        // after the ad path has cleared the file.
        apkDownloadCount = download_sp.getInt("download_sp_count", 0);
        apkDownloadCount = apkDownloadCount + 1;
        editor.putInt("download_sp_count", apkDownloadCount);
        editor.apply();
        final String apptitle = getIntent().getStringExtra("app_title");

        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, apptitle.toString() + " Downloaded");
        b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Download Button");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, b);


        // Refreshes download from the intent extra; it is the URL parsed for the DownloadManager
        // request.
        download = getIntent().getStringExtra("download");

        // Equality is tested, not >=, so the ad path runs only on the download whose stored count
        // equals adCount.
        if (apkDownloadCount == adCount && status.equals("on")) {

            boolean adShown = mInterstitialAd.isLoaded();
            if (adShown) {
                mInterstitialAd.show();
            } else {

                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

            // The listener does the real download once the ad closes: it clears download_sp, which
            // resets the counter, loads the next interstitial with the request built in init, then
            // enqueues the APK the same way as the else branch.
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    editor.clear();
                    editor.apply();
                    mInterstitialAd.loadAd(adRequest);
                    Uri uri = Uri.parse(download);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // Wi-Fi and mobile data are both allowed, but roaming is not.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setAllowedOverRoaming(false);
                    Toast.makeText(Detail.this, "Downloading Started...", Toast.LENGTH_SHORT).show();
                    request.setTitle(apptitle.toString() + ".apk");
                    request.setVisibleInDownloadsUi(true);
                    // Saves into a GarviNix folder under the public Downloads directory, with the
                    // name built by apkFileName.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix//" + apkFileName(apptitle.toString()));
                    long downloadId = downloadManager.enqueue(request);
                    // Storing the id lets onComplete tell when every download started here has
                    // finished.
                    list.add(downloadId);
                    super.onAdClosed();
                }
            });
            // no ad to close: reset the count and download now, as closing the ad does
            if (!adShown) {
                mInterstitialAd.getAdListener().onAdClosed();
            }

        } else {

            Uri uri = Uri.parse(download);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            Toast.makeText(this, "Downloading Started...", Toast.LENGTH_SHORT).show();
            request.setTitle(apptitle.toString() + ".apk");
            request.setVisibleInDownloadsUi(true);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/GarviNix//" + apkFileName(apptitle.toString()));
            long downloadId = downloadManager.enqueue(request);
            list.add(downloadId);
        }
    }

    /**
     * Replaces forward and back slashes so the title cannot add path segments, then appends .apk;
     * e.g. "Foo/Bar\Baz" becomes "Foo_Bar_Baz.apk".
     */
    private static String apkFileName(String title) {
        return title.replace('/', '_').replace('\\', '_') + ".apk";
    }

    /**
     * Up goes to MainActivity: CLEAR_TOP finishes activities above an existing MainActivity, and
     * SINGLE_TOP reuses that instance instead of creating a new one. Returning true marks the
     * event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, no completion toast or notification comes from this screen.
        unregisterReceiver(onComplete);
    }

    /**
     * A banner is always requested; status, read locally here, only controls visibility, so the
     * banner becomes visible only after an ad loads while status is "on".
     */
    public void bannerAD() {
        SharedPreferences onSp = getSharedPreferences("onS", Context.MODE_PRIVATE);
        final String status = onSp.getString("status", "DEFAULT");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                if (status.equals("on"))
                    mAdView.setVisibility(View.VISIBLE);

            }


        });

        mAdView.loadAd(adRequest);
    }

    /**
     * Returns true when the package manager can find the given package name; NameNotFoundException
     * means it is not installed.
     */
    public boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;

        } catch (PackageManager.NameNotFoundException e) {

            app_installed = false;
        }
        return app_installed;
    }


    //Method for average rate
    public void averageRate(String url) {

        apiInterface = ApiCall.getClient().create(ApiInterface.class);
        SingletonClass.ratingRequestCount++;
        Log.e("RatingRequest", String.valueOf(SingletonClass.ratingRequestCount));
        retrofit2.Call<JsonObject> call = apiInterface.getavgRating("https://api-c.appcatalog.example/wp-json/v2/androidapp/get_avg_rating/?apk_url=" + url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    try {
                        JsonObject jsonObject = response.body();

                        // A missing body or rating key throws here and is caught, leaving the bar
                        // as laid out; a rating of exactly 0 is treated as none and also leaves it
                        // unchanged.
                        Float ratingInFloat = jsonObject.get("rating").getAsFloat();

                        if (ratingInFloat != 0.0f) {
                            avgRating.setVisibility(View.VISIBLE);
                            avgRating.setRating(ratingInFloat);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures are ignored, so the rating bar keeps its initial state.
            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
            }
        });


    }

    /**
     * Fetches apps related by developer, post and sub-category into the grid and keeps the call in
     * the call field. Any outcome other than a successful list hides the "You may also like..."
     * title.
     */
    public void getSimilarApps() {

        apiInterface = ApiCall.getClient().create(ApiInterface.class);
        call = apiInterface.getAll("androidapp/related_apks?dev_parent_id="
                + developerID + "&post_id=" + appID
                + "&app_sub_cat_id=" + appSubCatTypeID);

        SingletonClass.similarAppsRequestCount++;
        Log.e("SimilarAppsRequest", String.valueOf(SingletonClass.similarAppsRequestCount));

        call.enqueue(new Callback<List<Json>>() {
            @Override
            public void onResponse(Call<List<Json>> call, Response<List<Json>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<Json> responseList = response.body();
                        // A non-null list, even an empty one, becomes the grid's adapter and the
                        // progress bar is hidden; a null body throws at isEmpty and goes to the
                        // catch.
                        if (!responseList.isEmpty() || responseList != null) {
                            similarAppsRecyclerView.setAdapter(new RecyclerAdapter_apps(responseList, context));
                            progressBarSimilarApps.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // On any exception, ListData's post number is set to 0 and the instance is
                        // posted on the default EventBus.
                        ListData.getInstance().setPostNum(0);
                        EventBus.getDefault().post(ListData.getInstance());
                        similarAppsTitleTextView.setVisibility(View.GONE);
                    }
                } else {
                    // A non-successful HTTP response hides the title and shows a toast.
                    similarAppsTitleTextView.setVisibility(View.GONE);
                    Toast.makeText(context, "Oops No Data Available!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Json>> call, Throwable t) {
                try {
                    boolean isNetworkError = t instanceof IOException;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Failed calls hide the title; the progress bar is left as it is.
                similarAppsTitleTextView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Two pages: position 0 builds a new version fragment and 1 a new comments fragment, each
     * without arguments; any other position returns null, and getPageTitle returns fixed strings
     * for the same two positions.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new fragment_version();
                case 1:
                    return new Comments();
            }
            return null;
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "sdfds";
                case 1:
                    return "Jsdfsa";
            }
            return null;
        }
    }

}
