/*
 * Runs the home screen: it checks storage access, loads banners into an auto-cycling slider,
 * caches ad settings on disk for a day, and switches a category list between apps and games.
 * Category and search data live in lists on SingletonClass, so they survive this activity, and
 * each list is fetched only while it is empty. The apps or games choice is stored in
 * SingletonClass.homeresume by the two buttons and reapplied by onResume. A banner tap fetches
 * that id's details and opens APKDetailsActivity. The search box filters a list of name/value
 * pairs read once from a JSON endpoint, and submitting the query opens SearchResultsActivity.
 */
package com.garvinix.activities

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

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
import com.garvinix.databinding.ActivityHomeBackupBinding
import com.garvinix.models.APKData
import com.garvinix.models.AdsData
import com.garvinix.models.AdsDataItem
import com.garvinix.models.Banner
import com.garvinix.models.CategoriesListAPKs
import com.garvinix.models.SearchResultPojoClass
import com.garvinix.models.SubCategoriesList
import com.garvinix.models.SubCategoryItem
import com.garvinix.network.RestClientComment
import com.garvinix.utils.SingletonClass
import com.garvinix.viewmodels.APKsViewModel
import com.garvinix.viewmodels.banner.BannerViewModelFactory
import com.garvinix.viewmodels.banner.BannersViewModel
import com.daimajia.slider.library.Indicators.PagerIndicator
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.daimajia.slider.library.Tricks.ViewPagerEx
import com.google.android.material.tabs.TabLayout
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
 * Registers itself as the slider's page-change listener in slider(), but its slider and page
 * callbacks are empty; banner taps are handled by a listener set on each slide instead.
 */
class HomeActivityBackup : AppCompatActivity(), BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    /**
     * Fetched again in updateUISelectedButton and getSubCategoriesGames; ViewModelProviders
     * returns the same instance for this activity, so observers keep working.
     */
    lateinit var apksViewModel: APKsViewModel
    lateinit var searchResultRecyclerViewAdapter: SearchResultRecyclerViewAdapter
    private lateinit var subCategoriesAdapter: SubcategoriesAdapter
    private lateinit var subCategoriesAppsAdapter: SubcategoriesAppsAdapter
    /**
     * Each fetch starts a new list, so one reply is never mixed with an earlier one before it is
     * copied into the shared list.
     */
    private lateinit var subCategoriesAppsList: MutableList<SubCategoryItem>
    private lateinit var subCategoriesGamesList: MutableList<SubCategoryItem>
    private lateinit var bannersList: MutableList<Banner>
    /**
     * Replaced with an empty list on each adsDataFromAPI call, so the JSON saved to the cache
     * holds only that call's reply.
     */
    private lateinit var adsStatusData: MutableList<AdsDataItem>
    var binding: ActivityHomeBackupBinding? = null
    /**
     * The same object as the activity, used wherever an Intent or adapter needs a Context.
     */
    val context: Context = this
    /**
     * Used both to send the runtime permission request and to match its reply in
     * onRequestPermissionsResult.
     */
    var PERMISSION_REQUEST_CODE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The inflated binding becomes the content view, and every later view lookup goes through
        // it.
        binding = ActivityHomeBackupBinding.inflate(layoutInflater)
        setContentView(binding!!.root)


        apksViewModel = ViewModelProviders.of(this).get(APKsViewModel::class.java)
        Log.e("appversionname", "4.0.34")

        // Must exist before the banner observer fires, because its callback clears and refills
        // this list.
        bannersList = ArrayList()



        binding!!.home.setOnClickListener {
            startActivity(Intent(context, ProfileActivity::class.java))
        }

        binding!!.searchview.queryHint = "Search apps/games"
        binding!!.searchview.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }

        // On Android 11 and above the user first sees an explanation dialog, whose Allow button
        // leads to the settings screen; on 6 to 10 the system prompt is shown at once; below 6
        // nothing is asked.
        if (!checkPermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                alertForPermissions()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermission()
            }
        }

        // Ads run before banners; neither waits for the other, since both complete later through
        // callbacks.
        getAdsData()
        getBannersData()

        // Pulling down refetches both lists; only the games callback stops the spinner and
        // reapplies the current selection.
        binding!!.refresh.setOnRefreshListener {
                getSubCategoriesApps()
                getSubCategoriesGames()
        }

        //filter
        searchResultRecyclerViewAdapter =
            SearchResultRecyclerViewAdapter(
                applicationContext,
                SingletonClass.getInstance().searchResultPojoClassArrayList,
                this
            )
        // The search entries are downloaded only once per process; when they already exist, the
        // adapter is attached at once.
        if (SingletonClass.getInstance().searchResultPojoClassArrayList.size == 0) {
            GetSearchJsonReadMethod()
        } else {
            searchResultRecyclerViewAdapter =
                SearchResultRecyclerViewAdapter(
                    applicationContext,
                    SingletonClass.getInstance().searchResultPojoClassArrayList,
                    this
                )
            binding!!.searchViewList.adapter = searchResultRecyclerViewAdapter
            binding!!.searchViewList.deferNotifyDataSetChanged()
        }
        // Runs after the adapter field is set, so the query listener can filter as soon as the
        // user types.
        searchViewQuery()


        binding!!.recyclerview.layoutManager = LinearLayoutManager(context)
        // Both adapters are built over the shared lists before onResume, which calls appsHomeView
        // or gamesHomeView and needs them initialised.
        subCategoriesAppsAdapter = SubcategoriesAppsAdapter(context, SingletonClass.getInstance().categoriesListAppsArrayList)
        subCategoriesAdapter = SubcategoriesAdapter(context, SingletonClass.getInstance().categoriesListGamesArrayList)

        binding!!.apps.setOnClickListener {
            // Records the choice and switches the list at once; onResume reapplies it.
            SingletonClass.homeresume = "apps"
            appsHomeView()
        }

        binding!!.games.setOnClickListener {
            // Same pattern as the apps button, so the games list is shown again after the activity
            // resumes.
            SingletonClass.homeresume = "games"
            gamesHomeView()
        }

        setTabsViewPager()

    }

    private fun setTabsViewPager() {
        // The adapter receives tabCount after both tabs exist, so it is built with a count of two.
        binding!!.tablayout.addTab(binding!!.tablayout.newTab().setText("Apps"))
        binding!!.tablayout.addTab(binding!!.tablayout.newTab().setText("Games"))
        binding!!.tablayout.tabGravity = TabLayout.GRAVITY_FILL
        val adapter = TabsHomeAdapter(
            context,
            supportFragmentManager,
            binding!!.tablayout.tabCount
        )
        binding!!.viewpager.adapter = adapter
        // The pager moves the tab indicator and the tab listener below moves the pager, linking
        // the two both ways.
        binding!!.viewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding!!.tablayout
            )
        )
        binding!!.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding!!.viewpager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }


    /**
     * Returns all-files access on Android 11 and above, the write permission alone on 6 to 10, and
     * true below 6, where storage permissions are granted at install.
     */
    private fun checkPermissions(): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val readPermissionCheck =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)

            val writePermissionCheck =
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            return writePermissionCheck == PackageManager.PERMISSION_GRANTED
        } else {
            return true
        }
    }

    /**
     * A cancelable custom dialog; only Allow goes on to requestPermission, and Cancel just closes
     * it.
     */
    fun alertForPermissions() {
        val dialog = Dialog(this, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_permission)

        val dialog_message = dialog.findViewById<TextView>(R.id.dialog_message)
        var defaultInfo: SpannableStringBuilder = SpannableStringBuilder()
            .append("Allow ")
        val boldSpan = StyleSpan(Typeface.BOLD)
        // boldStart is 6, the length of "Allow ", and the bold span ends 10 characters later at
        // the end of the app name. SPAN_INCLUSIVE_EXCLUSIVE keeps the sentence appended next out
        // of the bold style.
        val boldStart = defaultInfo.length
        defaultInfo.append("AppCatalog")
        defaultInfo.setSpan(
            boldSpan, boldStart, defaultInfo.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        dialog_message.text = defaultInfo.append(" to access media and files on this device?")

        val dialog_allow = dialog.findViewById<TextView>(R.id.dialog_allow)
        val dialog_cancel = dialog.findViewById<TextView>(R.id.dialog_cancel)
        dialog_cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog_allow.setOnClickListener {
            dialog.dismiss()
            requestPermission()
        }
        dialog.show()

    }

    /**
     * On Android 11 and above it opens a settings screen rather than a system prompt, and the
     * answer comes back through onActivityResult with code 2296.
     */
    private fun requestPermission() {
        var result: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // The first intent opens the all-files screen for this package; if starting it throws,
            // the general all-files settings list is opened under the same code.
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse(
                    String.format(
                        "package:%s",
                        applicationContext.packageName
                    )
                )
                startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                var intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, 2296)
            }


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            result = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            // Asks only while write access is missing; the array lists write first and read
            // second, which onRequestPermissionsResult depends on.
            if (result != PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_CODE
                )


            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The settings screen returns no grant result of its own, so access is checked again here
        // and a toast is shown if it is still missing.
        if (requestCode == 2296) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {

                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // An empty result array, as when the request is interrupted, skips the check.
            PERMISSION_REQUEST_CODE -> if (grantResults.size > 0) {

                // Index 0 is write because requestPermission lists it first; only the write answer
                // decides whether the toast appears.
                val write = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val read = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (!write) {
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT)
                        .show()

                }

            }

        }


    }

    /**
     * Highlights the Apps button and greys Games, then shows the cached apps list or fetches it
     * when the shared list is empty.
     */
    fun appsHomeView() {
        binding!!.appicon.setColorFilter(resources.getColor(R.color.colorAccent))
        binding!!.apptext.setTextColor(resources.getColor(R.color.colorAccent))
        binding!!.gameicon.setColorFilter(resources.getColor(R.color.colorNeutralGray))
        binding!!.gametext.setTextColor(resources.getColor(R.color.colorNeutralGray))

        try {
            if (SingletonClass.getInstance().categoriesListAppsArrayList.size == 0) {
                    getSubCategoriesApps()

            } else {
                // A new adapter is built over the shared apps list each time, and the view pool is
                // cleared so rows made for the games adapter are not reused.
                subCategoriesAppsAdapter = SubcategoriesAppsAdapter(context, SingletonClass.getInstance().categoriesListAppsArrayList)
                binding!!.recyclerview.adapter = subCategoriesAppsAdapter
                binding!!.recyclerview.recycledViewPool.clear()
                subCategoriesAppsAdapter.notifyDataSetChanged()
            }
        } catch (e: IndexOutOfBoundsException) {

        }
    }

    /**
     * Mirrors appsHomeView but keeps the games adapter from onCreate, since that adapter was built
     * over the shared games list.
     */
    fun gamesHomeView() {
        binding!!.gameicon.setColorFilter(resources.getColor(R.color.colorAccent))
        binding!!.gametext.setTextColor(resources.getColor(R.color.colorAccent))
        binding!!.appicon.setColorFilter(resources.getColor(R.color.colorNeutralGray))
        binding!!.apptext.setTextColor(resources.getColor(R.color.colorNeutralGray))


        try {
            if (SingletonClass.getInstance().categoriesListGamesArrayList.size == 0) {
                    getSubCategoriesGames()
            } else {
                binding!!.recyclerview.adapter = subCategoriesAdapter
                binding!!.recyclerview.recycledViewPool.clear()
                subCategoriesAdapter.notifyDataSetChanged()
            }
        } catch (e: IndexOutOfBoundsException) {

        }

    }
    override fun onResume() {
        super.onResume()

        // Runs after onCreate too, so this is what first fills the category list on start.
        updateUISelectedButton()
    }

    /**
     * Reapplies the stored "games" or "apps" selection on resume.
     */
    private fun updateUISelectedButton() {
        apksViewModel = ViewModelProviders.of(this).get(APKsViewModel::class.java)
        // Any value other than "games", including no choice yet, shows the apps list.
        if (SingletonClass.homeresume.equals("games")) {
            gamesHomeView()
        } else {
            appsHomeView()
        }
    }


    /***
     * Observes the banner data and fills the slider with it
     **/
    private fun getBannersData() {

        val viewModel = ViewModelProviders.of(this, BannerViewModelFactory(this)).get(
            BannersViewModel::class.java
        )

        // Each update replaces the whole list and then rebuilds the slides from it; a null update
        // leaves an empty list.
        viewModel.getData().observe(this, object: Observer<ArrayList<Banner>> {
            override fun onChanged(newList: ArrayList<Banner>?) {
                bannersList.clear()
                if (newList != null) {
                    bannersList.addAll(newList)
                }
                slider()
            }
        })
    }

    /**
     * Fetches ad settings at most once per 24 hours and reads them from the ads.json cache in
     * between; the time of the last fetch is kept in the download_sp preferences.
     */
    private fun getAdsData() {
        val sp = getSharedPreferences("download_sp", Context.MODE_PRIVATE)
        val editor = sp.edit()
        val lastSPAdsTime = sp.getLong("DOWNLOAD_SP_PERIOD", 0)
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastSPAdsTime

        if (lastSPAdsTime.equals(0)) {
            Log.e("adsdatafromsingleton","in lastcheck 0")
            adsDataFromAPI()
        } else {
            Log.e("adsdatafromsingleton","lastcheck time: $lastSPAdsTime")
            Log.e("adsdatafromsingleton","inlastcheck more than 0")
            // 1000 * 60 * 60 * 24 is 86,400,000 ms; with a stored time of 1,000,000 and a current
            // time of 50,000,000 the difference is 49,000,000, so the cache is read.
            if (diff >= 1000 * 60 * 60 * 24) {
                // The time is stored before the request returns, so the next 24 hours read the
                // cache whether or not this fetch wrote a file.
                editor.putLong("DOWNLOAD_SP_PERIOD", currentTime)
                editor.commit()
                adsDataFromAPI()
            } else {
                Log.e("adsdatafromsingleton","in time less than 24 hours")
                mReadAdsDataFromCache("ads.json")
            }
        }
        // On the network path the reply arrives later, so this logs whatever SingletonClass held
        // before it.
        Log.e("adsdatafromsingleton", Gson().toJson(SingletonClass.adsDataItem))
    }

    fun adsDataFromAPI() {
        Log.e("adsdatafromsingleton","inadsdataapi")
        adsStatusData = ArrayList()
        // AdsData is added with addAll, so it is a collection of AdsDataItem; the whole reply is
        // serialised back to JSON and saved.
        apksViewModel.getAdsData().observe(this, object: Observer<AdsData> {
            override fun onChanged(adsData: AdsData?) {
                adsData?.let {
                    adsStatusData.addAll(it)
                    val gson = Gson()
                    val readDataInJson = gson.toJson(adsStatusData)
                    saveAdsDataInCache("ads.json", readDataInJson)
                }

                Log.e("adsdatalist", Gson().toJson(SingletonClass.getAdsDataItem()))
            }
        })

    }

    /**
     * The file goes into the app's private data directory under the given name, and is read
     * straight back so SingletonClass gets its first item.
     */
    fun saveAdsDataInCache(params: String, mJsonResponse: String?) {
        try {
            val fw = FileWriter("/data/data/" + this.applicationContext.packageName + "/" + params)
            fw.write(mJsonResponse)
            fw.flush()
            fw.close()
            mReadAdsDataFromCache("ads.json")
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the whole file and keeps only element 0, or none for an empty array. A missing file is
     * an IOException and is swallowed.
     */
    fun mReadAdsDataFromCache(params: String) {
        try {
            val fileInputStream = FileInputStream(File("/data/data/$packageName/$params"))
            // available() gives the size of the local file, so a single read fills the buffer with
            // the whole file.
            val buffer = ByteArray(fileInputStream.available())
            fileInputStream.read(buffer)
            fileInputStream.close()
            val json = String(buffer, Charsets.UTF_8)
            val gson = Gson()
            val adsData: AdsData = gson.fromJson(json, AdsData::class.java)
            SingletonClass.setAdsDataItem(adsData.firstOrNull())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /***
     * App Categories list API load
     **/
    private fun getSubCategoriesApps()  {
        binding!!.progresslayout.visibility = View.VISIBLE
        subCategoriesAppsList = ArrayList()

        apksViewModel.getSubCategoriesList(42).observe(this, object: Observer<SubCategoriesList> {
            override fun onChanged(subCategoriesList: SubCategoriesList?) {
                    subCategoriesList?.let {
                        subCategoriesAppsList.addAll(it)

                        // The shared list is refilled with each sub_cat of this reply.
                        SingletonClass.getInstance().categoriesListAppsArrayList.clear()
                        for (i in 0 until subCategoriesAppsList.size) {
                            val categoryItem = CategoriesListAPKs()
                            categoryItem.category = subCategoriesAppsList[i].sub_cat
                            SingletonClass.getInstance().categoriesListAppsArrayList.add(categoryItem)
                        }

                        // A new adapter is made for each reply so the recycler is bound to the
                        // shared list after it is refilled.
                        subCategoriesAppsAdapter = SubcategoriesAppsAdapter(context, SingletonClass.getInstance().categoriesListAppsArrayList)

                        binding!!.recyclerview.adapter = subCategoriesAppsAdapter
                        binding!!.recyclerview.recycledViewPool.clear()
                        subCategoriesAppsAdapter.notifyDataSetChanged()
                    }
                    // Runs for a null reply as well, so the progress layout never stays on.
                    binding!!.progresslayout.visibility = View.GONE
                    try {
                        binding!!.recyclerview.recycledViewPool.clear()
                        subCategoriesAppsAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                    }

            }
        })

    }


    /***
     * Games Categories list API load
     **/
    private fun getSubCategoriesGames() {
        binding!!.progresslayout.visibility = View.VISIBLE
        subCategoriesGamesList = ArrayList()

        apksViewModel = ViewModelProviders.of(this).get(APKsViewModel::class.java)

        apksViewModel.getSubCategoriesList(12).observe(this, object: Observer<SubCategoriesList> {
            override fun onChanged(subCategoriesList: SubCategoriesList?) {
                    subCategoriesList?.let {
                        subCategoriesGamesList.addAll(it)

                            SingletonClass.getInstance().categoriesListGamesArrayList.clear()
                            for (i in 0 until subCategoriesGamesList.size) {
                                val categoryItem = CategoriesListAPKs()
                                categoryItem.category = subCategoriesGamesList[i].sub_cat
                                SingletonClass.getInstance().categoriesListGamesArrayList.add(categoryItem)
                            }

                        binding!!.recyclerview.adapter = subCategoriesAdapter
                        binding!!.recyclerview.recycledViewPool.clear()
                        subCategoriesAdapter.notifyDataSetChanged()
                    }
                    binding!!.progresslayout.visibility = View.GONE
                    try {
                        binding!!.recyclerview.recycledViewPool.clear()
                        subCategoriesAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                // Only this loader ends a pull-to-refresh; reapplying the selection puts the
                // chosen list back, since this callback has just bound the games adapter.
                if (binding!!.refresh.isRefreshing) {
                    binding!!.refresh.isRefreshing = false
                    updateUISelectedButton()
                }
            }

        })
    }




    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }


    override fun onSliderClick(slider: BaseSliderView) {

    }

    /**
     * Each call appends one slide per banner, and its tap handler passes that banner's id to
     * searchURL; the indicator is hidden.
     */
    fun slider() {
        for (i in 0 until bannersList.size) {
            val textSliderView = DefaultSliderView(this)
            textSliderView.description("")
            textSliderView.image(bannersList[i].image)
                .setScaleType(BaseSliderView.ScaleType.Fit)
                .setOnSliderClickListener {
                    searchURL(bannersList[i].id.toString())
                }

            textSliderView.bundle(Bundle())

            binding!!.slider.addSlider(textSliderView)
        }
        binding!!.slider.addOnPageChangeListener(this)
        binding!!.slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible)

        // Per the slider library, the arguments are the delay before cycling starts, the interval
        // between slides and whether cycling resumes after a touch.
        binding!!.slider.startAutoCycle(10000, 4000, true)

    }

    /***
     *  Search query listener
     ***/
    fun searchViewQuery() {
        try {
            // Any focus change hides the suggestion list; typing shows it again through
            // onQueryTextChange.
            binding!!.searchview.setOnQueryTextFocusChangeListener { v, hasFocus ->
                binding!!.searchViewList.visibility = View.GONE
            }

            binding!!.searchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {

                    val intent = Intent(context, SearchResultsActivity::class.java)
                    intent.putExtra("title", query)
                    startActivity(intent)
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Non-empty text shows the filtered list in place of the banner slider, and
                    // empty text restores the slider.
                    if (newText.isNotEmpty()) {
                        binding!!.searchViewList.visibility = View.VISIBLE
                        binding!!.slider.visibility = View.GONE
                        /**  FILTER AS YOU TYPE  */
                        if (searchResultRecyclerViewAdapter != null ) {
                            // The text is trimmed of leading and trailing characters up to space,
                            // so "  maps " filters on "maps".
                            searchResultRecyclerViewAdapter.filter(newText.trim { it <= ' ' })
                        } else {
                            binding!!.searchViewList.adapter = null
                        }
                    } else {
                        binding!!.slider.visibility = View.VISIBLE
                        binding!!.searchViewList.visibility = View.GONE
                    }
                    binding!!.searchViewList.invalidate()
                    return true
                }
            })

        } catch (e: Exception) {
        }
    }


    /* Read Search JSON data */
    private fun GetSearchJsonReadMethod() {
        try {
            val jsonLabel = "allapps"
            // This queue serves one request, so it is stopped once that request has ended.
            val requestQueue = Volley.newRequestQueue(applicationContext)
            val stringRequest = object : StringRequest(
                    Request.Method.GET, "https://appcatalog.example/wp-json/v2/androidapp/get_developers",
                    Response.Listener{ response ->
                        requestQueue.stop()
                        try {

                            val jsonArray = JSONArray(response)
                            try {
                                // Only element 0 of the outer array is read; a missing element or
                                // allapps field ends parsing with a logged JSONException.
                                val jsonObject = jsonArray.getJSONObject(0)
                                val jsonarray1 =
                                    JSONArray(jsonObject.getString(jsonLabel))

                                val length = jsonarray1.length()

                                for (i in 0 until length) {
                                    val json = jsonarray1.getJSONObject(i)
                                    val iterator = json.keys()

                                    // An element such as {"a":"1","b":"2"} adds two entries,
                                    // ("a","1") and ("b","2"), in the order the keys are returned.
                                    while (iterator.hasNext()) {
                                        var key = iterator.next()
                                        SingletonClass.getInstance().searchResultPojoClassArrayList.add(
                                            SearchResultPojoClass(
                                                key,
                                                json.get(key).toString()
                                            )
                                        )
                                    }
                                        // The adapter is rebuilt after each element, so the list
                                        // shown grows as parsing goes on.
                                        searchResultRecyclerViewAdapter =
                                            SearchResultRecyclerViewAdapter(
                                                applicationContext,
                                                SingletonClass.getInstance().searchResultPojoClassArrayList,
                                                this
                                            )
                                        binding!!.searchViewList.adapter = searchResultRecyclerViewAdapter
                                        binding!!.searchViewList.deferNotifyDataSetChanged()
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    },
                    Response.ErrorListener { requestQueue.stop() }) {}
            // Each try waits 7000 ms, and the retry count and backoff are Volley's defaults.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            requestQueue.add(stringRequest)
        } catch (e: Exception) {
        }

    }



    /**
     * Fetches the app details for the given id and opens them in APKDetailsActivity.
     */
    fun searchURL(value: String) {
        try {
            //create a progress bar
            val progressDialog = ProgressDialog(context)
            //set message for progress bar
            progressDialog.setMessage("Loading...")
            //show dialog
            progressDialog.show()
            val call =
                RestClientComment.getRetrofitClient().getApiInterface().getAll("https://appcatalog.example/wp-json/v2/androidapp/fetch_app_details?dev_id=$value")

            Log.e("developerid", value)
            Log.i("VALUE", value)

            call.enqueue(object : Callback<List<APKData>> {
                override fun onResponse(
                    call: Call<List<APKData>?>,
                    response: retrofit2.Response<List<APKData>?>
                ) {


                    try {
                        // The dialog is dismissed on both success and failure, so it never stays
                        // on screen once the call ends.
                        progressDialog.dismiss()
                    } catch (E: Exception) {

                    }
                    if (response.isSuccessful) {

                        // An empty list ends with nothing opened and no message shown.
                        if (response.body()!!.size > 0) {
                            val apkUrl = response.body()!![0].apkUrl
                            Log.e("apkdata", apkUrl.toString())

                            val intent = Intent(context, APKDetailsActivity::class.java)
                            // The activity is started through the stored context with a new-task
                            // flag.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("apk", response.body()!![0])
                            context.startActivity(intent)
                        }
                    }
                }

                override fun onFailure(call: Call<List<APKData>?>, t: Throwable) {
                    try {
                        progressDialog.dismiss()
                    } catch (E: Exception) {

                    }
                }
            })

        } catch (e: java.lang.Exception) {
            // Only an exception thrown while building or queuing the call reaches this toast;
            // network errors go to onFailure.
            Toast.makeText(context, "Exception", Toast.LENGTH_SHORT).show()
        }
    }

}
