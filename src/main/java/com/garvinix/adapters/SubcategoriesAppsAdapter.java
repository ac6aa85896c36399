/*
 * Binds a vertical list of category rows, each with a formatted title, a horizontal list of apps
 * and a "show all" control, plus an optional ad slot on the first row. A row's apps come from the
 * list cached on its CategoriesListAPKs entry or, when that is null, from a Retrofit request whose
 * result is stored back on the entry so later binds reuse it. Flags read from
 * SingletonClass.adsDataItem decide whether row 0 shows a promoted app, fetched once and kept in
 * SingletonClass, or a Google native ad template. Every row's nested list shares one
 * RecycledViewPool created in the constructor.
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubcategoriesAppsAdapter extends RecyclerView.Adapter<SubcategoriesAppsAdapter.AppsViewHolder>  {
    
    /**
     * Entries are changed in place: getSubCategoriesAppsGames stores each fetched APK list on its
     * entry, so the caller's list holds that cache too.
     */
    ArrayList<CategoriesListAPKs> categoriesListAppsArrayList;
    Context context;
    ApiInterfaceComments apiInterface;
    /**
     * Shared by every row's nested RecyclerView so app item views can be reused across rows
     * instead of each row inflating its own.
     */
    RecyclerView.RecycledViewPool viewPool;
    /**
     * Both are overwritten on each bind or request, so they hold only the most recent layout
     * manager and call.
     */
    RecyclerView.LayoutManager linearLayoutManager;
    Call<List<APKData>> call;
    public SubcategoriesAppsAdapter(Context context, ArrayList<CategoriesListAPKs> categoriesListAppsArrayList) {
        this.context = context;
        viewPool = new RecyclerView.RecycledViewPool();
        this.categoriesListAppsArrayList = categoriesListAppsArrayList;
    }

    public static class AppsViewHolder extends RecyclerView.ViewHolder {

        TextView appType;
        RecyclerView filteredRecyclerView;
        RelativeLayout showAllSelectedSubCategoriesButton;
        GifImageView progressBar;
        TextView appTitlead, sizead, developerad, horizontal_linead;
        Button direct_downad;
        ImageView imageViewad;
        LinearLayout linearLayoutad;
        RatingBar ratingBar;
        TextView totalreviews;
        LinearLayout ratingLayoutad;
        TemplateView template;
        CardView adlayout,promotionAdLayout;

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
            ratingBar = itemView.findViewById(R.id.averageratingad);
            totalreviews = itemView.findViewById(R.id.totalreviewsad);
            ratingLayoutad = itemView.findViewById(R.id.ratinglayoutad);
            template = itemView.findViewById(R.id.my_template);
            adlayout = itemView.findViewById(R.id.nativeadlayout);
            promotionAdLayout = itemView.findViewById(R.id.promotionadlayout);
        }
    }

    @Override
    public AppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apks_card_single_item_layout, parent, false);
        return new AppsViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final AppsViewHolder holder, final int position) {

        try {
            // Only a native_ads value of 1 enables ad handling; any other value skips it and
            // changes no ad view.
            if (SingletonClass.adsDataItem.getStatus_for_current_version().getNative_ads() == 1) {
                if (SingletonClass.adsDataItem.getStatus_for_current_version().getShow_promoted() == 1) {
                    Log.e("adstatusdata", "Promoted False");
                    // Only the first matching promoted entry is used; without promoted data a native ad is shown instead
                    boolean promotedShown = false;
                    for (Promoted promoted : SingletonClass.adsDataItem.getStatus_for_current_version().getPromoted()) {
                        // An entry qualifies only with location 1 and a non-zero developer id,
                        // which is then sent as the dev_id query value.
                        if (promoted.getPromoted_location() == 1 && promoted.getApp_dev_id()!=0) {
                            Log.e("adstatusdata", "Promoted True");
                            if (position==0) {
                                // With no cached promoted app the card is hidden and a fetch
                                // starts; its callback shows the card. Once cached, later binds of
                                // row 0 fill the card directly and log the impression here.
                                if (SingletonClass.getHomeAdAPKData()==null){
                                    Log.e("adstatusdata", "Download Screen Data False");
                                    holder.promotionAdLayout.setVisibility(View.GONE);
                                    getAPKDetails(String.valueOf(promoted.getApp_dev_id()),
                                            holder.promotionAdLayout,
                                            holder.imageViewad,
                                            holder.linearLayoutad,
                                            holder.sizead,
                                            holder.horizontal_linead,
                                            holder.appTitlead,
                                            holder.developerad,
                                            holder.direct_downad,
                                            holder.ratingBar,
                                            holder.totalreviews,
                                            holder.ratingLayoutad);
                                }else {

                                    Utils.analyticsEvents(context,"Home Ad Impression","Home Ad Impression");
                                    holder.promotionAdLayout.setVisibility(View.VISIBLE);
                                    setDataToAdLayout(holder.imageViewad,holder.linearLayoutad,holder.sizead,
                                            holder.horizontal_linead,
                                            holder.appTitlead,
                                            holder.developerad,
                                            holder.direct_downad,
                                            SingletonClass.getHomeAdAPKData(),holder.ratingBar,
                                            holder.totalreviews,
                                            holder.ratingLayoutad);
                                }
                            }
                            else {
                                holder.promotionAdLayout.setVisibility(View.GONE);
                            }
                            // The match alone does not count: on the first bind the fetch has not
                            // returned yet, so the cache is still null and row 0 also goes on to
                            // request a native ad.
                            promotedShown = SingletonClass.getHomeAdAPKData() != null;
                            break;
                        }
                    }
                    if (!promotedShown) {
                        // A native ad is requested only for row 0 when native_ads_front_screen is
                        // 1; every other row hides the native ad card.
                        if (SingletonClass.adsDataItem.getStatus_for_current_version().getNative_ads_front_screen() == 1) {
                            if (position == 0)
                                loadNativeAd(holder);
                            else
                                holder.adlayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder.adlayout.setVisibility(View.GONE);
                    }
                } else {
                    if (SingletonClass.adsDataItem.getStatus_for_current_version().getNative_ads_front_screen() == 1) {
                        if (position == 0)
                            loadNativeAd(holder);
                        else
                            holder.adlayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }

        // Html.fromHtml decodes entities before formatting. With a hyphen, only the first two
        // parts are used and each gets its first letter capitalised, e.g. "action-adventure"
        // becomes "Action & Adventure" and "a-b-c" becomes "A & B". charAt(0) requires a non-empty
        // name and non-empty text on both sides of the first hyphen.
        String subCategory = String.valueOf(Html.fromHtml(categoriesListAppsArrayList.get(position).getCategory()));
        if (subCategory.contains("-")){
            String[] parts = subCategory.split("-");
            String cap = parts[0].replaceFirst(String.valueOf(parts[0].charAt(0)),String.valueOf(parts[0].charAt(0)).toUpperCase());
            String cap2 = parts[1].replaceFirst(String.valueOf(parts[1].charAt(0)),String.valueOf(parts[1].charAt(0)).toUpperCase());

            subCategory = cap + " & "+cap2;
        }
        else {
            String cap = subCategory.replaceFirst(String.valueOf(subCategory.charAt(0)),String.valueOf(subCategory.charAt(0)).toUpperCase());
            subCategory = cap;
        }
        holder.appType.setText(subCategory);
        // The raw category, not the formatted title, is sent as the request's app_type value.
        getSubCategoriesAppsGames(position,categoriesListAppsArrayList.get(position).getCategory(),holder);
        // The listener captures this bind's position; a later bind of the same holder replaces it
        // with a new listener.
        holder.showAllSelectedSubCategoriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent moreAppsIntent = new Intent(context, MoreAPKsActivity.class);
                moreAppsIntent.putExtra("type", "more");
                moreAppsIntent.putExtra("subcategory", categoriesListAppsArrayList.get(position).getCategory());
                SubcategoriesAppsAdapter.this.context.startActivity(moreAppsIntent);
            }
        });
    }

    /**
     * Initialises the Mobile Ads SDK and builds a new loader on every call. The card becomes
     * visible only when an ad arrives, so a load that delivers none leaves the card as it was.
     */
    private void loadNativeAd(final AppsViewHolder holder) {
        MobileAds.initialize(context);
        AdLoader adLoader = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        holder.adlayout.setVisibility(View.VISIBLE);
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        holder.template.setStyles(styles);
                        holder.template.setNativeAd(nativeAd);
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fetches the app published under the given developer id. The first element of the result
     * becomes the cached promoted app in SingletonClass, which is why onBindViewHolder only calls
     * this while that cache is empty. The views are passed in so the callback can fill them.
     * Unsuccessful, empty or failed responses only log, so the card stays hidden.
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
        Log.e("adstatusdata", "Get APK Detial API");
        RestClientComment.getRetrofitClient().getApiInterface().getAll("https://appdirectory.example/wp-json/v2/androidapp/fetch_app_details?dev_id=" + developerID).enqueue(new Callback<List<APKData>>() {
            @Override
            public void onResponse(Call<List<APKData>> call, Response<List<APKData>> response) {
                if (response.isSuccessful()) {
                    Log.e("adstatusdata", "API Response Success");
                    if (response.body().size() > 0) {
                        Log.e("adstatusdata", "API Response Data Available");
                        Utils.analyticsEvents(context,"Home Ad Impression", "Home Ad Impression");
                        SingletonClass.setHomeAdAPKData(response.body().get(0));
                        promotionAdLayout.setVisibility(View.VISIBLE);
                        setDataToAdLayout(imageViewad, linearLayoutad, sizead,
                                horizontal_linead,
                                appTitlead,
                                developerad,
                                direct_downad,
                                SingletonClass.getHomeAdAPKData(),
                                ratingBar,
                                totalreviews,
                                ratingLayoutad);
                    } else {
                        Log.e("adstatusdata", "API Response Data Not Available");
                    }
                } else {
                    Log.e("adstatusdata", "API Response Not Success");
                }
            }

            @Override
            public void onFailure(Call<List<APKData>> call, Throwable t) {
                Log.e("adstatusdata", "API Response Failed");
            }
        });
    }

    /**
     * Fills the promoted app card from one APKData. The rating row is made visible before parsing,
     * so a missing or unparsable rating leaves it visible with whatever values were set before the
     * exception. For example, rating 4.5 and 120 ratings show as "4.5/5 (120 Reviews)".
     */
    private void setDataToAdLayout(ImageView imageViewad, LinearLayout linearLayoutad, TextView sizead, TextView horizontal_linead,
                                   TextView appTitlead, TextView developerad, Button direct_downad, APKData apkData, RatingBar ratingBar,
                                   TextView totalreviews, LinearLayout ratingLayoutad) {
        appTitlead.setText(apkData.getAppname());
        developerad.setText(apkData.getDeveloper());
        try {
            ratingLayoutad.setVisibility(View.VISIBLE);
            ratingBar.setRating(Float.parseFloat(apkData.getAverageRating().toString()));
            totalreviews.setText(apkData.getAverageRating().toString()+"/5 ("+apkData.getTotalRatings().toString()+" Reviews)");
        } catch (Exception ignored) {}
        try {
            // Picasso loads the icon asynchronously and shows the placeholder drawable until it
            // arrives.
            Picasso.with(context).load(apkData.getImg()).placeholder(R.drawable.ic_photo_black_24dp).into(imageViewad);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Appdetails is a JSON string whose file_size value is read as text, parsed to a long and
        // shown as a human-readable size. When appdetails is null the text "no DATA" is shown
        // instead.
        if (apkData.getAppdetails()!=null) {

            try {
                JSONObject jsonObjectDetails = new JSONObject(apkData.getAppdetails());
                String size = jsonObjectDetails.getString("file_size");
                sizead.setText(Formatter.formatFileSize(context, Long.parseLong(size)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            sizead.setText("no DATA");
        }

        // The full APKData is passed as an extra, so the details screen gets the app without
        // another request; the "ad" extra marks the visit as coming from this card.
        linearLayoutad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.analyticsEvents(context,"Home Screen Ad Clicked", "Home Screen");
                Intent intent = new Intent(context, APKDetailsActivity.class);
                intent.putExtra("ad", "Home Screen Ad Downloaded");
                intent.putExtra("apk", apkData);
                context.startActivity(intent);
            }
        });
    }

    /**
     * With a cached list the nested RecyclerView is bound at once. Otherwise the spinner shows and
     * the first page (offset 0) of the subcategory is requested. The result is stored on the entry
     * even when the holder has moved on, so the next bind of that position uses the cache.
     */
    public void getSubCategoriesAppsGames(final int postNoLocal, String subcategory, final AppsViewHolder holder) {

        if (categoriesListAppsArrayList.get(postNoLocal).getApkDataArrayList() != null) {
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.filteredRecyclerView.setLayoutManager(linearLayoutManager);
            holder.filteredRecyclerView.setAdapter(new APKsAdapter(context, categoriesListAppsArrayList.get(postNoLocal).getApkDataArrayList()));
            holder.filteredRecyclerView.setRecycledViewPool(viewPool);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);

            Log.i("PostLocal", Integer.toString(postNoLocal));
            apiInterface = RestClientComment.getRetrofitClient().getApiInterface();
            Log.e("apkslinks", "https://appdirectory.example/wp-json/v2/androidapp/get_apks_with_offset?offset=0&app_type=" + subcategory);
            call = apiInterface.getAll("https://appdirectory.example/wp-json/v2/androidapp/get_apks_with_offset?offset=0&app_type=" + subcategory);
            Log.i("Postomh", Integer.toString(postNoLocal));

            call.enqueue(new Callback<List<APKData>>() {
                @Override
                public void onResponse(Call<List<APKData>> call, Response<List<APKData>> response) {
                    if (response.isSuccessful()) {
                        try {
                            // On a null or empty body nothing is cached, so the next bind of this
                            // row requests again.
                            if ((response.body() == null) || (response.body().isEmpty())) {
                                Toast.makeText(context, "List Empty", Toast.LENGTH_SHORT).show();
                            } else {
                                // A holder recycled to another category meanwhile keeps its own list.
                                if (holder.getLayoutPosition() == postNoLocal) {
                                    linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                                    holder.filteredRecyclerView.setLayoutManager(linearLayoutManager);
                                    holder.filteredRecyclerView.setAdapter(new APKsAdapter(context, response.body()));
                                    holder.filteredRecyclerView.setRecycledViewPool(viewPool);
                                }
                                categoriesListAppsArrayList.get(postNoLocal).setApkDataArrayList(response.body());
                                Log.e("categoryname", new Gson().toJson(categoriesListAppsArrayList));
                            }
                        } catch (Exception ignored) {
                        }
                    } else {
                        Toast.makeText(context, "Oops No Data Available!!", Toast.LENGTH_SHORT).show();
                    }
                    // The spinner is hidden on every response path, including unsuccessful ones
                    // and a swallowed exception.
                    holder.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<List<APKData>> call, Throwable t) {
                    // A failed request caches nothing, so rebinding the row retries the request.
                    holder.progressBar.setVisibility(View.GONE);
                    try {
                        boolean isNetworkError = t instanceof IOException;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        Log.e("APKsList", String.valueOf(categoriesListAppsArrayList));
        // One row is shown for each category entry.
        return categoriesListAppsArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Rebinds every row from the current category list, reusing any APK lists already cached on
     * the entries.
     */
    public void setFilter(List<Json> countryModels) {
        notifyDataSetChanged();
    }

    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
}
