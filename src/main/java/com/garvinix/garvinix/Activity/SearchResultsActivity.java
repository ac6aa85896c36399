/*
 * Shows the apps of the developers left by the last suggestion filter. It joins every id in
 * SingletonClass's searchList into one request, shows a progress dialog, and fills a RecyclerView
 * from the response. The submitted text only labels the screen, and the ids decide the results. If
 * the list is empty, it shows an error text and sends no request. onDestroy cancels the call and
 * closes the dialog.
 */
package com.garvinix.garvinix.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.garvinix.Adapter.RecyclerAdapter_apps_search_results;
import com.garvinix.garvinix.Api.ApiCall;
import com.garvinix.garvinix.Api.ApiInterface;
import com.garvinix.garvinix.Pojo.Json;
import com.garvinix.garvinix.Utils.SingletonClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultsActivity extends AppCompatActivity {

    Context context = this;
    TextView errorMessageTextView;
    RecyclerView recyclerView;
    List<Json> jsonData;
    ApiInterface apiInterface;
    Call<List<Json>> call;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        init();
        getDeveloperIDs();
    }

    private void init()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra("title");
        // The submitted text is used only in this title.
        setTitle("Searched results for \"" + title + "\"");
        toolbar.setNavigationIcon(R.drawable.back_icon_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        errorMessageTextView = findViewById(R.id.activity_searchresults_errormessage_textview);

        recyclerView = findViewById(R.id.activity_searchresults_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


    }

    private void getDeveloperIDs()
    {
        String devIds = "";
        // Reads the list that SearchActivity's filter left in SingletonClass. Ids "7" and "12"
        // become "dev_id[]=7&dev_id[]=12", with no leading "&".
        for(int i=0;i<SingletonClass.getInstance().searchList.size();i++)
        {
            if(i==0)
            {
                devIds = "dev_id[]=" + SingletonClass.getInstance().searchList.get(i).getValue();
            }
            else
            {
                devIds+= "&dev_id[]=" + SingletonClass.getInstance().searchList.get(i).getValue();
            }
        }
        // An empty list gives an empty string, so the error text shows instead of a request being
        // sent.
        if(devIds.length()>0)
        {
            searchURL(devIds);
        }
        else
        {
            errorMessageTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog stays up until a response or failure arrives, or the screen is destroyed.
     */
    public void searchURL(String devIds) {
        // The dialog is kept in a field so that onResponse, onFailure and onDestroy can close it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        try {

            apiInterface = ApiCall.getClient().create(ApiInterface.class);

            call = apiInterface.getAll("androidapp/get_app_by_search?" + devIds);
            Log.i("VALUE", devIds);

            call.enqueue(new Callback<List<Json>>() {
                @Override
                public void onResponse(Call<List<Json>> call, Response<List<Json>> response) {

                    SingletonClass.searchRequestCount++;
                    Log.e("SearchAppsRequest", String.valueOf(SingletonClass.searchRequestCount));
                    jsonData = response.body();
                    // A non-success status only adds a message. The adapter is still built from
                    // whatever body arrived, and the dialog still closes.
                    if (!response.isSuccessful()) {
                        Toast.makeText(context, "Error Getting Data", Toast.LENGTH_SHORT).show();
                    }


                    //initializing adapter
                    RecyclerAdapter_apps_search_results recyclerAdapter_apps_search_results = new RecyclerAdapter_apps_search_results(jsonData,context);
                    recyclerView.setAdapter(recyclerAdapter_apps_search_results);
                    progressDialog.dismiss();



                }

                @Override
                public void onFailure(Call<List<Json>> call, Throwable t) {

                    // A call cancelled in onDestroy is no error to show.
                    if (!call.isCanceled()) {
                        Toast.makeText(context, "Error Getting Data", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();

                }
            });

        } catch (Exception exception) {
            Toast.makeText(this, "Exception", Toast.LENGTH_SHORT).show();


        }

    }

    @Override
    protected void onDestroy() {
        // Leaving the screen ends the search and closes its dialog with the window.
        if (call != null) {
            call.cancel();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

}
