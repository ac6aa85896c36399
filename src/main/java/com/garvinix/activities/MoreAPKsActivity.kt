/*
 * Shows apps in a three-column grid, in one of two modes chosen by the "type" extra. In "more"
 * mode it loads a subcategory page by page through APKsViewModel. Each time scrolling stops at the
 * bottom, the offset grows by 15, and loading stops once a page returns fewer than 15 items. In
 * the other mode it fills the grid once from SimilarAppViewModel, using the developer, app id and
 * category extras. Both modes share apksList and adapter, which the observers change before
 * notifying the adapter.
 */
package com.garvinix.activities

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvinix.adapters.APKsAdapter
import com.garvinix.databinding.ActivityMoreApksBinding
import com.garvinix.models.APKData
import com.garvinix.utils.Utility
import com.garvinix.viewmodels.APKsViewModel
import com.garvinix.viewmodels.SimilarAppViewModel
import java.util.Locale

class MoreAPKsActivity : AppCompatActivity() {
    var binding: ActivityMoreApksBinding? = null
    lateinit var adapter: APKsAdapter
    lateinit var apksList: MutableList<APKData>
    /**
     * Set once a page shorter than 15 arrives; after that, bottom scrolls still advance position
     * but fetch nothing.
     */
    var endReached = false
    var position = 0
    var context: Context = this
    /**
     * Stays true until the first scroll-triggered load, so only the initial result replaces the
     * list and later pages append.
     */
    var firsttime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoreApksBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())

        Utility.toolbar(
            this@MoreAPKsActivity,
            intent.getStringExtra("subcategory").toString().uppercase(Locale.getDefault())
        )

        binding!!.recyclerview.setLayoutManager(
            GridLayoutManager(
                this,
                3
            )
        )
        apksList = ArrayList()
        adapter = APKsAdapter(this, apksList)
        binding!!.recyclerview.adapter = adapter
        // Any other value selects the similar-apps mode, including a missing extra, which toString
        // turns into "null".
        if (intent.getStringExtra("type").toString() == "more") {
            getAPKs(position)
            // Loads the next page of 15 once the list comes to rest at the bottom
            binding!!.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        position += 15
                        firsttime = false
                        if (!endReached) {
                            getAPKs(position)
                        }
                    }
                }
            })
        } else {
            getSimilarApps()
        }
    }

    /**
     * Each call adds another observer to whatever LiveData getAPKsListWithPath returns for the
     * subcategory and offset, and each emission appends its items. For example, pages of 15, 15
     * and 7 give 37 items and set endReached.
     */
    fun getAPKs(offset: Int) {
        binding!!.progress.visibility = View.VISIBLE
        val viewModel = ViewModelProviders.of(this).get(APKsViewModel::class.java)
        viewModel.getAPKsListWithPath(
            intent.getStringExtra("subcategory").toString()!!,
            offset
        ).observe(this,
            androidx.lifecycle.Observer { t ->
                if (firsttime) {
                    apksList!!.clear()
                }

                apksList.addAll(t!!)
                // A page from offset 30 holding 7 items marks the end. A full page of exactly 15
                // keeps loading possible, even if the next page turns out empty.
                if (t.size < 15) {
                    endReached = true
                }
                adapter.notifyDataSetChanged()
                binding!!.progress.visibility = View.GONE
            })
    }

    /**
     * Replaces the list, adapter and layout manager before observing. Each emission overwrites the
     * list contents, and a null emission leaves it empty. position is still 0 here, because this
     * mode attaches no scroll listener.
     */
    fun getSimilarApps() {
        apksList = ArrayList()
        adapter = APKsAdapter(this, apksList)
        binding!!.recyclerview.layoutManager = GridLayoutManager(
            this,
            3
        )
        binding!!.recyclerview.adapter = adapter
        val viewModel = ViewModelProviders.of(this).get(SimilarAppViewModel::class.java)
        viewModel.getMutableLiveData(
            intent.getStringExtra("developer")!!,
            intent.getIntExtra("appid", 0),
            intent.getIntExtra("category", 0),
            position
        ).observe(
            this,
            androidx.lifecycle.Observer { t ->
                apksList!!.clear()
                if (t != null) {
                    apksList.addAll(t)
                }
                Log.e("apkslistdata", apksList.size.toString())
                adapter.notifyDataSetChanged()
            })
    }
}
