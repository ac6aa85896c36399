/*
 * Lists the apps or games of one sub type, one page at a time; the sub type is set beforehand in
 * SingletonClass.appSubType. onCreate derives a toolbar title from that sub type, requests the
 * page at offset 0 and puts a filter fragment in the container. getDataFromUrl records the offset
 * in the static mPosition and queues a Retrofit call. A non-empty reply is stored in the shared
 * ListData and posted on the EventBus, so the data reaches the screen through a subscriber rather
 * than through a return value. Failures show a toast and set the static loadFailed.
 */
package com.garvinix.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garvinix.Api.ApiCall;
import com.garvinix.Api.ApiInterface;
import com.garvinix.Fragments.fragment_apps_games_filter;
import com.garvinix.Pojo.Json;
import com.garvinix.R;
import com.garvinix.Utils.SingletonClass;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectedSubCategoryActivity extends AppCompatActivity {


    String subCategory;
    /**
     * Both fields are static, so all instances share them and they outlive this activity.
     * mPosition holds the offset of the latest request. loadFailed is set to 1 after an unsuccessful
     * response or a failed request.
     */
    public static int mPosition;
    public static int loadFailed;
    ApiInterface apiInterface;
    Call<List<Json>> call;
    private Boolean lastPageReached = false;
    fragment_apps_games_filter fragmentfiltered;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_sub_category);

        String title;
        String temp_title = SingletonClass.appSubType;

        // Capitalize the sub type; "a-b" becomes "A & B"
        if (temp_title.contains("-")) {
            String[] temptitlearray = temp_title.split("-");
            // For "action-adventure" this gives "Action & Adventure". Parts after the second are
            // dropped, so "a-b-c" becomes "A & B". replaceFirst takes the first letter as a regex
            // and replaces its first match, which is at position 0.
            title = temptitlearray[0].replaceFirst(String.valueOf(temptitlearray[0].charAt(0)), String.valueOf(temptitlearray[0].charAt(0)).toUpperCase())
                    + " & " + temptitlearray[1].replaceFirst(String.valueOf(temptitlearray[1].charAt(0)), String.valueOf(temptitlearray[1].charAt(0)).toUpperCase());
        } else {
            // charAt(0) requires a non-empty sub type; "racing" becomes "Racing".
            String first_letter_capital = String.valueOf(temp_title.charAt(0));
            title = temp_title.replaceFirst(first_letter_capital, first_letter_capital.toUpperCase());
        }

        Toolbar appBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(appBar);
        setTitle(title);
        appBar.setNavigationIcon(R.drawable.back_icon_white);
        appBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        subCategory = getIntent().getStringExtra("subcategory");
        init();
        clickListeners();

        fragmentfiltered = new fragment_apps_games_filter();
    }

    private void init() {
        // The request is queued before the fragment is added; its result arrives later on the
        // callback and travels through the EventBus.
        getDataFromUrl(0);
        replaceFragment();
    }

    private void clickListeners() {

    }

    public void replaceFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the container held before.
        fragmentTransaction.replace(R.id.activity_selectedsubacategory_fragment_container_layout, new fragment_apps_games_filter());
        fragmentTransaction.commit();
    }

    public void getDataFromUrl(final int pos) {
        mPosition = pos;
        Log.i("PostLocal", Integer.toString(pos));

        apiInterface = ApiCall.getClient().create(ApiInterface.class);
        // The offset and sub type travel as query parameters: offset 0 and app_type "racing" give
        // "androidapp/get_apks_with_offset?offset=0&app_type=racing". The counter rises once per
        // queued request, before any reply arrives.
        call = apiInterface.getAll("androidapp/get_apks_with_offset?offset=" + pos + "&app_type=" + SingletonClass.appSubType);
        SingletonClass.subCategoryGamesAppsRequestCount++;
        Log.e("getSubCatAppGameRequest", String.valueOf(SingletonClass.subCategoryGamesAppsRequestCount));
        Log.i("Postomh", Integer.toString(pos));
        call.enqueue(new Callback<List<Json>>() {
            @Override
            public void onResponse(Call<List<Json>> call, Response<List<Json>> response) {
                if (response.isSuccessful()) {
                    try {
                        // listEnd is cleared on every successful status, whether the page is empty
                        // or not.
                        SingletonClass.listEnd = false;
                        List<Json> jsonData = response.body();

                        // An empty page sets lastPageReached and posts nothing.
                        if (!jsonData.isEmpty()) {
                            Log.i("jsonDataSize", Integer.toString(jsonData.size()));
                            // The same ListData object is posted each time, so its jsonEvent holds
                            // only the latest page.
                            ListData.getInstance().setJsonEvent(jsonData);
                            EventBus.getDefault().post(ListData.getInstance());
                        } else {
                            lastPageReached = true;
                        }

                    } catch (Exception e) {
                        // This is reached, for instance, when the body is null and isEmpty throws.
                        // postNum becomes 1 and the object is still posted, with its previous
                        // jsonEvent unchanged.
                        ListData.getInstance().setPostNum(1);
                        EventBus.getDefault().post(ListData.getInstance());
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Oops No Data Available!!", Toast.LENGTH_SHORT).show();
                    // A non-2xx status shows the same toast as a network failure and sets the same
                    // flag.
                    loadFailed = 1;
                }
            }

            @Override
            public void onFailure(Call<List<Json>> call, Throwable t) {

                try {
                    if (t instanceof IOException) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(getApplicationContext(), "Oops No Data Available!!", Toast.LENGTH_SHORT).show();
                loadFailed = 1;
            }
        });
    }
}
