/*
 * Loads the type-12 subcategories through APKsViewModel and shows one SubcategoriesAdapter row per
 * subcategory name, with a progress layout shown while loading. The first load starts when the
 * view is created, and every refresh runs the same method, which empties the row list before
 * observing a fresh result. Results arrive through LiveData observed with the view's lifecycle
 * owner, so callbacks stop once the view is destroyed.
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
import com.garvinix.adapters.SubcategoriesAdapter
import com.garvinix.databinding.FragmentGamesBinding
import com.garvinix.models.CategoriesListAPKs
import com.garvinix.models.SubCategoriesList
import com.garvinix.models.SubCategoryItem
import com.garvinix.viewmodels.APKsViewModel
import com.google.gson.Gson

/**
 * Shows one row per game subcategory (id 12). Pull-to-refresh reloads the same list.
 */
class GamesFragment : Fragment() {
    /**
     * Set in onCreateView and read with !! everywhere else, so the other code must only run once
     * the view exists.
     */
    var binding: FragmentGamesBinding? = null
    lateinit var subCategoriesGamesList: MutableList<SubCategoryItem>
    lateinit var subCategoriesGamesAdapter: SubcategoriesAdapter
    var categoriesListGamesArrayList = ArrayList<CategoriesListAPKs>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGamesBinding.inflate(inflater, container, false)

        getSubCategoriesGames()
        binding!!.refresh.setOnRefreshListener { getSubCategoriesGames() }
        return binding!!.root
    }

    private fun getSubCategoriesGames() {
        // ViewModelProviders.of(this) returns the same APKsViewModel for this fragment on every
        // refresh rather than a new one.
        val apksViewModel = ViewModelProviders.of(this).get(
            APKsViewModel::class.java
        )
        binding!!.progresslayout.visibility = View.VISIBLE
        subCategoriesGamesList = ArrayList()
        subCategoriesGamesList.clear()
        categoriesListGamesArrayList.clear()
        apksViewModel.getSubCategoriesList(12).observe(viewLifecycleOwner, Observer<SubCategoriesList> { subCategoriesList ->
            if (subCategoriesList != null) {
                subCategoriesGamesList.addAll(subCategoriesList)
                // Only each subcategory's name is copied into a CategoriesListAPKs; its app list
                // stays null here.
                for (i in 0 until subCategoriesGamesList.size) {
                    val categoriesListAPKs = CategoriesListAPKs()
                    categoriesListAPKs.setCategory(subCategoriesGamesList[i].sub_cat)
                    categoriesListGamesArrayList.add(categoriesListAPKs)
                }

                binding!!.recyclerviewApps.layoutManager = LinearLayoutManager(context)
                subCategoriesGamesAdapter =
                    SubcategoriesAdapter(activity as Context, categoriesListGamesArrayList)
                binding!!.recyclerviewApps.setAdapter(subCategoriesGamesAdapter)
                binding!!.recyclerviewApps.recycledViewPool.clear()
                subCategoriesGamesAdapter.notifyDataSetChanged()
            }
            binding!!.progresslayout.visibility = View.GONE
            // If the very first result is null, the lateinit adapter was never assigned and
            // reading it throws. The catch swallows that, so the refresh indicator still stops
            // below.
            try {
                binding!!.recyclerviewApps.recycledViewPool.clear()
                subCategoriesGamesAdapter.notifyDataSetChanged()
            } catch (ignore: Exception) {
            }
            Log.e("APKsListCheckll", Gson().toJson(categoriesListGamesArrayList))

            binding!!.refresh.isRefreshing = false
        })
    }
}
