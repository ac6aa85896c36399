/*
 * Binds each category row of a vertical list: it shows a formatted title, fills a horizontal list
 * of apps for that category, and wires a "show all" link to MoreAPKsActivity. App lists are
 * fetched once per category and written back into the model list, so a rebind after a successful
 * fetch reuses them without another request. The row at position 0 also carries ad content, chosen
 * by flags in SingletonClass.adsDataItem: a promoted-app card, a native template ad, or both while
 * the promoted data is still loading. The promoted-app data is cached in SingletonClass, so only
 * binds before the first successful fetch request it.
 */
package com.garvinix.adapters;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.activities.APKDetailsActivity;
import com.garvinix.activities.MoreAPKsActivity;
import com.garvinix.models.APKData;
import com.garvinix.models.CategoriesListAPKs;
import com.garvinix.models.Json;
import com.garvinix.models.Promoted;
import com.garvinix.network.ApiInterfaceComments;
import com.garvinix.network.RestClientComment;
import com.garvinix.utils.SingletonClass;
import com.garvinix.utils.Utils;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each item is one category from categoriesListGamesArrayList; every holder nests its own
 * RecyclerView driven by an APKsAdapter.
 */
public class SubcategoriesAdapter extends RecyclerView.Adapter<SubcategoriesAdapter.AppsViewHolder> {
    private int lastVisibleItem;
    private int totalItemCount;
    private int visibleThreshold = 5;

    Context context;
    /**
     * Replaced on every bind that sets up a nested list, so it only refers to the layout manager
     * created most recently.
     */
    RecyclerView.LayoutManager linearLayoutManager;
    ArrayList<CategoriesListAPKs> categoriesListGamesArrayList;
    /**
     * Holds only the latest category request; each uncached bind overwrites it with a new call.
     */
    Call<List<APKData>> call;
    ApiInterfaceComments apiInterface;
    /**
     * The list is kept by reference, and fetched app lists are stored into its elements, so the
     * caller's CategoriesListAPKs objects gain the cached results too.
     */
    public SubcategoriesAdapter(Context context, ArrayList<CategoriesListAPKs> categoriesListGamesArrayList) {
        this.context = context;
        this.categoriesListGamesArrayList = categoriesListGamesArrayList;
    }

    @Override
    public AppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout holds the title, the nested list, the progress GIF and both ad containers, so
        // every row has ad views even though only position 0 fills them.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apks_card_single_item_layout, parent, false);
        return new AppsViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final AppsViewHolder holder, final int position) {
        try {
            // A native_ads flag of 1 gates all ad handling; show_promoted then picks the promoted
            // path or goes straight to the native ad.
            if(SingletonClass.adsDataItem.getStatus_for_current_version().getNative_ads() == 1) {
                if (SingletonClass.adsDataItem.getStatus_for_current_version().getShow_promoted() == 1) {
                    Log.e("adstatusdata", "Promoted False");
                    boolean promotedShown = false;
                    // Only a Promoted entry with location 1 and a non-zero developer id is used,
                    // and the loop stops at the first such entry.
                    for (Promoted dataModel : SingletonClass.adsDataItem.getStatus_for_current_version().getPromoted()) {
                        if (dataModel.getPromoted_location() == 1) {
                            if (dataModel.getApp_dev_id() != 0) {
                                Log.e("adstatusdata", "Promoted True");
                                if (position == 0) {
                                    // Without cached data the card stays hidden until the
                                    // asynchronous fetch in getAPKDetails succeeds and shows it.
                                    if (SingletonClass.getHomeAdAPKData() == null) {
                                        Log.e("adstatusdata", "Download Screen Data False");
                                        holder.promotionAdLayout.setVisibility(View.GONE);
                                        getAPKDetails(String.valueOf(dataModel.getApp_dev_id()), holder.promotionAdLayout, holder.imageViewad, holder.linearLayoutad, holder.sizead, holder.horizontal_linead, holder.appTitlead, holder.developerad, holder.direct_downad, holder.ratingBar, holder.totalreviews, holder.ratingLayoutad);
                                    } else {
                                        Utils.analyticsEvents(context, "Home Ad Impression", "Home Ad Impression");
                                        holder.promotionAdLayout.setVisibility(View.VISIBLE);
                                        setDataToAdLayout(holder.imageViewad, holder.linearLayoutad, holder.sizead, holder.horizontal_linead, holder.appTitlead, holder.developerad, holder.direct_downad, SingletonClass.getHomeAdAPKData(), holder.ratingBar, holder.totalreviews, holder.ratingLayoutad);
                                    }
                                } else {
                                    holder.promotionAdLayout.setVisibility(View.GONE);
                                }
                                // This reads the cache right after a fetch may have been queued,
                                // so on the first bind it is false. Trace: first bind at position
                                // 0 with no cache queues getAPKDetails, promotedShown stays false,
                                // and a native ad loads as well; after the response is cached, a
                                // later bind sets it true and hides adlayout.
                                if (SingletonClass.getHomeAdAPKData() != null) {
                                    promotedShown=true;
                                } else {
                                    promotedShown=false;
                                }
                                // Only the first matching promotion is used
                                break;
                            }
                        }
                    }

                    // promotedShown also stays false when no entry matches, so the native ad is
                    // the fallback in that case.
                    if (!promotedShown) {
                        // When the front-screen flag is not 1, adlayout visibility is not changed
                        // here.
                        if (SingletonClass.adsDataItem.getStatus_for_current_version().getNative_ads_front_screen() == 1) {
                            if (position == 0) {
                                loadNativeAd(holder);
                            } else {
                                holder.adlayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        holder.adlayout.setVisibility(View.GONE);
                    }
                }else {
                    if (SingletonClass.adsDataItem.getStatus_for_current_version().getNative_ads_front_screen() == 1) {
                        if (position == 0) {
                            loadNativeAd(holder);
                        } else {
                            holder.adlayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }catch (Exception e){
        }

        String text="";
        // Html.fromHtml decodes entities in the stored name before it is formatted for display.
        String subCategory=String.valueOf(Html.fromHtml(categoriesListGamesArrayList.get(position).getCategory()));
        // A hyphenated name is split and only its first two parts are used, each with a
        // capitalised first letter; for example "action-adventure" becomes "Action & Adventure",
        // and "a-b-c" becomes "A & B".
        if(subCategory.contains("-")){
            String[] parts=subCategory.split("-");
            String cap=parts[0].replaceFirst(String.valueOf(parts[0].charAt(0)),String.valueOf(parts[0].charAt(0)).toUpperCase());
            String cap2=parts[1].replaceFirst(String.valueOf(parts[1].charAt(0)),String.valueOf(parts[1].charAt(0)).toUpperCase());
            text=cap+" & "+cap2;
        }else{
            // Names without a hyphen only get their first character upper-cased, e.g. "puzzle"
            // becomes "Puzzle".
            String cap=subCategory.replaceFirst(String.valueOf(subCategory.charAt(0)),String.valueOf(subCategory.charAt(0)).toUpperCase());
            text=cap;
        }


        holder.appType.setText(text);
        // The raw, undecoded category string is sent to the API, not the display text.
        getSubCategoriesAppsGames(position, categoriesListGamesArrayList.get(position).getCategory(), holder);
        // The listener captures the position at bind time and passes the raw category as the
        // "subcategory" extra with type "more".
        holder.showAllSelectedSubCategoriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MoreAPKsActivity.class);
                intent.putExtra("type", "more");
                intent.putExtra("subcategory",categoriesListGamesArrayList.get(position).getCategory());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Each call initialises MobileAds and starts a new request; the ad container becomes visible
     * only in the loaded callback, so if no ad arrives it keeps its previous visibility.
     */
    private void loadNativeAd(final AppsViewHolder holder){
        MobileAds.initialize(context);
        AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000");
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                holder.adlayout.setVisibility(View.VISIBLE);
                // The default template style is used, with no custom colours or fonts.
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().build();

                holder.template.setStyles(styles);
                holder.template.setNativeAd(nativeAd);
            }
        });
        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Fetches app details for a developer id and, on a non-empty successful response, caches the
     * first element in SingletonClass and fills the card. The views are passed in and captured by
     * the callback, so they are updated even if their holder is rebound before the response
     * arrives.
     */
    public void getAPKDetails(String developerID, CardView promotionAdLayout, ImageView imageViewad, LinearLayout linearLayoutad, TextView sizead, TextView horizontal_linead, TextView appTitlead, TextView developerad, Button direct_downad, RatingBar ratingBar, TextView totalreviews, LinearLayout ratingLayoutad){
        Log.e("adstatusdata", "Get APK Detial API");
        ApiInterfaceComments apiInterface = RestClientComment.getRetrofitClient().getApiInterface();
        Call<List<APKData>> call = apiInterface.getAll("https://apkcatalog.example/wp-json/v2/androidapp/fetch_app_details?dev_id=" + developerID);
        call.enqueue(new Callback<List<APKData>>() {
            @Override
            public void onResponse(Call<List<APKData>> call, Response<List<APKData>> response) {
                if (response.isSuccessful()) {
                    Log.e("adstatusdata", "API Response Success");
                    // Only the first element of the returned list is used; an empty list leaves
                    // the card hidden and nothing cached, so the next bind at position 0 fetches
                    // again.
                    if (response.body().size() > 0) {
                        Log.e("adstatusdata", "API Response Data Available");
                        Utils.analyticsEvents(context, "Home Ad Impression", "Home Ad Impression");
                        // The cache is set before display so that later binds take the cached
                        // branch in onBindViewHolder instead of requesting again.
                        SingletonClass.setHomeAdAPKData(response.body().get(0));
                        promotionAdLayout.setVisibility(View.VISIBLE);
                        setDataToAdLayout(imageViewad, linearLayoutad, sizead, horizontal_linead, appTitlead, developerad, direct_downad, SingletonClass.getHomeAdAPKData(), ratingBar, totalreviews, ratingLayoutad);
                    } else {
                        Log.e("adstatusdata", "API Response Data Not Available");
                    }
                } else {
                    Log.e("adstatusdata", "API Response Not Success");
                }
            }

            @Override
            public void onFailure(Call<List<APKData>> call, Throwable t) {
                // On failure the card stays hidden and nothing is cached, so a later bind retries.
                Log.e("adstatusdata", "API Response Failed");
            }
        });
    }

    /**
     * Fills the promoted card from one APKData and makes it clickable; it is called both from the
     * fetch callback and from the cached branch of onBindViewHolder.
     */
    private void setDataToAdLayout(ImageView imageViewad, LinearLayout linearLayoutad, TextView sizead, TextView horizontal_linead, TextView appTitlead, TextView developerad, Button direct_downad, APKData apkData, RatingBar ratingBar, TextView totalreviews, LinearLayout ratingLayoutad){
        appTitlead.setText(apkData.getAppname());
        developerad.setText(apkData.getDeveloper());
        try {
            // The rating row is made visible before parsing, so if the rating is missing or
            // non-numeric the row is still shown while the bar and text keep their earlier values.
            ratingLayoutad.setVisibility(View.VISIBLE);
            ratingBar.setRating(Float.parseFloat(apkData.getAverageRating().toString()));
            // The text combines average and count, e.g. rating 4.5 with 120 ratings gives "4.5/5
            // (120 Reviews)".
            totalreviews.setText(apkData.getAverageRating().toString() + "/5 ("+apkData.getTotalRatings().toString()+" Reviews)");
        }catch (Exception e){

        }
        try {
            Picasso.with(context).load(apkData.getImg()).placeholder(R.drawable.ic_photo_black_24dp).into(imageViewad);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (apkData.getAppdetails() != null) {
            try {
                // Appdetails is a JSON string; its "file_size" field holds a byte count that
                // Formatter turns into a readable size such as megabytes.
                JSONObject appDetailsObj = new JSONObject(apkData.getAppdetails());
                String AppSize = appDetailsObj.getString("file_size");
                sizead.setText(Formatter.formatFileSize(context, Long.parseLong(AppSize)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            sizead.setText("no DATA");
        }

        // The tap opens APKDetailsActivity with the APKData object itself as the "apk" extra and a
        // label under "ad".
        linearLayoutad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.analyticsEvents(context, "Home Screen Ad Clicked", "Home Screen");
                Intent intent = new Intent(context, APKDetailsActivity.class);
                intent.putExtra("ad", "Home Screen Ad Downloaded");
                intent.putExtra("apk", apkData);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Sets up the nested list for a row: a cached list is shown at once, otherwise the first page
     * (offset 0) for the category is fetched while the progress GIF is shown.
     */
    public void getSubCategoriesAppsGames(final int postNoLocal, String subcategory, final AppsViewHolder holder) {

        if (categoriesListGamesArrayList.get(postNoLocal).getApkDataArrayList() != null) {
            // Each nested RecyclerView needs its own layout manager, since one manager cannot be
            // attached to two RecyclerViews.
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.filteredRecyclerView.setLayoutManager(linearLayoutManager);

            holder.filteredRecyclerView.setAdapter(new APKsAdapter(context, categoriesListGamesArrayList.get(postNoLocal).getApkDataArrayList()));
        } else {

            holder.progressBar.setVisibility(View.VISIBLE);
            Log.i("PostLocal", Integer.toString(postNoLocal));

            apiInterface = RestClientComment.getRetrofitClient().getApiInterface();
            Log.e("apkslinks", "https://apkcatalog.example/wp-json/v2/androidapp/get_apks_with_offset?offset=0&app_type=" + subcategory);
            call = apiInterface.getAll("https://apkcatalog.example/wp-json/v2/androidapp/get_apks_with_offset?offset=0&app_type=" + subcategory);
            Log.i("Postomh", Integer.toString(postNoLocal));

            call.enqueue(new Callback<List<APKData>>() {
                @Override
                public void onResponse(Call<List<APKData>> call, Response<List<APKData>> response) {
                    if (response.isSuccessful()) {
                        try {
                            // A null or empty body is not cached, so scrolling the row back into
                            // view sends the request again.
                            if (response.body() == null || response.body().isEmpty()) {
                                Toast.makeText(context, "List Empty", Toast.LENGTH_SHORT).show();
                            } else {
                                // A holder recycled to another category meanwhile keeps its own list.
                                if (holder.getLayoutPosition() == postNoLocal) {
                                    linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                                    holder.filteredRecyclerView.setLayoutManager(linearLayoutManager);

                                    holder.filteredRecyclerView.setAdapter(new APKsAdapter(context, response.body()));
                                }
                                // The result is cached even when the holder now shows another row,
                                // so this category binds from the cache next time.
                                categoriesListGamesArrayList.get(postNoLocal).setApkDataArrayList(response.body());
                                Log.e("categoryname", new Gson().toJson(categoriesListGamesArrayList));
                            }
                        } catch (Exception e) {

                        }

                    } else {
                        Toast.makeText(context, "Oops No Data Available!!", Toast.LENGTH_SHORT).show();

                    }
                    // The progress GIF is hidden for every response outcome, including an empty or
                    // failed body.
                    holder.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<List<APKData>> call, Throwable t) {
                    // Nothing is cached on failure, so a later bind of this row starts a new
                    // request.
                    holder.progressBar.setVisibility(View.GONE);

                    try {
                        if (t instanceof IOException) {

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per category in the model list.
        return categoriesListGamesArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Only triggers a full rebind of every row; the cached per-category lists are kept.
     */
    public void setFilter(List<Json> countryModels) {
        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once so that binding and the ad callbacks can reach them directly.
     */
    public static class AppsViewHolder extends RecyclerView.ViewHolder {
        TextView appType,horizontal_linead,appTitlead,sizead,developerad;
        RecyclerView filteredRecyclerView;
        RelativeLayout showAllSelectedSubCategoriesButton;
        GifImageView progressBar;
        ImageView imageViewad;
        Button direct_downad;
        LinearLayout linearLayoutad;
        RatingBar ratingBar;
        TextView totalreviews;
        LinearLayout ratingLayoutad;
        TemplateView template;
        CardView adlayout;
        CardView promotionAdLayout;

        public AppsViewHolder(View v) {
            super(v);
            appType = v.findViewById(R.id.title);
            filteredRecyclerView = v.findViewById(R.id.recyclerview);
            showAllSelectedSubCategoriesButton = v.findViewById(R.id.next_icon_layout);
            progressBar = v.findViewById(R.id.filtered_progress_bar);
            appTitlead = v.findViewById(R.id.titlead);
            imageViewad = v.findViewById(R.id.imagead);
            sizead = v.findViewById(R.id.filesizead);
            developerad = v.findViewById(R.id.developerad);
            direct_downad = v.findViewById(R.id.direct_downad);
            linearLayoutad = v.findViewById(R.id.clickad);
            // After super(v), itemView is the same view as v, so these lookups search the same
            // tree as those above.
            ratingBar=itemView.findViewById(R.id.averageratingad);
            totalreviews=itemView.findViewById(R.id.totalreviewsad);
            ratingLayoutad=itemView.findViewById(R.id.ratinglayoutad);
            template=itemView.findViewById(R.id.my_template);
            adlayout=itemView.findViewById(R.id.nativeadlayout);
            promotionAdLayout=itemView.findViewById(R.id.promotionadlayout);
        }
    }
}
