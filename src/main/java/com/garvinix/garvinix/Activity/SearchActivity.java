/*
 * Runs the search screen. It downloads a table of key-to-developer-id pairs for type-ahead
 * suggestions, filters that table as the user types, and opens SearchResultsActivity with the
 * typed text when the user submits. Tapping a suggestion looks up that developer's apps and opens
 * Detail with the first result. At start it also fetches one page of apps at offset 0, splits the
 * page into app and game lists, and posts them through EventBus on the shared ListData instance.
 * The activity's suggestion list, the adapter over it and SingletonClass's searchList all refer to
 * one list object, which the filter rewrites in place and SearchResultsActivity later reads.
 */
package com.garvinix.garvinix.Activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garvinix.R;
import com.garvinix.garvinix.Adapter.RecyclerAdapter_apps;
import com.garvinix.garvinix.Api.ApiCall;
import com.garvinix.garvinix.Api.ApiInterface;
import com.garvinix.garvinix.Pojo.BannerDetails;
import com.garvinix.garvinix.Pojo.Json;
import com.garvinix.garvinix.Pojo.SearchResultPojoClass;
import com.garvinix.garvinix.Utils.SingletonClass;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout's search view and the toolbar menu's search view drive the same suggestion list and
 * adapter, so typing or submitting in either one has the same effect.
 */
public class SearchActivity extends AppCompatActivity{

    Context context = this;
    /**
     * Holds every key-value pair parsed from the suggestions response. The adapter shares this
     * list, and its filter clears and refills it, so after typing it holds only the matches.
     */
    ArrayList<SearchResultPojoClass> searchResultPojoClassArrayList = new ArrayList<>();

    /**
     * Set to the offset passed to each getDataFromUrl call. It is static, so all instances share
     * it.
     */
    public static int mPosition;
    /**
     * Set to 1 when the page request gets a non-success response. Nothing in this class resets it.
     */
    public static int failps;
    private RecyclerAdapter_apps adapter;

    SearchView search_View;
    private ListView searchViewList;
    private Boolean firstTime = true;
    /**
     * Becomes true when a page request returns an empty list.
     */
    private Boolean lastTime = false;

    /**
     * Null until the suggestions response arrives. The query listeners test it to know whether
     * suggestions have loaded.
     */
    SearchResultRecyclerViewAdapter searchResultRecyclerViewAdapter;
    List<Json> jsonData ;
    ApiInterface apiInterface;
    Call<List<Json>> call;
    RequestQueue requestQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        search_View =  findViewById(R.id.search_view);
        // Opens the search field at start, so the user can type without tapping it first.
        search_View.setIconified(false);


        // Zero enter and exit animations, so the screen appears without a transition.
        overridePendingTransition(0, 0);

            /*
                                         GOOGLE ANALYTICS CODE STARTS  HERE
             */

        sAnalytics = GoogleAnalytics.getInstance(this);
        // Must run after sAnalytics is assigned, because the tracker is built from it. The tracker
        // is static, so it is built only on the first call.
        getDefaultTracker();


        // A screen view and an event are sent each time the screen is created.
        sTracker.setScreenName("Mian Activity");
        sTracker.send(new HitBuilders.ScreenViewBuilder().build());

        sTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Action")
                .setAction("Share")
                .build());

            /*
                                  GOOGLE ANALYTICS CODE /ENDS! HERE
             */


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        searchViewList= (ListView) findViewById(R.id.searchViewList);

        // Starts the asynchronous suggestions download. searchViewList is found just before this,
        // because the response handler sets the list's adapter.
        GetSearchJsonReadMethod();

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The suggestion list stays hidden until the user types.
        searchViewList.setVisibility(View.GONE);

        // Requests the first page of apps. The results go out through EventBus and are not shown
        // in this screen's views.
        getDataFromUrl(0);



        // Listeners are attached last, after search_View and searchViewList are both set.
        search();


    }

    /**
     * Wires the layout's search view. onCreateOptionsMenu repeats the same logic for the toolbar's
     * search view.
     */
    private void search()
    {
        search_View.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the suggestions on every focus change, whether focus is gained or lost.
                searchViewList.setVisibility(View.GONE);
            }
        });

        search_View.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // The full query goes to SearchResultsActivity. That screen uses the text only as
                // its title and searches by the developer ids left in the filtered list.
                Intent i = new Intent(context, SearchResultsActivity.class);
                i.putExtra ("title", query);
                startActivity(i);

                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Any text, even spaces only, shows the list. The filter gets the trimmed text, so
                // "  " becomes empty and brings back every entry.
                if (s.length() >= 1) {
                    searchViewList.setVisibility(View.VISIBLE);
                    if (searchResultRecyclerViewAdapter != null){
                        searchResultRecyclerViewAdapter.filter(s.toString().trim());
                    }

                    else {
                        // Before the suggestions have loaded there is no adapter, so the visible
                        // list stays empty.
                        searchViewList.setAdapter(null);
                    }
                }
                else {
                    searchViewList.setVisibility(View.GONE);
                }
                searchViewList.invalidate();
                return true;
            }



        });

    }



    @Override
    protected void onDestroy() {
        // Stops the worker threads of the suggestions queue, so they do not outlive the screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();

    }


    /**
     * Fetches one page of apps starting at offset, sorts it by type, and hands the result to
     * subscribers through EventBus.
     */
    public void getDataFromUrl(int offset)
    {
        mPosition = offset;

        Log.i("PostLocal", Integer.toString(offset));

        apiInterface = ApiCall.getClient().create(ApiInterface.class);
        // The offset goes into the relative path as a query parameter, so offset 0 asks for the
        // first page.
        call = apiInterface.getAll("androidapp/get_apks_with_offset?offset="+offset);

        // Counts page requests in a counter that SingletonClass shares across the app.
        SingletonClass.allRequestsCount++;
        Log.e("AllAppsRequest",String.valueOf(SingletonClass.allRequestsCount));



        Log.i("Postomh", Integer.toString(offset));
        call.enqueue(new Callback<List<Json>>() {
            @Override
            public void onResponse(Call<List<Json>> call, Response<List<Json>> response) {
                if(response.isSuccessful())
                {
                    try {

                        List<Json> pageData = response.body();

                        // Both lists are built before the empty check. A null body or a null type
                        // makes appList throw, and the catch below handles it.
                        List<Json> appList = appList(pageData);
                        List<Json> gameList = gameList(pageData);
                        // An empty page marks the end of the data, and nothing is posted.
                        if (pageData.isEmpty()) {
                            lastTime = true;
                        }

                        else
                        {
                            // Posts only when at least one item's type matched. For example, types
                            // "app", "game" and "apps" give two apps and one game, while a page
                            // matching neither word is dropped without a post.
                            if(!(appList.isEmpty() && gameList.isEmpty()))
                            {

                                Log.i("jsonDataSize", Integer.toString(pageData.size()));

                                // One ListData singleton carries the whole page and both split
                                // lists, so subscribers receive all three in a single event.
                                ListData.getInstance().setJsonEvent(pageData);
                                ListData.getInstance().setAppEvent(appList);
                                ListData.getInstance().setGameEvent(gameList);
                                EventBus.getDefault().post(ListData.getInstance());

                            }
                        }



                    }
                    catch (Exception e)
                    {
                        // Any failure while reading or sorting the page posts ListData with post
                        // number 1 instead of fresh lists.
                        ListData.getInstance().setPostNum(1);
                        EventBus.getDefault().post(ListData.getInstance());
                    }
                }

                else
                {
                    // A non-success status shows a message and sets failps. Nothing is posted.
                    Toast.makeText(getApplicationContext(),"Oops No Data Available!!",Toast.LENGTH_SHORT).show();

                    failps = 1;
                }
            }

            @Override
            public void onFailure(Call<List<Json>> call, Throwable t) {
                try
                {
                    if(t instanceof IOException)
                    {


                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

    }



    /**
     * Keeps items whose type contains "app" anywhere, so a type containing both "app" and "game"
     * lands in both lists.
     */
    private List<Json> appList(List<Json> jsonData)
    {
        List<Json> appsData = new ArrayList<>();
        for(int i = 0; i < jsonData.size(); i++)
        {
            final String appType =  jsonData.get(i).getAppType();
            if(appType.contains("app"))
            {
                appsData.add(jsonData.get(i));
                Log.i("apps", appType+i );
            }


        }

        return  appsData;

    }
    /**
     * Works like appList but matches "game". Items matching neither word are left out of both
     * lists.
     */
    private List<Json> gameList(List<Json> jsonData)
    {
        List<Json> gameData = new ArrayList<>();
        for(int i = 0; i < jsonData.size(); i++)
        {
            final String appType =  jsonData.get(i).getAppType();
            if(appType.contains("game"))
            {
                gameData.add(jsonData.get(i));

            }


        }

        return  gameData;
    }





    /**
     * Sets up the toolbar's search item with the same listeners as the layout's search view, and
     * changes the toolbar background on expand and collapse.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main2, menu);
        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setIconified(false);
        // Links the view to this activity's searchable configuration, obtained from the system
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));


        final MenuItem searchItem = menu.findItem(R.id.search);
        if (searchItem == null) {
            return true;
        }
        final SearchView actionSearchView = (SearchView) searchItem.getActionView();
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {

                // setting background of Toolbar when SearchView is open

                if (getSupportActionBar() != null) {
                    // The toolbar shows the primary colour while search is expanded and turns
                    // transparent again when it collapses.
                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
                }

                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {

                // setting background of Toolbar when SearchView is close
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }



                return true;
            }
        });


        // Same hide, submit and filter behaviour as in search(), so both views act on one
        // suggestion list and one adapter.
        actionSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                searchViewList.setVisibility(View.GONE);
            }
        });

        actionSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                Intent i = new Intent(context, SearchResultsActivity.class);
                i.putExtra ("title", query);
                startActivity(i);

                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                if (s.length() >= 1) {
                    searchViewList.setVisibility(View.VISIBLE);
                    if (searchResultRecyclerViewAdapter != null){
                        searchResultRecyclerViewAdapter.filter(s.toString().trim());
                    }

                    else {
                        searchViewList.setAdapter(null);
                    }
                }
                else {
                    searchViewList.setVisibility(View.GONE);
                }
                searchViewList.invalidate();
                return true;
            }



        });

        return true;
    }

    /**
     * Downloads the suggestion table with Volley. The queue is kept in a field so that onDestroy
     * can stop it.
     */
    private void GetSearchJsonReadMethod() {


        requestQueue = Volley.newRequestQueue(getApplicationContext());

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://apkcatalog.example/wp-json/v2/androidapp/get_developers",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // Creating JsonArray from response String
                            JSONArray responseArray = new JSONArray(response);

                            // Extracting json_array from response key
                            String json_array = responseArray.getJSONObject(0).getString("allapps");

                            try {
                                // Creating JsonArray from the "allapps" String
                                JSONArray allAppsArray = new JSONArray(json_array);
                                // Looping through json_array
                                for (int i = 0; i < allAppsArray.length(); i++) {
                                    // Each key of each object becomes one suggestion, with the key
                                    // as the shown text and the value, as a string, as the
                                    // developer id. An object with three keys adds three entries.
                                    JSONObject json = allAppsArray.getJSONObject(i);
                                    Iterator<String> keys = json.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        searchResultPojoClassArrayList.add(new SearchResultPojoClass(key, json.get(key).toString()));
                                    }


                                    // A new adapter is built after each object, and each one
                                    // copies the list as it stands. The adapter left in place
                                    // after the loop holds every pair read.
                                    searchResultRecyclerViewAdapter = new SearchResultRecyclerViewAdapter(getApplicationContext(), searchResultPojoClassArrayList);

                                    searchViewList.setAdapter(searchResultRecyclerViewAdapter);

                                }


                            } catch (JSONException e) {
                                // A parse error stops the reading. Pairs already added stay, and
                                // if none were added the adapter stays null.
                                e.printStackTrace();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {


                    }
                })
        {


        };


        // Waits 7000 ms per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);


    }

    /**
     * Adapter for the suggestion list. It shows the live list it was given and filters that list
     * from its own copy made at construction.
     */
    private class SearchResultRecyclerViewAdapter extends BaseAdapter {

        public ArrayList<SearchResultPojoClass> searchResultPojoClassArrayList;
        Context context;
        /**
         * Full copy taken in the constructor. filter always matches against this copy, not against
         * the shrinking live list.
         */
        ArrayList<SearchResultPojoClass> arraylist;

        public SearchResultRecyclerViewAdapter(Context context, ArrayList<SearchResultPojoClass> searchResultPojoClassArrayList) {
            this.context = context;
            // This is the activity's list object, not a copy, so clearing it here also clears the
            // activity's field.
            this.searchResultPojoClassArrayList = searchResultPojoClassArrayList;
            this.arraylist = new ArrayList<SearchResultPojoClass>();
            this.arraylist.addAll(searchResultPojoClassArrayList);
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

        public class ViewHolder {
            TextView searchTextView;
            LinearLayout linearLayout;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {


            SearchResultRecyclerViewAdapter.ViewHolder holder = null;

            // Inflates a row only when there is none to reuse. The holder kept in the tag saves
            // repeated view lookups.
            if (view == null) {


                LayoutInflater mInflater = getLayoutInflater();
                view = mInflater.inflate(R.layout.custom_search_list_item, null);

                holder = new SearchResultRecyclerViewAdapter.ViewHolder();

                holder.searchTextView = (TextView) view.findViewById(R.id.searchTextView);
                holder.linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);

                view.setTag(holder);
            } else {
                holder = (SearchResultRecyclerViewAdapter.ViewHolder) view.getTag();
            }

            // The key goes through Html.fromHtml, so tags and entities in it show as plain text.
            holder.searchTextView.setText(String.valueOf(Html.fromHtml("" + searchResultPojoClassArrayList.get(i).getKey())));
            searchResultPojoClassArrayList.get(i).getKey().toString();
            final String value =  searchResultPojoClassArrayList.get(i).getValue().toString();
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap takes the non-banner path, which looks up that developer's apps and
                    // opens Detail.
                    searchURL(value, false);

                }
            });

            return view;
        }


        // Filters the list by key
        public void filter(String charText) {
            // Matching ignores case using the default locale. Typing "ab" keeps keys such as "Abc"
            // and "xAB".
            charText = charText.toLowerCase(Locale.getDefault());
            // The shared live list is cleared and then refilled from the copy, so the rows shown
            // and the list SearchResultsActivity reads both end up holding only the matches.
            searchResultPojoClassArrayList.clear();
            if (charText.length() == 0) {
                searchResultPojoClassArrayList.addAll(arraylist);
                // Empty text brings back every entry and also publishes the list to
                // SingletonClass.
                SingletonClass.getInstance().searchList = searchResultPojoClassArrayList;


            } else {
                // If nothing matches, searchList is not reassigned here. If it already points at
                // this same list, it now sees the list empty.
                for ( SearchResultPojoClass searchResultPojoClass : arraylist) {
                    if (charText.length() != 0 && searchResultPojoClass.getKey().toLowerCase(Locale.getDefault()).contains(charText)) {
                        searchResultPojoClassArrayList.add(searchResultPojoClass);
                        SingletonClass.getInstance().searchList = searchResultPojoClassArrayList;

                    } else if (charText.length() != 0 && searchResultPojoClass.getKey().toLowerCase(Locale.getDefault()).contains(charText)) {
                        searchResultPojoClassArrayList.add(searchResultPojoClass);
                        SingletonClass.getInstance().searchList = searchResultPojoClassArrayList;

                    }
                }
            }
            // Redraws the rows from the refilled list.
            notifyDataSetChanged();
        }

    }




    /**
     * Builds the static tracker from the global_tracker config on the first call and returns that
     * same tracker afterwards. sAnalytics must already be set.
     */
    public synchronized Tracker getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);

        }
        return sTracker;
    }
    public static Tracker sTracker;
    public static GoogleAnalytics sAnalytics;


    /**
     * Looks up apps for one developer id. If isFragmentBanner is true, the first result fills a
     * new BannerDetails. Otherwise the first result's fields are passed to Detail.
     */
    public void searchURL(final String devId, final boolean isFragmentBanner) {

        try {

            apiInterface = ApiCall.getClient().create(ApiInterface.class);

            // The value from a suggestion row is sent as dev_id.
            call = apiInterface.getAll("androidapp/get_app_by_search?dev_id=" + devId);
            Log.i("VALUE", devId);

            call.enqueue(new Callback<List<Json>>() {
                @Override
                public void onResponse(Call<List<Json>> call, Response<List<Json>> response) {

                    // The counter goes up on every response, whether it succeeded or not.
                    SingletonClass.searchRequestCount++;
                    Log.e("SearchAppsRequest", String.valueOf(SingletonClass.searchRequestCount));
                    jsonData = response.body();


                    if (isFragmentBanner) {
                        BannerDetails bannerDetails = new BannerDetails();
                        bannerDetails.setBannerDetail(jsonData.get(0));
                        bannerDetails.setDevID(devId);

                    } else {


                        // A null or empty body makes get(0) throw. The catch turns that into a
                        // message instead of opening Detail.
                        try {

                            // Each string field falls back to "" when it is null, so Detail always
                            // receives a value for every extra.
                            String app_title1 = jsonData.get(0).getAppname();
                            if (app_title1 == null) {
                                app_title1 = "";
                            } else {
                                app_title1 = jsonData.get(0).getAppname();
                            }


                            String post_url1 = jsonData.get(0).getApk_url();
                            if (post_url1 == null) {
                                post_url1 = "";
                            } else {
                                post_url1 = jsonData.get(0).getApk_url();
                            }

                            String whatsnew = jsonData.get(0).getWhatsNew();
                            if (whatsnew == null) {
                                whatsnew = "";
                            } else {
                                whatsnew = jsonData.get(0).getWhatsNew();
                            }

                            String developer = jsonData.get(0).getDeveloper();
                            if (developer == null) {
                                developer = "";
                            } else {
                                developer = jsonData.get(0).getDeveloper();
                            }


                            String download = jsonData.get(0).getDownloadLinkForApkNew();
                            if (download == null) {
                                download = "";
                            } else {
                                download = jsonData.get(0).getDownloadLinkForApkNew();
                            }

                            String newdesc = jsonData.get(0).getJson();
                            if (newdesc == null) {
                                newdesc = "";
                            } else {
                                newdesc = jsonData.get(0).getJson();
                            }

                            String description = jsonData.get(0).getAppDescriptionV2();
                            if (description == null) {
                                description = "";
                            } else {
                                description = jsonData.get(0).getAppDescriptionV2();
                            }

                            String icon_1 = jsonData.get(0).getImg();
                            if (icon_1 == null) {
                                icon_1 = "";
                            } else {
                                icon_1 = jsonData.get(0).getImg();
                            }

                            // The id falls back to 0 and is sent as text, so a missing id arrives
                            // at Detail as "0".
                            Integer devapk = jsonData.get(0).getId();
                            if (devapk == null) {
                                devapk = 0;
                            } else {
                                devapk = jsonData.get(0).getId();
                            }

                            String mDescription_html = "";
                            if (description != null) {


                                // Turns the HTML description into plain text. An empty description
                                // stays empty.
                                mDescription_html = String.valueOf(Html.fromHtml(description));
                            }
                            int appSubCatID = 0;


                            int developerID = 0;

                            // The sub-category id and the parent developer id also default to 0,
                            // and both are sent as strings.
                            if (jsonData.get(0).getAppSubCatId() == null) {

                                appSubCatID = 0;
                            } else {
                                appSubCatID = jsonData.get(0).getAppSubCatId();

                            }


                            if (jsonData.get(0).getDevParentId() == null) {

                                developerID = 0;
                            } else {
                                developerID = jsonData.get(0).getDevParentId();

                            }




                            Intent detail;
                            detail = new Intent(getApplicationContext(), Detail.class);
                            detail.putExtra("whatsnew", whatsnew);
                            detail.putExtra("app_title", app_title1);
                            detail.putExtra("post_url", post_url1);
                            detail.putExtra("developer", developer);
                            detail.putExtra("app_icon", icon_1);
                            detail.putExtra("download", download);
                            detail.putExtra("newdesc", newdesc);
                            detail.putExtra("devapk", String.valueOf(devapk));

                            detail.putExtra("description", mDescription_html);
                            // Fixed extras tell Detail which data format to use and that it was
                            // opened from search.
                            detail.putExtra("version", "new");
                            detail.putExtra("appSubCatTypeID", String.valueOf(appSubCatID));
                            detail.putExtra("developerID", String.valueOf(developerID));

                            detail.putExtra("activity", "search");
                            startActivity(detail);


                        } catch (Exception exception) {

                            Toast.makeText(getApplicationContext(), "Oops ! New Data Not Available", Toast.LENGTH_SHORT).show();
                            exception.printStackTrace();

                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Json>> call, Throwable t) {

                }
            });

        } catch (Exception exception) {
            // Errors while creating or queueing the call show a short message. Response errors are
            // handled inside the callback instead.
            Toast.makeText(this, "Exception", Toast.LENGTH_SHORT).show();


        }

    }

}
