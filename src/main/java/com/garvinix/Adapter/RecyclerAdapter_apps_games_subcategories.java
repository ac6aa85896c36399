/*
 * Shows up to five subcategory rows, each with a cleaned-up title and a horizontal strip of apps
 * or games fetched for that subcategory. Binding a row sets its title, shows its progress bar and
 * starts an asynchronous request; the response, if the holder still shows that row, fills the
 * nested list and hides the bar. All nested lists share one RecycledViewPool created in the
 * constructor. Tapping a row's arrow stores the raw subcategory in SingletonClass.appSubType
 * before opening SelectedSubCategoryActivity, and the shared all-categories button opens
 * AllCategorisActivity with the type given at construction.
 */
package com.garvinix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvinix.Activity.AllCategorisActivity;
import com.garvinix.Activity.ListData;
import com.garvinix.Activity.SelectedSubCategoryActivity;
import com.garvinix.Api.ApiCall;
import com.garvinix.Api.ApiInterface;
import com.garvinix.Pojo.Json;
import com.garvinix.Pojo.SubCategory;
import com.garvinix.R;
import com.garvinix.Utils.SingletonClass;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerAdapter_apps_games_subcategories extends RecyclerView.Adapter<RecyclerAdapter_apps_games_subcategories.AppsViewHolder> {

    /**
     * Raw subcategory entries; the title shown, the request parameter and the intent extra are all
     * read from getSubCat() of the entry at the bound position.
     */
    public List<SubCategory> subcategoriesList;
    Context context;
    private int lastVisibleItem;
    private int totalItemCount;
    private int visibleThreshold = 5;
    /**
     * One pool for every nested RecyclerView, so item views of the inner app lists can be reused
     * across rows.
     */
    RecyclerView.RecycledViewPool viewPool;
    RecyclerView.LayoutManager linearLayoutManager;
    int mPosition;
    ApiInterface apiInterface;
    Call<List<Json>> call;
    TextView allCategoryButton;
    String subCatType;

    /**
     * allCategoryButton lives outside the rows, but each bind attaches its click listener, so it
     * only responds once at least one row has been bound.
     */
    public RecyclerAdapter_apps_games_subcategories(List<SubCategory> subcategoriesList, Context context,TextView allCategoryButton, String subCatType) {
        this.context = context;
        this.subcategoriesList = subcategoriesList;
        this.allCategoryButton=allCategoryButton;
        this.subCatType = subCatType;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public AppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorized_apps_single_item_layout, parent, false);
        return new AppsViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(final AppsViewHolder holder, final int position) {

        // Html.fromHtml decodes HTML entities in the raw name before it is reformatted for
        // display.
        String title  = String.valueOf(Html.fromHtml(subcategoriesList.get(position).getSubCat()));
        // A hyphenated name becomes two capitalised words joined by " & ", e.g. "action-adventure"
        // gives "Action & Adventure"; any text after a second hyphen is dropped.
        if (title.contains("-")){
            String[] temp_titles = String.valueOf(Html.fromHtml(subcategoriesList.get(position).getSubCat())).split("-");
            // replaceFirst swaps the first occurrence of the first character for its upper-case
            // form, which capitalises the word.
            temp_titles[0] = temp_titles[0].replaceFirst(String.valueOf(temp_titles[0].charAt(0)), String.valueOf(temp_titles[0].charAt(0)).toUpperCase());

            String secondString = temp_titles[1].replaceFirst(String.valueOf(temp_titles[1].charAt(0)), String.valueOf(temp_titles[1].charAt(0)).toUpperCase());
            title = temp_titles[0] + " & " + secondString;
        }else {
            // Names without a hyphen only get their first character upper-cased, e.g. "puzzle"
            // becomes "Puzzle".
            title = title.replaceFirst(String.valueOf(title.charAt(0)),String.valueOf(title.charAt(0)).toUpperCase());
        }

        holder.appType.setText(title);
        // The bar stays visible until a non-empty response for this row arrives.
        holder.progressBar.setVisibility(View.VISIBLE);

        //call method of setting apps and games in subcategories
        getSubCategoriesAppsGames(position, subcategoriesList.get(position).getSubCat(), holder);

        // The click reads the list again at click time, so it opens whatever entry is at this
        // position then.
        holder.showAllSelectedSubCategoriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, SelectedSubCategoryActivity.class);
                intent.putExtra("subcategory", subcategoriesList.get(position).getSubCat());
                // The filtered adapter reads this static value in its constructor, so it must be
                // set before the activity that builds that adapter starts.
                SingletonClass.appSubType = subcategoriesList.get(position).getSubCat();
                context.startActivity(intent);

            }
        });

        // Reassigned on every bind; the listener set last wins, and all of them send the same
        // subCatType.
        allCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, AllCategorisActivity.class);
                intent.putExtra("type" , subCatType);
                context.startActivity(intent);
            }
        });
    }//methods ends

    /**
     * The fields mPosition, apiInterface and call are overwritten by each bound row. The callback
     * writes into the holder captured here only while that holder still shows this position.
     */
    public void getSubCategoriesAppsGames(final int mPosition, String subCategory, final AppsViewHolder holder) {

        this.mPosition = mPosition;
        Log.i("PostLocal", Integer.toString(mPosition));

        //set retrofit's interface
        apiInterface = ApiCall.getClient().create(ApiInterface.class);

        // Always asks for the first page (offset 0), passing the raw, unformatted subcategory as
        // app_type.
        call = apiInterface.getAll("androidapp/get_apks_with_offset?offset=" + 0 + "&app_type=" + subCategory);

        // Process-wide counter of these requests, only logged here.
        SingletonClass.subCategoryGamesAppsRequestCount++;
        Log.e("getSubCatAppGameRequest", String.valueOf(SingletonClass.subCategoryGamesAppsRequestCount));

        Log.i("Postomh", Integer.toString(mPosition));

        call.enqueue(new Callback<List<Json>>() {
            @Override
            public void onResponse(Call<List<Json>> call, Response<List<Json>> response) {
                // the holder was recycled for another row before this response came
                if (holder.getAdapterPosition() != mPosition) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        List<Json> subCategoriesAppsAndGamesList = response.body();

                        // A null or empty body leaves the progress bar showing and only pops a
                        // toast.
                        if (subCategoriesAppsAndGamesList == null || subCategoriesAppsAndGamesList.isEmpty()) {
                            Toast.makeText(context, "List Empty", Toast.LENGTH_SHORT).show();
                        } else {

                            // A new horizontal LinearLayoutManager is made per response, since one
                            // layout manager cannot be attached to several RecyclerViews.
                            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            holder.filteredRecyclerView.setLayoutManager(linearLayoutManager);
                            holder.filteredRecyclerView.setAdapter(new RecyclerAdapter_apps(subCategoriesAppsAndGamesList, context));
                            // Attaching the shared pool lets all rows' inner lists reuse each
                            // other's item views.
                            holder.filteredRecyclerView.setRecycledViewPool(viewPool);
                            holder.progressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // An exception while filling the row posts the ListData singleton with
                        // post number 1 on the default EventBus instead of updating the row.
                        ListData.getInstance().setPostNum(1);
                        EventBus.getDefault().post(ListData.getInstance());
                    }
                } else {
                    // A non-2xx response leaves the progress bar showing.
                    Toast.makeText(context, "Oops No Data Available!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Json>> call, Throwable t) {

                try {
                    if (t instanceof IOException) {
                         /* Error Occur At Server Side / Connectivity Lose */

                    } else {
                         /* Bad Json Format */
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
     * Ignores its argument and only asks the RecyclerView to rebind every visible row, which also
     * restarts each row's request.
     */
    public void setFilter(List<Json> filteredData) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // At most five rows, fewer when the list holds fewer subcategories.
        return Math.min(5, subcategoriesList.size());
    }

    //view holder class acts as container for UI components and their initialization
    public static class AppsViewHolder extends RecyclerView.ViewHolder {
        TextView appType;
        RecyclerView filteredRecyclerView;
        RelativeLayout showAllSelectedSubCategoriesButton;
        ProgressBar progressBar;

        /**
         * Looks up the title, nested list, arrow layout and progress bar once per inflated row.
         */
        public AppsViewHolder(View v) {
            super(v);
            appType = (TextView) v.findViewById(R.id.filtered_title_textview);
            filteredRecyclerView = (RecyclerView) v.findViewById(R.id.filtered_recyclerview);
            showAllSelectedSubCategoriesButton = (RelativeLayout) v.findViewById(R.id.next_icon_layout);
            progressBar = (ProgressBar) v.findViewById(R.id.filtered_progress_bar);
        }
    }//viewholder class ends
}
