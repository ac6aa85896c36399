/*
 * Runs the home screen: it asks for storage access, loads ad settings, a banner slider and a
 * searchable app list, and hosts the Games and Apps tabs. onCreate drives it all in order:
 * permissions, ads, banners, the search list, the query listeners, then the tabs. Ad settings come
 * from the network at most once per 24 hours and otherwise from an ads.json file in the app's data
 * folder; both paths end by storing the first ad entry in SingletonClass. The search list also
 * lives in SingletonClass, so it is fetched only while that shared list is empty; typing filters
 * it and submitting opens SearchResultsActivity.
 */
package com.garvinix.activities

import android.Manifest.permission
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff.Mode.SRC_IN
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.garvinix.R
import com.garvinix.adapters.SearchResultRecyclerViewAdapter
import com.garvinix.adapters.SubcategoriesAdapter
import com.garvinix.adapters.SubcategoriesAppsAdapter
import com.garvinix.adapters.TabsHomeAdapter
import com.garvinix.databinding.ActivityHomeBinding
import com.garvinix.models.APKData
import com.garvinix.models.AdsData
import com.garvinix.models.AdsDataItem
import com.garvinix.models.Banner
import com.garvinix.models.SearchResultPojoClass
import com.garvinix.models.SubCategoryItem
import com.garvinix.network.RestClientComment
import com.garvinix.utils.SingletonClass
import com.garvinix.viewmodels.APKsViewModel
import com.garvinix.viewmodels.banner.BannerViewModelFactory
import com.garvinix.viewmodels.banner.BannersViewModel
import com.daimajia.slider.library.Indicators.PagerIndicator
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.daimajia.slider.library.Tricks.ViewPagerEx.OnPageChangeListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import com.google.gson.Gson

import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException

import org.json.JSONArray
import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback

/**
 * Implements the slider click and page change callbacks with empty bodies; banner taps are handled
 * per slide in slider().
 */
class HomeActivity : AppCompatActivity(), OnSliderClickListener,
    OnPageChangeListener {
    private var subCategoriesAppsList: List<SubCategoryItem>? = null
    private var subCategoriesGamesList: List<SubCategoryItem>? = null
    /**
     * Holds the API ad entries before they are written to ads.json; adsDataFromAPI replaces it
     * with a fresh list before each fetch.
     */
    private var adsStatusData: List<AdsDataItem> = ArrayList()
    private var subCategoriesAdapter: SubcategoriesAdapter? = null
    private var subCategoriesAppsAdapter: SubcategoriesAppsAdapter? = null
    /**
     * The activity itself, used as the Context for intents, dialogs and colors, including inside
     * listener objects where this means something else.
     */
    val context: Context = this
    /**
     * Filled by the banner observer and read by slider(); it is set in onCreate before
     * getBannersData registers that observer.
     */
    private lateinit var bannersList: MutableList<Banner>
    lateinit var binding: ActivityHomeBinding
    lateinit var apksViewModel: APKsViewModel

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Forces the light theme for AppCompat components whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        // The bound root replaces the layout set above, so the views reached through binding are
        // the ones on screen.
        setContentView(binding.root)
        // adsDataFromAPI observes this view model, so it has to exist before getAdsData runs
        // below.
        apksViewModel =
            ViewModelProviders.of(this).get(APKsViewModel::class.java)

        Log.e("appversionname", "4.0.34")

        bannersList = ArrayList()

        binding.home.setOnClickListener {
            startActivity(Intent(context, ProfileActivity::class.java))
        }


        binding.searchview.queryHint = "Search apps/games"
        binding.searchview.setOnClickListener {
            val intent = Intent(context, SearchActivity::class.java)
            startActivity(intent)
        }

        // On Android 11 and later the user first sees an explanatory dialog, because all-files
        // access is granted on a settings screen; on 6 to 10 the runtime prompt is shown directly;
        // older versions need no request.
        if (!checkPermissions()) {
            if (VERSION.SDK_INT >= VERSION_CODES.R) {
                alertForPermissions()
            } else if (VERSION.SDK_INT >= VERSION_CODES.M) {
                requestPermission()
            }
        }

        getAdsData()
        getBannersData()
        // Assigned before the size check so the lateinit property is set even while the network
        // fetch is pending, since the query listener below reads it.
        searchResultRecyclerViewAdapter = SearchResultRecyclerViewAdapter(
            applicationContext,
            SingletonClass.getInstance().searchResultPojoClassArrayList,
            this
        )


        // The shared list outlives this activity, so the endpoint is called only while it is
        // empty; otherwise the stored entries are bound at once.
        if (SingletonClass.getInstance().searchResultPojoClassArrayList.size == 0) {
            GetSearchJsonReadMethod()

        } else {
            searchResultRecyclerViewAdapter = SearchResultRecyclerViewAdapter(
                applicationContext,
                SingletonClass.getInstance().searchResultPojoClassArrayList,
                this
            )
            binding.searchViewList.adapter = searchResultRecyclerViewAdapter
            binding.searchViewList.deferNotifyDataSetChanged()
        }

        searchViewQuery()
        setTabsViewPager()

    }

    /**
     * Adds Games at position 0 and Apps at 1; the pager adapter is sized from tabCount, so both
     * tabs must be added before it is built.
     */
    private fun setTabsViewPager() {
        binding.tablayout.addTab(
            binding.tablayout.newTab().setText("Games")
                .setIcon(R.drawable.games_icon_colored)
        )
        binding.tablayout.addTab(
            binding.tablayout.newTab().setText("Apps")
                .setIcon(R.drawable.apps_icon)
        )
        binding.tablayout.tabGravity = TabLayout.GRAVITY_FILL
        val adapter =
            TabsHomeAdapter(context,supportFragmentManager, binding.tablayout.tabCount)
        binding.viewpager.setAdapter(adapter)
        binding.viewpager.setCurrentItem(0, true)
        // Together with the tab listener below this keeps pager and tabs in step both ways: a
        // swipe selects the tab and a tab tap moves the pager.
        binding.viewpager.addOnPageChangeListener(TabLayoutOnPageChangeListener(binding.tablayout))
        binding.tablayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.setCurrentItem(tab.position)
                val defaultColor = ContextCompat.getColor(context, R.color.colorAccent)
                // The selected tab's icon gets the accent tint and the unselected one gets gray;
                // both tabs above are created with an icon, which the non-null assertion relies
                // on.
                tab.icon!!.setColorFilter(defaultColor, SRC_IN)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val defaultColor = ContextCompat.getColor(context, R.color.colorNeutralGray)
                tab.icon!!.setColorFilter(defaultColor, SRC_IN)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }

    var PERMISSION_REQUEST_CODE = 1

    /**
     * On Android 11 and later this means all-files access; on 6 to 10 only the write permission
     * decides the result; below 6 permissions come with the install, so it returns true.
     */
    private fun checkPermissions(): Boolean {
        if (VERSION.SDK_INT >= VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        } else if (VERSION.SDK_INT >= VERSION_CODES.M) {
            val read = ContextCompat.checkSelfPermission(context, permission.READ_EXTERNAL_STORAGE)
            val write = ContextCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE)
            return write == PackageManager.PERMISSION_GRANTED
        }

        return true
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun alertForPermissions() {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_permission)
        val dialogMessage = dialog.findViewById<TextView>(R.id.dialog_message)
        val spanTxt = SpannableStringBuilder("Allow ")
        spanTxt.append("GarviNix")
        // Bolds just the app name: after the append the text is 14 characters long, so the span
        // covers 14 - 8 = 6 up to 14.
        spanTxt.setSpan(StyleSpan(Typeface.BOLD), spanTxt.length - "GarviNix".length, spanTxt.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanTxt.append(" to access media and files on this device?")
        dialogMessage.text = spanTxt
        val allowButton = dialog.findViewById<TextView>(R.id.dialog_allow)
        val cancelButton = dialog.findViewById<TextView>(R.id.dialog_cancel)
        cancelButton.setOnClickListener{
            dialog.dismiss()
            Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show()
        }
        allowButton.setOnClickListener{
            dialog.dismiss()
            requestPermission()
        }
        dialog.show()
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun requestPermission() {
        if (VERSION.SDK_INT >= VERSION_CODES.R) {
            try {
                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse(
                    String.format(
                        "package:%s",
                        applicationContext.packageName
                    )
                )
                startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                startActivityForResult(intent, 2296)
            }
        } else if ((VERSION.SDK_INT >= VERSION_CODES.M) && (checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
        ) {

            Log.v("TAG", "Permission is granted")
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * A settings screen returns no grant result, so access is checked again on return and a toast
     * is shown if it is still missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2296) {
            if (VERSION.SDK_INT >= VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Toast.makeText(
                        this,
                        "Allow permission for storage access!",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Handles the runtime prompt started in requestPermission; results follow the order of the
     * requested array, so index 0 is write.
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // An empty result array means the request was interrupted, so no toast is shown.
                if (grantResults.size > 0) {
                    val write = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    val read = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    if (!write) {
                        Toast.makeText(
                            this,
                            "Allow permission for storage access!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }


    /**
     * The factory receives this activity; each emission replaces bannersList, leaves it empty when
     * the value is null, and then hands it to slider().
     */
    private fun getBannersData() {
        val viewModel =
            ViewModelProviders.of(this, BannerViewModelFactory(this)).get(BannersViewModel::class.java)
        viewModel.data.observe(this, object : Observer<ArrayList<Banner>?> {
            override fun onChanged(banner: ArrayList<Banner>?) {
                bannersList.clear()
                if (banner != null) {
                    bannersList.addAll(banner)
                }
                slider()
            }
        })
    }

    /**
     * The time of the last API fetch is kept under DOWNLOAD_SP_PERIOD in the download_sp
     * preferences.
     */
    private fun getAdsData() {
        val sharedPreferences = getSharedPreferences("download_sp", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val downloadSPPeriod = sharedPreferences.getLong("DOWNLOAD_SP_PERIOD", 0)

        val currentTimeMillis = System.currentTimeMillis()
        val elapsed = currentTimeMillis - downloadSPPeriod

        if(downloadSPPeriod.equals(0)){
            Log.e("adsdatafromsingleton", "in lastcheck 0")
            adsDataFromAPI()
        }else{
            Log.e("adsdatafromsingleton", "lastcheck time: " + downloadSPPeriod)
            Log.e("adsdatafromsingleton", "inlastcheck more than 0")
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. With no stored time, elapsed equals
            // the whole current time, far above a day, so this fetch branch runs and records the
            // time.
            if (elapsed >= (24 * 60 * 60 * 1000)) {
                editor.putLong("DOWNLOAD_SP_PERIOD", currentTimeMillis)
                // commit writes synchronously, so the new timestamp is stored before the fetch
                // starts.
                editor.commit()
                adsDataFromAPI()
            }else{
                Log.e("adsdatafromsingleton", "in time less than 24 hours")
                mReadAdsDataFromCache("ads.json")
            }
        }
        val gson = Gson()
        Log.e("adsdatafromsingleton", gson.toJson(SingletonClass.getAdsDataItem()))
    }

    /**
     * A non-null list from the view model is appended to adsStatusData, serialized to ads.json,
     * and saveAdsDataInCache reads it back to set the shared ad item.
     */
    fun adsDataFromAPI() {
        Log.e("adsdatafromsingleton", "inadsdataapi")
        adsStatusData = ArrayList()
        apksViewModel.getAdsData().observe(this, Observer {
            if(it != null){
                (adsStatusData as ArrayList<AdsDataItem>).addAll(it)
                val gson = Gson()
                val json = gson.toJson(adsStatusData)
                saveAdsDataInCache("ads.json",json)
            }
            val gson = Gson()
            Log.e("adsdatalist", gson.toJson(SingletonClass.getAdsDataItem()))
        })
    }

    /**
     * Writes the JSON to a file named by params in the app's data folder, then reloads ads.json so
     * the singleton matches what was written; an IO error is only printed and skips that reload.
     */
    fun saveAdsDataInCache(params: String, mJsonResponse: String?) {
        try {
            val file = FileWriter("/data/data/" + applicationContext.packageName + "/" + params)
            file.write(mJsonResponse)
            file.flush()
            file.close()
            mReadAdsDataFromCache("ads.json")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the whole file into memory and parses it with Gson as AdsData; if the file cannot be
     * opened, the error is printed and the shared item stays as it was.
     */
    fun mReadAdsDataFromCache(params: String) {
        try {
            val file = File("/data/data/" + packageName + "/" + params)
            val stream_in = FileInputStream(file)
            val buffer = ByteArray(stream_in.available())
            stream_in.read(buffer)
            stream_in.close()
            val json = String(buffer, Charsets.UTF_8)
            val gson = Gson()
            val adsData = gson.fromJson(json, AdsData::class.java)
            // Only the first parsed entry becomes the shared ads item; an empty list leaves none.
            SingletonClass.setAdsDataItem(adsData.firstOrNull())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Adds one slide per banner showing its image scaled to fit; tapping a slide passes that
     * banner's id to searchURL as the developer id.
     */
    fun slider() {
        for (i in bannersList.indices) {
            val textSliderView = DefaultSliderView(this)
            textSliderView.description("")
            textSliderView.image(bannersList[i].image)
                .setScaleType(BaseSliderView.ScaleType.Fit)
                .setOnSliderClickListener { slider -> searchURL(bannersList[i].id.toString()) }
            textSliderView.bundle(Bundle())
            binding.slider.addSlider(textSliderView)
        }
        binding.slider.addOnPageChangeListener(this)
        binding.slider.indicatorVisibility = PagerIndicator.IndicatorVisibility.Invisible
        // Starts auto-sliding after 10000 ms, then moves on every 4000 ms and resumes after the
        // user touches the slider.
        binding.slider.startAutoCycle(10000, 4000, true)
    }

    override fun onSliderClick(slider: BaseSliderView) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    lateinit var searchResultRecyclerViewAdapter: SearchResultRecyclerViewAdapter
    /**
     * Wires the search box: any focus change hides the suggestion list, typing filters the shared
     * list, and submitting opens SearchResultsActivity with the query under title.
     */
    fun searchViewQuery() {
        try {
            binding.searchview.setOnQueryTextFocusChangeListener { v, hasFocus -> binding.searchViewList.visibility = View.GONE }
            binding.searchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {

                    val intent = Intent(context, SearchResultsActivity::class.java)
                    intent.putExtra("title", query)
                    startActivity(intent)
                    return true
                }

                override fun onQueryTextChange(searchQuery: String): Boolean {
                    // Non-empty text swaps the slider for the result list; clearing the text swaps
                    // them back.
                    if (searchQuery.isNotEmpty()) {
                        binding.searchViewList.visibility = View.VISIBLE
                        binding.slider.visibility = View.GONE
                        if (searchResultRecyclerViewAdapter != null) {
                            // The trim drops spaces and control characters at both ends, so "
                            // chat " filters on "chat".
                            searchResultRecyclerViewAdapter.filter(searchQuery.trim { it <= ' ' })
                        } else {
                            binding.searchViewList.adapter = null
                        }
                    } else {
                        binding.slider.visibility = View.VISIBLE
                        binding.searchViewList.visibility = View.GONE
                    }
                    binding.searchViewList.invalidate()
                    return true
                }
            })
        } catch (e: Exception) {
        }
    }


    // loads the searchable app list into the shared search results
    private fun GetSearchJsonReadMethod() {
        // The response has to be a JSON array whose first object carries allapps, a string that
        // itself holds a JSON array of objects.
        try {
            // This queue serves one request, so it is stopped once that request has ended.
            val queue = Volley.newRequestQueue(applicationContext)
            val listener = Response.Listener <String> { response ->
                queue.stop()
                var jsonArray: JSONArray?
                try {
                    jsonArray = JSONArray(response)
                    // Each key/value pair of each object in allapps becomes one search entry; for
                    // example [{"allapps":"[{\"Chat\":\"12\"}]"}] adds a single entry with key
                    // Chat and value 12.
                    val devs = jsonArray!!.getJSONObject(0).getString("allapps")
                    var jsonArrayNew: JSONArray?
                    try {
                        jsonArrayNew = JSONArray(devs)
                        val count = jsonArrayNew!!.length()
                        for (i in 0 until count) {
                            val jsonObject = jsonArrayNew.getJSONObject(i)
                            val keys = jsonObject.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                SingletonClass.getInstance().searchResultPojoClassArrayList
                                    .add(SearchResultPojoClass(key, jsonObject[key].toString()))
                            }

                            // The adapter is rebuilt from the shared list and rebound after each
                            // object, so the list shows the entries added so far.
                            searchResultRecyclerViewAdapter = SearchResultRecyclerViewAdapter(
                                applicationContext,
                                SingletonClass.getInstance().searchResultPojoClassArrayList,
                                this@HomeActivity
                            )
                            binding.searchViewList.adapter = searchResultRecyclerViewAdapter
                            binding.searchViewList.deferNotifyDataSetChanged()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // On a network error the queue is stopped and the shared list stays empty, so the next
            // onCreate requests it again.
            val errorListener =
                Response.ErrorListener {
                    queue.stop()
                }
            val stringRequest: StringRequest = object : StringRequest(
                Request.Method.GET,
                "https://apps.example/wp-json/v2/androidapp/get_developers",
                listener,
                errorListener
            ) {
            }

            // Each attempt may take 7000 ms before it is retried, with Volley's default retry
            // count and backoff multiplier.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            queue.add(stringRequest)
        } catch (e: Exception) {
        }
    }

    // opens the details of the first app returned for the banner's id
    fun searchURL(value: String) {
        // The dialog stays up until the call ends either way; the id becomes the dev_id query of a
        // full URL passed to getAll.
        try {
            val progressDialog = ProgressDialog(context)
            progressDialog.setMessage("Loading...")
            progressDialog.show()
            val call =
                RestClientComment.getRetrofitClient().apiInterface
                    .getAll("https://apps.example/wp-json/v2/androidapp/fetch_app_details?dev_id=$value")
            Log.e("developerid", value)
            Log.i("VALUE", value)
            call.enqueue(object : Callback<List<APKData>?> {
                override fun onResponse(
                    call: Call<List<APKData>?>,
                    response: retrofit2.Response<List<APKData>?>
                ) {
                    try {
                        progressDialog.dismiss()
                    } catch (e: Exception) {
                    }
                    if (response.isSuccessful) {
                        // A reply with no entries only closes the dialog and opens nothing.
                        if (response.body()!!.size > 0) {
                            val apkUrl = response.body()!![0].apkUrl

                            Log.e("apkdata", apkUrl.toString())
                            val intent = Intent(context, APKDetailsActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra(
                                "apk",
                                response.body()!![0]
                            )
                            context.startActivity(intent)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<List<APKData>?>,
                    t: Throwable
                ) {
                    try {
                        progressDialog.dismiss()
                    } catch (e: Exception) {
                    }
                }
            })
        } catch (e: Exception) {
            // Only errors while building or queuing the call reach this toast; network failures go
            // to onFailure.
            Toast.makeText(context, "Exception", Toast.LENGTH_SHORT).show()
        }
    }
}
