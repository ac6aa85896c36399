/*
 * Lists search results as text rows, rendering each key as HTML, and opens the app details screen
 * for a tapped row. A tap sends the row's value as a developer id to the details endpoint and
 * starts APKDetailsActivity with the first item returned. filter rebuilds the shown list from
 * allResults by a case-insensitive substring match on the key. It also points SingletonClass's
 * searchResultsList at the shown list, so code reading that field sees the same list object this
 * adapter filters.
 */
package com.garvinix.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvinix.R;
import com.garvinix.activities.APKDetailsActivity;
import com.garvinix.models.APKData;
import com.garvinix.models.SearchResultPojoClass;
import com.garvinix.network.RestClientComment;
import com.garvinix.utils.SingletonClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds two lists. searchResultPojoClassArrayList is shown and filtered in place, and allResults is
 * the full set that filter restores from.
 */
public class SearchResultRecyclerViewAdapter extends BaseAdapter {

    Context context;
    Activity activity;
    public ArrayList<SearchResultPojoClass> searchResultPojoClassArrayList;

    ArrayList<SearchResultPojoClass> allResults;


    public SearchResultRecyclerViewAdapter(Context context, ArrayList<SearchResultPojoClass> searchResultPojoClassArrayList, Activity activity) {

        this.context = context;
        this.activity = activity;
        // The shown list is a copy, so clearing it in filter leaves the caller's list untouched.
        this.searchResultPojoClassArrayList = new ArrayList<SearchResultPojoClass>(searchResultPojoClassArrayList);
        // The copy is taken once, here. filter clears and refills the adapter's own list, so the
        // caller's list keeps every entry.
        allResults = new ArrayList<SearchResultPojoClass>();
        allResults.addAll(searchResultPojoClassArrayList);
    }


    @Override
    public int getCount() {
        return searchResultPojoClassArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        View rowView = view;

        // A recycled row already carries its ViewHolder in its tag, so lookups run only for newly
        // inflated rows.
        if (rowView == null) {

            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.search_single_item_layout, null);

            holder = new ViewHolder();
            holder.searchTextView = rowView.findViewById(R.id.searchTextView);

            holder.linearLayout = rowView.findViewById(R.id.linearLayout);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // Html.fromHtml resolves tags and entities in the key, and String.valueOf drops the
        // styling, e.g. "A &amp; B" shows as "A & B".
        holder.searchTextView.setText(String.valueOf(Html.fromHtml("" + searchResultPojoClassArrayList.get(i).getKey())));
        String key = searchResultPojoClassArrayList.get(i).getKey().toString();
        // The value is captured per row so that the click requests that row's entry.
        final String value = searchResultPojoClassArrayList.get(i).getValue().toString();
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchURL(value);
            }
        });
        return rowView;
    }

    public class ViewHolder {

        TextView searchTextView;
        LinearLayout linearLayout;

    }

    /**
     * Shows a progress dialog and dismisses it in both callbacks. A detail screen opens only when
     * the response succeeds with at least one item; an empty or failed response just closes the
     * dialog.
     */
    public void searchURL(final String value) {

        try {
            final ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            Call<List<APKData>> call = RestClientComment.getRetrofitClient().getApiInterface().getAll("https://apkportal.example/wp-json/v2/androidapp/fetch_app_details?dev_id=" + value);
            Log.e("developerid", value);
            Log.i("VALUE", value);
            call.enqueue(new Callback<List<APKData>>() {
                @Override
                public void onResponse(Call<List<APKData>> call, Response<List<APKData>> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().size() > 0) {
                            Log.e("apkdata", response.body().get(0).getApkUrl());
                            Intent intent = new Intent(context, APKDetailsActivity.class);
                            // The context given to the constructor need not be an Activity, and
                            // starting an activity from a non-Activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Passing APKData as an extra requires it to be Parcelable or
                            // Serializable.
                            intent.putExtra("apk", response.body().get(0));
                            context.startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<APKData>> call, Throwable t) {
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            Toast.makeText(context, "Exception", Toast.LENGTH_SHORT).show();
            Log.e("searchexception", e.toString());
        }
    }

    /**
     * Matching is case-insensitive under the default locale, e.g. keys "Maps" and "Camera" with
     * query "MA" keep only "Maps", since "camera" does not contain "ma". An empty query restores
     * every entry from allResults.
     */
    public void filter(String charText) {

        charText = charText.toLowerCase(Locale.getDefault());

        searchResultPojoClassArrayList.clear();
        // The singleton field gets the same list object on every assignment in this method, so it
        // tracks the shown list as it is cleared and refilled.
        SingletonClass.getInstance().searchResultsList = searchResultPojoClassArrayList;

        if (charText.length() == 0) {

            searchResultPojoClassArrayList.addAll(allResults);
            SingletonClass.getInstance().searchResultsList = searchResultPojoClassArrayList;

        } else {
            for (SearchResultPojoClass result : allResults) {
                if (charText.length() != 0 && result.getKey().toLowerCase(Locale.getDefault()).contains(charText)) {
                    searchResultPojoClassArrayList.add(result);
                    SingletonClass.getInstance().searchResultsList = searchResultPojoClassArrayList;
                } else if (charText.length() != 0 && result.getKey().toLowerCase(Locale.getDefault()).contains(charText)) {
                    searchResultPojoClassArrayList.add(result);
                    SingletonClass.getInstance().searchResultsList = searchResultPojoClassArrayList;
                }
            }
        }

        // Tells the attached list view to redraw from the rebuilt list.
        notifyDataSetChanged();
    }

}
