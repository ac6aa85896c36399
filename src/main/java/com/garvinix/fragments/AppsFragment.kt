/*
 * Shows the subcategories of category 42 as a list, and swipe-to-refresh reloads it. onCreateView
 * inflates the binding and starts the first load. Each load shows the progress layout, empties the
 * row lists and observes the view model. The observer turns each SubCategoryItem into a
 * CategoriesListAPKs row, rebuilds the adapter, then hides progress and stops the refresh spinner.
 * The row lists are fields shared by every load.
 */
package com.garvinix.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvinix.adapters.SubcategoriesAppsAdapter
import com.garvinix.databinding.FragmentAppsBinding
import com.garvinix.models.CategoriesListAPKs
import com.garvinix.models.SubCategoriesList
import com.garvinix.models.SubCategoryItem
import com.garvinix.viewmodels.APKsViewModel
import com.google.gson.Gson

class AppsFragment : Fragment() {
    var binding: FragmentAppsBinding? = null
    lateinit var subCategoriesAppsList: MutableList<SubCategoryItem>
    lateinit var subCategoriesAppsAdapter: SubcategoriesAppsAdapter
    var categoriesListAppsArrayList = ArrayList<CategoriesListAPKs>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppsBinding.inflate(inflater, container, false)

        getSubCategoriesApps()

        binding!!.refresh.setOnRefreshListener { getSubCategoriesApps() }
        return binding!!.root
    }

    private fun getSubCategoriesApps() {
        val apksViewModel = ViewModelProviders.of(this).get(
            APKsViewModel::class.java
        )
        binding!!.progresslayout.visibility = View.VISIBLE
        subCategoriesAppsList = ArrayList()
        subCategoriesAppsList.clear()
        // This list is cleared in place, so the same list object given to an earlier adapter is
        // emptied too.
        categoriesListAppsArrayList.clear()
        // The observer is bound to the view lifecycle, and each load registers another one. A null
        // result skips the rebuild but still ends progress and refresh.
        apksViewModel.getSubCategoriesList(42).observe(viewLifecycleOwner, Observer<SubCategoriesList> { subCategoriesList ->
            if (subCategoriesList != null) {
                subCategoriesAppsList.addAll(subCategoriesList)
                // One row is made per subcategory, carrying only its sub_cat, so three
                // subcategories give three rows.
                for (i in 0 until subCategoriesAppsList.size) {
                    val categoriesListAPKs = CategoriesListAPKs()
                    categoriesListAPKs.setCategory(subCategoriesAppsList[i].sub_cat)
                    categoriesListAppsArrayList.add(categoriesListAPKs)
                }



                binding!!.recyclerviewApps.layoutManager = LinearLayoutManager(context)
                subCategoriesAppsAdapter =
                    SubcategoriesAppsAdapter(activity as Context, categoriesListAppsArrayList)
                binding!!.recyclerviewApps.setAdapter(subCategoriesAppsAdapter)
                binding!!.recyclerviewApps.recycledViewPool.clear()
                subCategoriesAppsAdapter.notifyDataSetChanged()
            }
            binding!!.progresslayout.visibility = View.GONE
            // If no non-null result has arrived yet, the lateinit adapter is still unset and
            // reading it throws. The catch absorbs that.
            try {
                binding!!.recyclerviewApps.recycledViewPool.clear()
                subCategoriesAppsAdapter.notifyDataSetChanged()
            } catch (ignore: Exception) {
            }
            Log.e("APKsListCheckll", Gson().toJson(categoriesListAppsArrayList))

            binding!!.refresh.isRefreshing = false
        })
    }
}
