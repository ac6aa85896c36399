/*
 * Loads a catalogue of search suggestions from a web endpoint and lets the user filter them while
 * typing or submit a query to SearchResultsActivity. onCreate starts the Volley request and then
 * installs the SearchView listeners. The request returns asynchronously, so the adapter stays null
 * until the response is parsed. The parsed key/value pairs go into the list held by
 * SingletonClass. That same list instance is handed to SearchResultRecyclerViewAdapter, which
 * backs the ListView. The list stays hidden until the query has at least one character, and a
 * change of query focus hides it again.
 */
package com.garvinix.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.garvinix.R
import com.garvinix.adapters.SearchResultRecyclerViewAdapter
import com.garvinix.models.Json
import com.garvinix.models.SearchResultPojoClass
import com.garvinix.utils.SingletonClass
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * ProgressDialog is a deprecated API, and this suppression covers its use throughout the class.
 */
@Suppress("DEPRECATION")
class SearchActivity : AppCompatActivity() {
    var backButton: ImageView? = null
    /**
     * Stays null until the response has been parsed, and onQueryTextChange checks for that before
     * filtering.
     */
    var searchResultRecyclerViewAdapter: SearchResultRecyclerViewAdapter? = null
    var jsonData: List<Json>? = null
    var call: Call<List<Json>>? = null
    private var searchViewList: ListView? = null
    var context: Context = this@SearchActivity
    lateinit var searchView: SearchView
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Please wait...")
        val backButton: ImageView
        val homebutton: ImageView
        backButton = findViewById(R.id.back)
        homebutton = findViewById(R.id.home)
        backButton.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        homebutton.setOnClickListener(View.OnClickListener {
            // NEW_TASK together with CLEAR_TASK empties the current task, so HomeActivity becomes
            // its only activity.
            startActivity(
                Intent(
                    this@SearchActivity,
                    HomeActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        })
        searchView = findViewById(R.id.search_view)
        // Setting isIconified to false shows the field expanded and ready for input rather than as
        // an icon.
        searchView.isIconified = false
        // Passing 0 for both animations suppresses the transition animation into this screen.
        overridePendingTransition(0, 0)
        searchViewList = findViewById(R.id.searchViewList)
        // The request is asynchronous, so the size logged next is taken right after the list was
        // cleared, normally 0.
        GetSearchJsonReadMethod()

        Log.e("searchlistdata", SingletonClass.getInstance().searchResultPojoClassArrayList.size.toString())
        searchViewList!!.visibility = View.GONE
        searchViewList!!.deferNotifyDataSetChanged()
        search()

    }

    override fun onPause() {
        super.onPause()
    }

    private fun search() {
        try {
            // Any focus change on the query field, gained or lost, hides the suggestion list.
            searchView.setOnQueryTextFocusChangeListener { view, b -> searchViewList!!.visibility = View.GONE }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false also lets SearchView run its default submit handling after
                // SearchResultsActivity is started.
                override fun onQueryTextSubmit(query: String): Boolean {
                    val i = Intent(context, SearchResultsActivity::class.java)
                    i.putExtra("title", query)
                    startActivity(i)
                    return false
                }

                override fun onQueryTextChange(searchQuery: String): Boolean {
                    // The query is trimmed of characters up to and including the space character
                    // before filtering, so typing "ab " filters by "ab".
                    if (searchQuery.length >= 1) {
                        searchViewList!!.visibility = View.VISIBLE
                        if (searchResultRecyclerViewAdapter != null) {
                            searchResultRecyclerViewAdapter!!.filter(searchQuery.trim { it <= ' ' })
                        } else {
                            // While the response is still pending, no adapter exists, so the
                            // visible list is shown empty.
                            searchViewList!!.adapter = null
                        }
                    } else {
                        searchViewList!!.visibility = View.GONE
                    }
                    searchViewList!!.invalidate()
                    return true
                }
            })
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun GetSearchJsonReadMethod() {
        try {
            // The shared list is cleared first so that repeated loads do not append duplicate
            // entries.
            SingletonClass.getInstance().searchResultPojoClassArrayList.clear()
            progressDialog.show()
            // Each call creates its own request queue, stopped once its one request has ended.
            val requestQueue: RequestQueue = Volley.newRequestQueue(applicationContext)
            val listener = Response.Listener<String> { response ->
                requestQueue.stop()
                var jsonObject: JSONObject
                try {
                    val jsonArray = JSONArray(response)
                    // Only the first element of the top-level array is read. Its "allapps" value
                    // is a string that holds another JSON array, so it is parsed a second time
                    // below.
                    jsonObject = jsonArray.getJSONObject(0)
                    val allapp = jsonObject.getString("allapps")

                    try {
                        val jsonArray1 = JSONArray(allapp)
                        val count = jsonArray1.length()
                        for (i in 0 until count) {
                            jsonObject = jsonArray1.getJSONObject(i)
                            val iterator: Iterator<String> = jsonObject.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                // Each key of each object becomes one entry; for example,
                                // {"a":"x","b":"y"} adds ("a","x") and ("b","y").
                                SingletonClass.getInstance().searchResultPojoClassArrayList.add(
                                    SearchResultPojoClass(
                                        key,
                                        jsonObject[key].toString()
                                    )
                                )
                            }
                            // A new adapter is built after each object over the same shared list,
                            // so the adapter set last sees every entry.
                            searchResultRecyclerViewAdapter =
                                SearchResultRecyclerViewAdapter(
                                    context,
                                    SingletonClass.getInstance().searchResultPojoClassArrayList,
                                    this@SearchActivity
                                )
                            searchViewList!!.adapter = searchResultRecyclerViewAdapter
                            Log.e(
                                "searchlistdata", SingletonClass.getInstance().searchResultPojoClassArrayList.size.toString()
                            )
                            searchViewList!!.deferNotifyDataSetChanged()

                        }
                    } catch (e: JSONException) {
                        // If the inner parse fails, the entries added so far stay in the list and
                        // the dialog is still dismissed below.
                        e.printStackTrace()
                    }
                    progressDialog.dismiss()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    progressDialog.dismiss()
                }
            }
            // On a network failure, only the dialog is dismissed, and the suggestion list stays
            // empty.
            val errorListener = Response.ErrorListener { error ->
                requestQueue.stop()
                try {
                    progressDialog.dismiss()
                } catch (e: Exception) {
                }
            }
            val stringRequest: StringRequest =
                object : StringRequest(
                    Method.GET,
                    "https://apkcatalog.example/wp-json/v2/androidapp/get_developers",
                    listener,
                    errorListener
                ) {
                }
            // The timeout is 7000 ms with one retry, and a backoff multiplier of 1 gives the retry
            // the same 7000 ms.
            stringRequest.retryPolicy = DefaultRetryPolicy(7000, 1, 1f)
            requestQueue.add(stringRequest)
        } catch (e: Exception) {
        }
    }
}
