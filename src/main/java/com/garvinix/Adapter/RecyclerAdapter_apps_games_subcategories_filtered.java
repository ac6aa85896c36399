/*
 * Shows one row titled with the subcategory stored in SingletonClass.appSubType, holding a
 * three-column grid of the items from jsonData whose app subtype equals it. The subtype is read
 * once in the constructor, so it must be set before the adapter is built. Each bind rebuilds the
 * filtered list and attaches a new inner adapter. Scrolling the grid down can ask the hosting
 * SelectedSubCategoryActivity for more data, and setFilter swaps in a new source list and rebinds.
 */
package com.garvinix.Adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvinix.Activity.SelectedSubCategoryActivity;
import com.garvinix.Pojo.Json;
import com.garvinix.R;
import com.garvinix.Utils.SingletonClass;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter_apps_games_subcategories_filtered extends RecyclerView.Adapter<RecyclerAdapter_apps_games_subcategories_filtered.MovieViewHolder> {

    /**
     * Unfiltered source list; setFilter replaces it and the next bind filters it again.
     */
    public List<Json> jsonData;
    public List<Json> filteredJsonData;
    Context context;
    private int lastVisibleItem;
    private int totalItemCount;
    private int visibleThreshold = 5;
    RecyclerView.RecycledViewPool viewPool;
    RecyclerView.LayoutManager layoutManager;
    String type ;

    public RecyclerAdapter_apps_games_subcategories_filtered(List<Json> jsonData, Context context) {
        super();
        this.jsonData = jsonData;
        this.context = context;
        viewPool = new RecyclerView.RecycledViewPool();
        // Fixed at construction; later changes to SingletonClass.appSubType do not change this
        // adapter's title or filter.
        type = SingletonClass.appSubType ;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorized_apps_single_item_layout, parent, false);
        return new MovieViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(final MovieViewHolder holder, final int position) {

        //adding apps according to the apps type of the app
        holder.appType.setText((String.valueOf(Html.fromHtml(type))));
        // Rebuilt from scratch on every bind, so it always reflects the current jsonData.
        filteredJsonData = new ArrayList<>();
        for (Json p : jsonData) {
            // Keeps only exact, case-sensitive subtype matches, and adds an entry only if no entry
            // equal to it under Json's equals is already kept.
            if (p.getAppSubType().equals(type) && !filteredJsonData.contains(p)) {
                filteredJsonData.add(p);
            }
        }
        // Three columns, so e.g. 7 matching items fill three grid rows.
        layoutManager = new GridLayoutManager(context,3);
        holder.filteredRecyclerView.setLayoutManager(layoutManager);
        holder.filteredRecyclerView.setNestedScrollingEnabled(true);
        holder.filteredRecyclerView.setAdapter(new RecyclerAdapter_apps(filteredJsonData, context));
        holder.filteredRecyclerView.setRecycledViewPool(viewPool);


        // Attached on each bind of the row, alongside any listener attached by an earlier bind.
        holder.filteredRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Item count of the inner grid's layout manager, which is the size of the filtered
                // list given to its adapter.
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = filteredJsonData.size();
                // Loads more only when scrolling down, when the grid shows no more than the
                // filtered count plus 5, and when fewer than 5 items matched. E.g. 3 matches in a
                // grid of 3: 3 <= 8 and 3 < 5, so it fires.
                if (dy > 0 && totalItemCount <= (lastVisibleItem + visibleThreshold) && filteredJsonData.size()<5) {
                    refreshList();

                }
            }
        });

    }//methods ends

    public void refreshList() {

        // The running activity that hosts this list fetches the next page, at its mPosition + 15.
        SelectedSubCategoryActivity selectedSubCategoryActivity = (SelectedSubCategoryActivity) context;
        selectedSubCategoryActivity.getDataFromUrl(selectedSubCategoryActivity.mPosition+15);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setFilter(List<Json> filteredData) {
        // Copies the entries into a new ArrayList, so later changes to the caller's list do not
        // change this adapter's source.
        jsonData = new ArrayList<>();
        jsonData.addAll(filteredData);
        notifyDataSetChanged();
    }

    //to check if the App is installed or not
    public boolean appInstalledOrNot(String uri) {
        // getPackageInfo throws NameNotFoundException when no package with that name is installed,
        // which is the only path that returns false.
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row; all items sit in that row's inner grid.
        return 1;
    }

    //view holder class acts as container for UI components and their initialization
    public static class MovieViewHolder extends RecyclerView.ViewHolder {
        TextView appType;
        RecyclerView filteredRecyclerView;

        public MovieViewHolder(View v) {
            super(v);
            appType = (TextView) v.findViewById(R.id.filtered_title_textview);
            filteredRecyclerView = (RecyclerView) v.findViewById(R.id.filtered_recyclerview);
        }
    }//viewholder class ends
}
