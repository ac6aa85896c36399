/*
 * Shows a three-column grid of apps similar to the one described by the Intent extras "developer",
 * "appid" and "subcategory", loaded in pages through SimilarAppViewModel. apksList is the list
 * instance the adapter wraps, so appending to it and notifying the adapter refreshes the grid. The
 * scroll listener advances position by 15 each time the grid comes to rest at its bottom, then
 * asks for the next page. It stops asking once endReached is set by a short page.
 */
package com.garvinix.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvinix.adapters.APKsAdapter
import com.garvinix.databinding.ActivitySimilarApksBinding
import com.garvinix.models.APKData
import com.garvinix.utils.Utility
import com.garvinix.viewmodels.SimilarAppViewModel

class SimilarAPKsActivity : AppCompatActivity() {

    var binding: ActivitySimilarApksBinding? = null

    lateinit var adapter : APKsAdapter
    /**
     * This is the result offset sent to the view model; it starts at 0 and grows by 15 per bottom
     * reached.
     */
    var position = 0
    /**
     * While this is true, a delivered page replaces the list rather than being appended. It
     * becomes false on the first scroll to the bottom.
     */
    var firsttime = true
    lateinit var apksList : MutableList<APKData>
    var endReached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimilarApksBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        Utility.toolbar((this),"Similar Apps")

        apksList = arrayListOf()
        adapter = APKsAdapter(this,apksList)
        binding!!.recyclerview.layoutManager = GridLayoutManager(this,3)
        binding!!.recyclerview.adapter = adapter
        getSimilarApps(position)
        binding!!.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Coming to rest unable to scroll down means the bottom was reached, once per
                // gesture. The offset steps by the page size of 15: 0, 15, 30.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    position += 15
                    firsttime = false
                    if (!endReached) {
                        getSimilarApps(position)
                    }
                }
            }
        })
    }

    // Getting Similar Apps
    fun getSimilarApps(offset:Int){
        binding!!.progress.visibility = View.VISIBLE
        val viewModel: SimilarAppViewModel = ViewModelProviders.of(this).get(SimilarAppViewModel::class.java)
        // The query reads the field position, which the scroll listener has already advanced.
        // "developer" must be present, while appid and subcategory default to 0 when absent.
        viewModel.getMutableLiveData(intent.getStringExtra("developer")!!.toString(),intent.getIntExtra("appid",0),intent.getIntExtra("subcategory",0),position).observe(this, object : Observer<ArrayList<APKData>> {
            override fun onChanged(t: ArrayList<APKData>?) {
                if (firsttime){
                    apksList.clear()
                }
                t?.let { apksList.addAll(it) }
                // A page with fewer than 15 items, for example 9, is taken as the last one, so
                // later scrolls fetch nothing more.
                if (t!!.size < 15){
                    endReached = true
                }
                adapter.notifyDataSetChanged()
                binding!!.progress.visibility = View.GONE
            }
        })
    }
}
