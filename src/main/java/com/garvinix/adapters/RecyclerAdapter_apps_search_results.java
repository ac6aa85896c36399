/*
 * Binds app search results into a RecyclerView list, one card per APKData item, and puts ad
 * content in the first card. On each bind it reads the ad switches from the shared SingletonClass
 * config. The first card then shows a promoted app, either cached in SingletonClass or fetched by
 * developer id through getAPKDetails, or a native ad from loadNativeAd. Each item's appdetails
 * JSON gives its file size, package name and version code, and the installed version decides what
 * the button does. Download taps check for duplicates against the download list the constructor
 * loads from GarviNixDB into SingletonClass, then insert a row and open the downloads screen.
 */
package com.garvinix.adapters;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.activities.APKDetailsActivity;
import com.garvinix.activities.DownloadActivityJava;
import com.garvinix.database.GarviNixDB;
import com.garvinix.models.APKData;
import com.garvinix.models.DownloadFile;
import com.garvinix.models.Promoted;
import com.garvinix.network.RestClientComment;
import com.garvinix.utils.SingletonClass;
import com.garvinix.utils.Utils;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the items in jsonData; setFilter swaps that list, and getItemCount reports 0 while it is
 * null.
 */
public class RecyclerAdapter_apps_search_results extends RecyclerView.Adapter<RecyclerAdapter_apps_search_results.ViewHolder> {
    public List<APKData> jsonData;
    Context context;
    String status;

    /**
     * Looks up both the result views and the ad views from one inflated item layout, so every row
     * carries ad slots that onBindViewHolder shows or hides.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView appTitle, size, developer, horizontal_line, horizontal_linead, appTitlead, sizead, developerad;
        ImageView imageView, imageViewad;
        Button direct_down, direct_downad;
        RelativeLayout linearLayout;
        LinearLayout linearLayoutad;
        LinearLayout ratingLayoutad, ratingLayout;
        RatingBar ratingBarad, ratingBar;
        TextView totalreviewsad, totalreviews;
        TemplateView template;
        CardView adlayout, promotionAdLayout;

        public ViewHolder(View v) {
            super(v);
            appTitle = v.findViewById(R.id.title);
            imageView = v.findViewById(R.id.image);
            size = v.findViewById(R.id.filesize);
            developer = v.findViewById(R.id.developer);
            direct_down = v.findViewById(R.id.direct_down);
            linearLayout = v.findViewById(R.id.click);

            appTitlead = v.findViewById(R.id.titlead);
            imageViewad = v.findViewById(R.id.imagead);
            sizead = v.findViewById(R.id.filesizead);
            developerad = v.findViewById(R.id.developerad);
            direct_downad = v.findViewById(R.id.direct_downad);
            linearLayoutad = v.findViewById(R.id.clickad);
            ratingLayoutad = v.findViewById(R.id.ratinglayoutad);
            ratingLayout = v.findViewById(R.id.ratinglayout);
            // itemView is the v passed to super, so these lookups search the same layout as the
            // ones above.
            ratingBarad = itemView.findViewById(R.id.averageratingad);
            totalreviewsad = itemView.findViewById(R.id.totalreviewsad);

            ratingBar = itemView.findViewById(R.id.averagerating);
            totalreviews = itemView.findViewById(R.id.totalreviews);

            template = itemView.findViewById(R.id.my_template);
            adlayout = itemView.findViewById(R.id.nativeadlayout);
    promotionAdLayout = itemView.findViewById(R.id.promotionadlayout);
        }
    }

    SharedPreferences download_sp;
    int apkDownloadCount;
    String download;
    DownloadManager downloadManager;
    /**
     * Overwritten on each bind with the current item's appdetails JSON and read again later in
     * that same bind, so it holds whichever item was bound last.
     */
    String appDetails = "";
ArrayList<Long> list = new ArrayList<>();
    /**
     * Replaces the shared in-memory download list with every download row from the database, so
     * the duplicate check in the download listener starts from stored state. It also reads a saved
     * download count and an "onS" status string, falling back to 0 and "DEFAULT".
     */
    public RecyclerAdapter_apps_search_results(List<APKData> jsonData, Context context) {
        this.jsonData = jsonData;
        this.context = context;
        database = new GarviNixDB(this.context);
        SingletonClass.getInstance().downloadlisttemp = database.getAllDownloadList();
        download_sp = context.getSharedPreferences("download_sp", Context.MODE_PRIVATE);
        apkDownloadCount = download_sp.getInt("download_sp_count", 0);
        SharedPreferences sp = context.getSharedPreferences("onS", Context.MODE_PRIVATE);
        status = sp.getString("status", "DEFAULT");
    }

    private GarviNixDB database;

    @Override
    public RecyclerAdapter_apps_search_results.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.searched_apk_single_item_layout, parent, false);
        return new RecyclerAdapter_apps_search_results.ViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {


        // Any exception in the ad block, such as a missing ad config, is ignored so that the item
        // itself still binds below.
        try {
            // Nothing ad-related is bound unless native_ads is 1 for the current version.
            if (SingletonClass.adsDataItem.getStatus_for_current_version().getNative_ads() == 1) {
                if (SingletonClass.adsDataItem.getStatus_for_current_version().getShow_promoted() == 1) {
                    Log.e("adstatusdata","Promoted False");
                    int adType = 0;
                    // Only entries with promoted_location 3 count. The first one with a nonzero
                    // app_dev_id ends the loop, so later entries are ignored; an entry with
                    // app_dev_id 0 sets adType to 0 and the scan goes on.
                    for (Promoted data : SingletonClass.adsDataItem.getStatus_for_current_version().getPromoted()) {

                        if (data.getPromoted_location() == 3){
                            if (data.getApp_dev_id()!=0){
                            Log.e("adstatusdata","Promoted True");
                                if (position == 0){
                                    // Cached promoted data is reused across binds. Without it the
                                    // card is hidden and getAPKDetails fills and shows it once the
                                    // response arrives.
                                    if (SingletonClass.getSearchAdAPKData() != null){
                                        Utils.analyticsEvents(context,"Searched Results Ad Impression","Searched Results Ad Impression");
                                        holder.promotionAdLayout.setVisibility(View.VISIBLE);
                                        setDataToAdLayout(holder.imageViewad, holder.linearLayoutad, holder.sizead, holder.horizontal_linead, holder.appTitlead,
                                                holder.developerad, holder.direct_downad, SingletonClass.getSearchAdAPKData(), holder.ratingBarad, holder.totalreviewsad, holder.ratingLayoutad);
                                    } else {
                                        Log.e("adstatusdata","Download Screen Data False");
                                        holder.promotionAdLayout.setVisibility(View.GONE);
                                        getAPKDetails(String.valueOf(data.getApp_dev_id()),
                                                holder.promotionAdLayout,
                                                holder.imageViewad,
                                                holder.linearLayoutad,
                                                holder.sizead,
                                                holder.horizontal_linead,
                                                holder.appTitlead,
                                                holder.developerad,
                                                holder.direct_downad,
                                                holder.ratingBarad,
                                                holder.totalreviewsad,
                                                holder.ratingLayoutad);
                                    }
                                } else {
                                    // Promoted cards appear only in the first row.
                                    holder.promotionAdLayout.setVisibility(View.GONE);
                                }
                                // The native ad is skipped only once promoted app data is cached
                                if (SingletonClass.getSearchAdAPKData() != null) {
                                    adType = 1;
                                }
                                break;
                            } else {
                                adType = 0;
                            }
                        }
                    }
                    // adType 0 means no cached promoted app, so a native ad may be used instead.
                    // On the first bind at position 0 before the cache is filled, both the
                    // promoted fetch and a native ad load start.
                    if (adType == 0){
                        if (SingletonClass.adsDataItem.getStatus_for_current_version().getNative_ads_search_screen()==1){
                            if (position == 0){
                                loadNativeAd(holder);
                            } else {
                                holder.adlayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // With a cached promoted app, the native ad slot is hidden in every row,
                        // including position 0.
                        holder.adlayout.setVisibility(View.GONE);
                    }
                }
                    else {
                    // With show_promoted off, only the native ad setting decides what the first
                    // row shows.
                    if (SingletonClass.adsDataItem.getStatus_for_current_version().getNative_ads_search_screen()==1){
                        if (position == 0){
                            loadNativeAd(holder);
                        } else {
                            holder.adlayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }catch (Exception e){

        }
        APKData apkData = jsonData.get(position);
        String appType = apkData.getAppType();

        holder.appTitle.setText(jsonData.get(position).getAppname());
        // Holds the same appdetails JSON as appDetails below; it is parsed separately for the
        // package and version fields stored with a download.
        String version = jsonData.get(position).getAppdetails();

        // With averageRating 4.5 and totalRatings 120 the bar shows 4.5 and the text reads "4.5/5
        // (120 Reviews)"; a null or non-numeric rating throws here and is ignored.
        try {
            holder.ratingLayout.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating(Float.parseFloat(jsonData.get(position).getAverageRating().toString()));
            holder.totalreviews.setText(jsonData.get(position).getAverageRating().toString()+"/5 ("+jsonData.get(position).getTotalRatings().toString()+" Reviews)");
        }
        catch (Exception e){

        }
        try {
            // The placeholder shows while the image loads and stays if loading fails.
            Picasso.with(context).load(jsonData.get(position).getImg()).placeholder(R.drawable.ic_photo_black_24dp).into(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens the details screen with the whole APKData passed as the "apk" extra.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, APKDetailsActivity.class);
                intent.putExtra("apk", jsonData.get(position));
                context.startActivity(intent);
            }
        });
        appDetails = jsonData.get(position).getAppdetails();
        holder.developer.setText(jsonData.get(position).getDeveloper());
        holder.size.setText(appDetails);

        // file_size holds a byte count as text. For example, "2048" is parsed to 2048 and
        // formatted into a localized size with a unit; until parsing succeeds, the raw JSON set
        // just above is what shows.
        if(appDetails != null) {
            try {
                JSONObject jObject = new JSONObject(appDetails);
                String size = jObject.getString("file_size");
                String filesize = Formatter.formatFileSize(context, Long.parseLong(size));
                holder.size.setText(filesize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            holder.size.setText("no DATA");
        }
        // getString throws on the first missing key, so a missing version_code also leaves
        // packagename null; these values stay null when the JSON is absent.
        String packagename = null;
        String version_name=null;
        String version_code=null;
        try {
            if (version != null) {
                JSONObject jObject = new JSONObject(version);
                version_name = jObject.getString("version_name");
                version_code = jObject.getString("version_code");
                packagename = jObject.getString("packagename");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Final copies let the anonymous download listener read these values.
        final String finalPackagename = packagename;
        final String finalVersion_code = version_code;
        final String finalVersion_name = version_name;
        // Queues the download and opens the downloads screen.
        final View.OnClickListener download = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appName = jsonData.get(position).getAppname();
                try {
                    JSONObject jObject = new JSONObject(version);
                    String version_name = jObject.getString("version_name");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String development = jsonData.get(position).getDeveloper();
                String downloadLink = jsonData.get(position).getDownloadLinkForApkNew();
                String whatsNew = jsonData.get(position).getWhatsNew();
                String downloadlink = jsonData.get(position).getDownloadLinkForApkNew();

                String description = jsonData.get(position).getAppdetails();
                String descriptionV2 = "";
                if(jsonData.get(position).getAppDescriptionV2()!=null){
                    descriptionV2 = jsonData.get(position).getAppDescriptionV2();
                }
                String fileid = jsonData.get(position).getId()+"";

                String img = jsonData.get(position).getImg();
                // Html.fromHtml turns entities in the title into text, e.g. "A &amp;
                // B" becomes "A & B". This name is also used for the file name.
                String name = String.valueOf(Html.fromHtml(appName));
                String desclist = String.valueOf(Html.fromHtml(descriptionV2));
                int app_sub_cat_id = 0;
                if (jsonData.get(position).getAppSubCatId() != null) {
                    app_sub_cat_id = jsonData.get(position).getAppSubCatId();
                }
                int dev_parent_id = 0;
                if (jsonData.get(position).getDevParentId() != null) {
                    dev_parent_id = jsonData.get(position).getDevParentId();
                }
                boolean alreadyQueued = false;
                // Downloads are de-duplicated by URL against the list loaded from the
                // database in the constructor plus those queued since. A match skips
                // the insert and opens the download screen.
                for (int i = 0; i < SingletonClass.getInstance().downloadlisttemp.size(); i++) {
                    if (SingletonClass.getInstance().downloadlisttemp.get(i).getUrl().equals(downloadLink)) {
                        alreadyQueued = true;
                        break;
                    }
                }
                if (!alreadyQueued) {
                    //setting values of model(obj)
                    DownloadFile obj = new DownloadFile();
                    obj.setProgress(0);
                    obj.setName(name);
                    obj.setUrl(downloadLink);
                    obj.setImageurl(img);
                    // The file name is the decoded app name plus the link's extension from its
                    // last dot onward, passed through fileNameComponent. For example, name "Foo"
                    // and a link ending in "app.apk" give "Foo.apk" under the Downloads directory.
                    // The link must contain a dot, or substring throws.
                    String appPath = Environment.DIRECTORY_DOWNLOADS+"/AppShelf//"+fileNameComponent(name.toString()+downloadLink.substring(downloadLink.lastIndexOf("."),downloadLink.length()));
                    obj.setAppPath(appPath);
                    obj.setID(0);
                    obj.setStatus("Queued");
                    // Stores the row with progress and id both "0" and status Queued; the return
                    // value says whether the insert succeeded.
                    boolean addintodownloadlist = database.insertDownload(name,
                            String.valueOf(0),
                            downloadLink, img, "Queued", appPath, String.valueOf(0),finalPackagename,finalVersion_code,finalVersion_name);
                    if (addintodownloadlist) {
                        // Adding to the shared list as well means later taps in this session find
                        // the URL and don't queue it again.
                        SingletonClass.getInstance().downloadlisttemp.add(obj);
                        Intent intent = new Intent(context, DownloadActivityJava.class);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "App not added in queue.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //Already Available
                    Intent intent = new Intent(context, DownloadActivityJava.class);
                    context.startActivity(intent);
                }
            }
        };
        // Holders are recycled, so the previous listener is cleared first. If appdetails is null
        // or lacks a key, the button ends up with no click action.
        holder.direct_down.setOnClickListener(null);
        try {
            if (appDetails != null) {
                JSONObject jObject = new JSONObject(appDetails);
                final String packagename1 = jObject.getString("packagename");
                String version_code1 = jObject.getString("version_code");

                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed; that case is handled below as DOWNLOAD.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packagename1,0);
                        int versioncode = packageInfo.versionCode;
                    // The installed versionCode is compared with the catalog's version_code. Lower
                    // shows UPDATE, equal shows OPEN, higher shows DOWNLOAD. UPDATE and DOWNLOAD
                    // queue the download as the not-installed DOWNLOAD does.
                    if (versioncode<Integer.valueOf(version_code1)){
                        holder.direct_down.setText("UPDATE");
                        holder.direct_down.setOnClickListener(download);
                    } else if (versioncode==Integer.valueOf(version_code1)){
                        holder.direct_down.setText("OPEN");
                    holder.direct_down.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                try{
                                    // getLaunchIntentForPackage returns null for a package with no
                                    // launch activity, and the failure that follows is ignored.
                                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packagename1);
                                    context.startActivity(intent);
                                }catch (Exception e){
                                }
                        }
                    });
                    }else {
                        holder.direct_down.setText("DOWNLOAD");
                        holder.direct_down.setOnClickListener(download);
                    }
                }
                catch (PackageManager.NameNotFoundException e){

                    holder.direct_down.setText("DOWNLOAD");
                    holder.direct_down.setOnClickListener(download);
                    e.printStackTrace();

                }
            }

        }
        catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both kinds of slash with underscores so the name stays a single path component. For
     * example, "A/B\C.apk" becomes "A_B_C.apk", and a result of exactly "." or ".." becomes "_" or
     * "__".
     */
    private static String fileNameComponent(String value) {
        String component = value.replace('/', '_').replace('\\', '_');
        if (component.equals(".") || component.equals("..")) {
            component = component.replace('.', '_');
        }
        return component;
    }

    /**
     * Fills the promoted card from one APKData using the same rating, icon and size rules as the
     * result row.
     */
    private void setDataToAdLayout(ImageView imageViewad, LinearLayout linearLayoutad, TextView sizead,
                                   TextView horizontal_linead, TextView appTitlead, TextView developerad,
                                   Button direct_downad, APKData apkData, RatingBar ratingBarad,
                                   TextView totalreviewsad, LinearLayout ratingLayoutad) {
        appTitlead.setText(apkData.getAppname());
        developerad.setText(apkData.getDeveloper());
try{
        ratingLayoutad.setVisibility(View.VISIBLE);
        ratingBarad.setRating(Float.parseFloat(apkData.getAverageRating().toString()));
        totalreviewsad.setText(apkData.getAverageRating().toString()+"/5 ("+apkData.getTotalRatings().toString()+" Reviews)");
}
catch (Exception e){

}
        try {
            Picasso.with(context).load(apkData.getImg()).placeholder(R.drawable.ic_photo_black_24dp).into(imageViewad);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (apkData.getAppdetails() != null) {
            try {
                JSONObject jObject = new JSONObject(apkData.getAppdetails());
                String size = jObject.getString("file_size");
                String filesize = Formatter.formatFileSize(context, Long.parseLong(size));
                sizead.setText(filesize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            sizead.setText("no DATA");
        }


        // Unlike the plain result click, this logs an analytics event and passes an "ad" extra
        // alongside the APKData.
        linearLayoutad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.analyticsEvents(context,"Searched Results Screen Ad Clicked","Searched Results Screen");
                Intent intent = new Intent(context, APKDetailsActivity.class);
                intent.putExtra("ad","Searched Results Screen Ad Downloaded");
                intent.putExtra("apk", apkData);
                context.startActivity(intent);
            }
        });

    }
    /**
     * Initializes the ads SDK and starts a fresh load on every call. The slot becomes visible only
     * when an ad arrives, using default template styles; no failure listener is set, so a failed
     * load leaves the slot's visibility unchanged.
     */
    private void loadNativeAd(ViewHolder holder) {

        MobileAds.initialize(context);
        AdLoader adLoader = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        holder.adlayout.setVisibility(View.VISIBLE);
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        holder.template.setStyles(styles);
                        holder.template.setNativeAd(nativeAd);
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fetches the promoted app for a developer id asynchronously. Only the first app in the
     * response is used; it is cached in SingletonClass so later binds show it without another
     * request, and it is drawn into the views passed in at call time.
     */
    public void getAPKDetails(String developerID,
                              CardView promotionAdLayout,
                              ImageView imageViewad,
                              LinearLayout linearLayoutad,
                              TextView sizead,
                              TextView horizontal_linead,
                              TextView appTitlead,
                              TextView developerad,
                              Button direct_downad,
                              RatingBar ratingBar,
                              TextView totalreviews,
                              LinearLayout ratingLayoutad) {
        Log.e("adstatusdata","Get APK Detial API");
        RestClientComment.getRetrofitClient()
                .getApiInterface()
                .getAll("https://appcatalog.example/wp-json/v2/androidapp/fetch_app_details?dev_id="+developerID)
                .enqueue(new Callback<List<APKData>>() {
                    @Override
                    public void onResponse(Call<List<APKData>> call, Response<List<APKData>> response) {
                        if (response.isSuccessful()) {
                            Log.e("adstatusdata","API Response Success");
                            // An empty list, an unsuccessful response or a failure (below) only
                            // logs, leaving the card hidden as the caller set it.
                            if (response.body().size()>0){
                                Log.e("adstatusdata","API Response Data Available");
                                Utils.analyticsEvents(context,"Searched Results Ad Impression","Searched Results Ad Impression");
                                SingletonClass.setSearchAdAPKData(response.body().get(0));
                                promotionAdLayout.setVisibility(View.VISIBLE);
                                setDataToAdLayout(imageViewad,
                                        linearLayoutad,
                                        sizead,
                                        horizontal_linead,
                                        appTitlead,
                                        developerad,
                                        direct_downad,
                                        SingletonClass.getSearchAdAPKData(),
                                        ratingBar,totalreviews,ratingLayoutad);
                            } else {
                                Log.e("adstatusdata","API Response Data Not Available");
                            }

                        } else {
                            Log.e("adstatusdata","API Response Not Success");
                        }

                    }

                    @Override
                    public void onFailure(Call<List<APKData>> call, Throwable t) {
                        Log.e("adstatusdata","API Response Failed");
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list is set, so the RecyclerView shows nothing instead of failing.
        if (jsonData != null)
            return jsonData.size();
        else return 0;
    }

    /**
     * Copies the given items into a new list, so later changes to the caller's list don't alter
     * what is shown, then redraws every row.
     */
    public void setFilter(List<APKData> countryModels) {
        jsonData = new ArrayList<>();
        jsonData.addAll(countryModels);
        notifyDataSetChanged();
    }

    /**
     * Takes a package name and returns true when the package manager finds it, or false on
     * NameNotFoundException.
     */
    public boolean appInstalledOrNot(String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            PackageInfo info = pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
