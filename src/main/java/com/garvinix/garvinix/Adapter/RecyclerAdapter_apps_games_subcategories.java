/*
 * Fills a vertical list in which each row is one subcategory: a capitalised title, an arrow that
 * opens that subcategory's screen, and a horizontal strip of apps loaded from the server.
 * onBindViewHolder formats the title and then calls getSubCategoriesAppsGames. That method's async
 * callback installs a RecyclerAdapter_apps on the row's inner RecyclerView once the app list
 * arrives. Every bind sends a new request, so a row that scrolls back into view fetches again. All
 * rows share one RecycledViewPool and hand the same onComplete receiver down to their inner
 * adapters.
 */
package com.garvinix.garvinix.Adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.garvinix.Activity.AllCategorisActivity;
import com.garvinix.garvinix.Activity.ListData;
import com.garvinix.garvinix.Activity.SelectedSubCategoryActivity;
import com.garvinix.garvinix.Api.ApiCall;
import com.garvinix.garvinix.Api.ApiInterface;
import com.garvinix.garvinix.Pojo.Json;
import com.garvinix.garvinix.Pojo.SubCategory;
import com.garvinix.garvinix.Utils.SingletonClass;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerAdapter_apps_games_subcategories extends RecyclerView.Adapter<RecyclerAdapter_apps_games_subcategories.AppsViewHolder> {

    public List<SubCategory> subcategoriesList;
    Context context;
    /**
     * Overwritten by every request, so this holds only the last one sent; the callbacks rely on
     * their own captured values instead.
     */
    Call<List<Json>> call;
    ApiInterface apiInterface;
    int mPosition;
    /**
     * One pool shared by every row's inner RecyclerView, so item views of the horizontal strips
     * can be reused across rows.
     */
    RecyclerView.RecycledViewPool viewPool;
    RecyclerView.LayoutManager linearLayoutManager;
    /**
     * Not registered here; it is handed unchanged to every inner RecyclerAdapter_apps.
     */
    BroadcastReceiver onComplete;
    /**
     * A view outside this list; its listener is set again on every bind, each time with the same
     * target and type.
     */
    TextView allCategoryButton;
    String subCatType;

    public RecyclerAdapter_apps_games_subcategories(List<SubCategory> catList, Context context, TextView allCategoryButton, String subCatType, BroadcastReceiver onComplete) {
        this.onComplete = onComplete;
        this.context = context;
        this.subcategoriesList = catList;
        this.allCategoryButton = allCategoryButton;
        this.subCatType = subCatType;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @NonNull
    @Override
    public AppsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.categorized_apps_single_item_layout, parent, false);

        return new AppsViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull final AppsViewHolder holder, final int position) {
        // Html.fromHtml turns markup or entities in the server name into plain text before
        // capitalising. With a hyphen, the first two pieces are joined by an ampersand:
        // "action-adventure" splits into "action" and "adventure" and shows as "Action &
        // Adventure".
        String displayText = String.valueOf(Html.fromHtml(subcategoriesList.get(position).getSubCat()));
        if (displayText.contains("-")) {
            String[] hyphenSeparated = displayText.split("-");
            String firstWord = String.valueOf(hyphenSeparated[0].charAt(0));
            hyphenSeparated[0] = hyphenSeparated[0].replaceFirst(firstWord, firstWord.toUpperCase());
            String secondWord = String.valueOf(hyphenSeparated[1].charAt(0));
            hyphenSeparated[1] = hyphenSeparated[1].replaceFirst(secondWord, secondWord.toUpperCase());

            displayText = hyphenSeparated[0] + " & " + hyphenSeparated[1];

        } else {
            // Without a hyphen only the first letter is raised: "racing" shows as "Racing".
            String firstWord = String.valueOf(displayText.charAt(0));
            displayText = displayText.replaceFirst(firstWord, firstWord.toUpperCase());
        }
        holder.appType.setText(displayText);
        // The server is queried with the raw subcategory, not the formatted title.
        getSubCategoriesAppsGames(position, subcategoriesList.get(position).getSubCat(), holder);

        holder.showAllSelectedSubCategoriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SelectedSubCategoryActivity.class);
                // The subcategory is passed both as an intent extra and through the app-wide
                // SingletonClass.appSubType.
                intent.putExtra("subcategory", subcategoriesList.get(position).getSubCat());
                SingletonClass.appSubType = subcategoriesList.get(position).getSubCat();
                context.startActivity(intent);
            }
        });

        allCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent allCatIntent = new Intent(context, AllCategorisActivity.class);
                allCatIntent.putExtra("type", subCatType);
                context.startActivity(allCatIntent);
            }
        });
    }

    /**
     * Starts an async fetch of the first page of apps for one subcategory and fills the given
     * holder's inner list when it returns; position is captured so the callback can tell whether
     * the holder still shows that row.
     */
    public void getSubCategoriesAppsGames(final int position, String category, final RecyclerAdapter_apps_games_subcategories.AppsViewHolder holder) {
        mPosition = position;

        Log.i("PostLocal", Integer.toString(position));
        apiInterface = ApiCall.getClient().create(ApiInterface.class);
        String url = "androidapp/get_apks_with_offset?offset=0&app_type=" + category;

        call = apiInterface.getAll(url);
        // App-wide counter of these requests, bumped once per call and logged.
        SingletonClass.subCategoryGamesAppsRequestCount++;
        Log.e("getSubCatAppGameRequest",String.valueOf(SingletonClass.subCategoryGamesAppsRequestCount));
        Log.i("Postomh", Integer.toString(position));
        call.enqueue(new Callback<List<Json>>() {

            @Override
            public void onResponse(Call<List<Json>> call, Response<List<Json>> response) {
                // A late answer for a holder since rebound to another row is dropped.
                if (holder.getAdapterPosition() != position) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        List<Json> androidApkInfoData = response.body();
                        // A null or empty body only toasts and leaves the progress bar showing.
                        if (androidApkInfoData == null || androidApkInfoData.isEmpty()) {

                            Toast.makeText(context, "List Empty", Toast.LENGTH_SHORT).show();
                        } else {

                            // Each inner RecyclerView needs its own layout manager, so a new
                            // horizontal one is made per response; the field keeps only the
                            // latest.
                            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            holder.filteredRecyclerView.setLayoutManager(linearLayoutManager);

                            holder.filteredRecyclerView.setAdapter(new RecyclerAdapter_apps(androidApkInfoData, context, onComplete));
                            holder.filteredRecyclerView.setRecycledViewPool(viewPool);
                            holder.progressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any exception while installing the inner list is reported by posting the
                        // ListData singleton, with post number 1, on the default EventBus for
                        // whatever subscribes to it.
                        ListData.getInstance().setPostNum(1);
                        EventBus.getDefault().post(ListData.getInstance());
                    }


                } else {
                    // An unsuccessful HTTP status only toasts; the progress bar stays visible.
                    Toast.makeText(context, "Oops No Data Available!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Json>> call, Throwable t) {
                // A network failure hides the spinner and toasts; no position check is made here
                // as there is in onResponse.
                holder.progressBar.setVisibility(View.GONE);
                Toast.makeText(context, "Oops No Data Available!!", Toast.LENGTH_SHORT).show();
                try {
                    if (t instanceof IOException) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * The argument is not used; the call only redraws every row, which makes each visible row send
     * its request again.
     */
    public void setFilter(List<Json> androidApkInfoList) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The outer list has at most five rows, one per entry of subcategoriesList.
        return Math.min(5, subcategoriesList.size());
    }

    /**
     * Static holder whose child views are looked up once, when the row layout is inflated.
     */
    public static class AppsViewHolder extends RecyclerView.ViewHolder {
        TextView appType;
        RecyclerView filteredRecyclerView;
        RelativeLayout showAllSelectedSubCategoriesButton;
        ProgressBar progressBar;

        public AppsViewHolder(@NonNull View v) {
            super(v);
            appType = v.findViewById(R.id.filtered_title_textview);
            filteredRecyclerView = v.findViewById(R.id.filtered_recyclerview);
            showAllSelectedSubCategoriesButton = v.findViewById(R.id.next_icon_layout);
            progressBar = v.findViewById(R.id.filtered_progress_bar);
        }
    }
}
