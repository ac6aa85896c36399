/*
 * Shows the apps matching an earlier search. onCreate sets the layout and calls init, which titles
 * the toolbar with the "title" intent extra and sets up a vertical RecyclerView. getDeveloperIDs
 * then turns the values in SingletonClass's searchResultsList into a dev_id[] query string, and
 * searchURL fetches a list of APKData over Retrofit for RecyclerAdapter_apps_search_results. The
 * singleton list must be filled before this activity starts; when it is empty, no request is made
 * and the error text is shown instead. A progress dialog stays up while the request is pending.
 */
package com.garvinix.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvinix.R;
import com.garvinix.adapters.RecyclerAdapter_apps_search_results;
import com.garvinix.models.APKData;
import com.garvinix.network.ApiInterfaceComments;
import com.garvinix.network.RestClientComment;
import com.garvinix.utils.SingletonClass;
import com.garvinix.utils.Utility;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultsActivity extends AppCompatActivity {
    Context context = this;
    TextView errorMessageTextView;
    RecyclerView recyclerView;
    Call<List<APKData>> call;
    List<APKData> jsonData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);
        init();
        // Runs after init because the empty case writes to errorMessageTextView, which init looks
        // up.
        getDeveloperIDs();
    }

    private void init() {
        String title = getIntent().getStringExtra("title");
        Utility.Companion.toolbar(this, "Searched for '" + title + "'");
        errorMessageTextView = findViewById(R.id.activity_searchresults_errormessage_textview);
        recyclerView = findViewById(R.id.activity_searchresults_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * The first value gets no leading '&', so values 4 and 9 give "dev_id[]=4&dev_id[]=9". Values
     * are appended as getValue returns them, without URL encoding.
     */
    private void getDeveloperIDs() {
        String str ="";
        for (int i = 0; i < SingletonClass.getInstance().searchResultsList.size(); i++) {
            if (i == 0) {
                str ="dev_id[]=" + SingletonClass.getInstance().searchResultsList.get(i).getValue();
                continue;
            }
            str+="&dev_id[]=" + SingletonClass.getInstance().searchResultsList.get(i).getValue();
        }
        // The string is empty only when searchResultsList has no entries.
        if(str.length()>0)
            searchURL(str);
        else
            errorMessageTextView.setVisibility(View.VISIBLE);
    }

    public void searchURL(String value) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.show();
        try {
            ApiInterfaceComments apiInterface = RestClientComment.getRetrofitClient().getApiInterface();
            // The whole target URL goes to getAll, with value appended after '?' as the query.
            call = apiInterface.getAll("https://appcatalog.example/wp-json/v2/androidapp/fetch_app_details?" + value);
            Log.i("VALUE", value);
            call.enqueue(new Callback<List<APKData>>() {
                @Override
                public void onResponse(Call<List<APKData>> call, Response<List<APKData>> response) {
                    try {
                        jsonData = response.body();
                        recyclerView.setAdapter(new RecyclerAdapter_apps_search_results(jsonData,context));
                        dialog.dismiss();
                    } catch (Exception ex) {
                        // Dismissing here too keeps the dialog from staying up when binding the
                        // result throws.
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<List<APKData>> call, Throwable t) {
                    try {
                        Toast.makeText(context, "Error Getting Data", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ex) {
            // Catches only failures while building or enqueueing the call; network errors arrive
            // in onFailure instead.
            Toast.makeText(this,"Exception",Toast.LENGTH_SHORT).show();
        }
    }
}
