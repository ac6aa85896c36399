/*
 * Shows the apps that match a search. On creation it reads up to 13 developer ids from the shared
 * search result list in SingletonClass, joins them into a query string and requests matching apps
 * from the server. The reply arrives on a Retrofit callback, which fills the RecyclerView through
 * an adapter and closes the loading dialog. If there are no ids, no request is made and an error
 * text is shown instead. init must run before getDeveloperIDs because both paths use views that
 * init finds.
 */
package com.garvinix.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garvinix.Adapter.RecyclerAdapter_apps_search_results;
import com.garvinix.Api.ApiCall;
import com.garvinix.Api.ApiInterface;
import com.garvinix.Pojo.Json;
import com.garvinix.R;
import com.garvinix.Utils.SingletonClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultsActivity extends AppCompatActivity{

    Context context = SearchResultsActivity.this;
    RecyclerView recyclerView;
    ApiInterface apiInterface;
    Call<List<Json>> call;
    List<Json> jsonData;
    TextView errorMessageTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        init();
        getDeveloperIDs();
    }

    private void init() {
        Toolbar appBar = findViewById(R.id.toolbar);
        setSupportActionBar(appBar);
        // The title echoes the "title" intent extra; if the extra is absent, the text reads "null"
        // inside the quotes.
        setTitle("Searched results for \""+getIntent().getStringExtra("title")+"\"");
        appBar.setNavigationIcon(R.drawable.back_icon_white);
        appBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        errorMessageTextView = findViewById(R.id.activity_searchresults_errormessage_textview);

        recyclerView = findViewById(R.id.activity_searchresults_recyclerview);
        recyclerView.setLayoutManager( new LinearLayoutManager(context));
    }

    // Builds a query of at most 13 developer ids from the search results
    private void getDeveloperIDs() {
        String dev_idurl = "";
        // i runs from 0 to 12 inclusive, which gives the cap of 13, and the loop breaks as soon as
        // the list runs out. For three results with values 5, 8 and 9 the string becomes
        // "dev_id[]=5&dev_id[]=8&dev_id[]=9".
        for (int i = 0; i <= 12; i++) {
            if (i < SingletonClass.searchResultListForActivity.size()) {
                if (dev_idurl.length() == 0) {
                    dev_idurl = dev_idurl +"dev_id[]=" +SingletonClass.searchResultListForActivity.get(i).getValue();
                } else {
                    dev_idurl = dev_idurl + "&dev_id[]=" + SingletonClass.searchResultListForActivity.get(i).getValue();
                }
            } else {
                break;
            }
        }
        if(dev_idurl.length()>0) {
            searchURL(dev_idurl);
        } else {
            // An empty list leaves the string empty, so the error view is shown without touching
            // the network.
            errorMessageTextView.setVisibility(View.VISIBLE);
        }
    }

    public void searchURL(String dev_idurl) {
        // The dialog opens before the request is queued and is closed in both callbacks, so it
        // stays up until the server answers or the call fails.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        try {
            apiInterface = ApiCall.getClient().create(ApiInterface.class);
            call = apiInterface.getAll("androidapp/get_app_by_search?"+dev_idurl);
            Log.i("VALUE",dev_idurl);
            call.enqueue(new Callback<List<Json>>() {
                @Override
                public void onResponse(Call<List<Json>> call, Response<List<Json>> response) {
                    // Every response counts here, whether or not its status is successful, and its
                    // body goes to the adapter as it is.
                    SingletonClass.searchRequestCount++;
                    Log.e("SearchAppsRequest", String.valueOf(SingletonClass.searchRequestCount));
                    jsonData = response.body();
                    recyclerView.setAdapter(new RecyclerAdapter_apps_search_results(jsonData,context));
                    progressDialog.dismiss();
                }
                @Override
                public void onFailure(Call<List<Json>> call, Throwable t) {
                    Toast.makeText(context,"Error Getting Data",Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // This catch covers errors while building or queuing the call; errors during the
            // request itself arrive in onFailure instead.
            Toast.makeText(SearchResultsActivity.this,"Exception",Toast.LENGTH_SHORT).show();
        }
    }
}
