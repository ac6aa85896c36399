/*
 * Shows a list of an app's older versions and a three-column grid of at most six similar apps.
 * onCreateView inflates the binding, then initialize reads the developer, app and subcategory ids
 * from the arguments and starts both loads. Each load fills its own list through a LiveData
 * observer and hides its own progress view. Ids arrive as strings and are parsed with toInt, which
 * throws on null or non-numeric text. Tapping the similar layout opens SimilarAPKsActivity with
 * the same ids.
 */
package com.garvinix.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvinix.activities.SimilarAPKsActivity
import com.garvinix.adapters.APKsAdapter
import com.garvinix.adapters.OlderVersionsAdapter
import com.garvinix.databinding.AppVersionsFragmentBinding
import com.garvinix.models.APKData
import com.garvinix.viewmodels.SimilarAppViewModel

class AppVersionsFragment : Fragment() {
    var binding: AppVersionsFragmentBinding? = null
    private var viewModel: AppVersionsViewModel? = null
    private lateinit var adapterOlderVersions: OlderVersionsAdapter
    private lateinit var adapter: APKsAdapter
    private lateinit var apksList: MutableList<APKData>
    private lateinit var apksListOlderVersions: MutableList<APKData>

    var devparentid: String? = null
    var subcatid: String? = null
    var appid: String? = null


    companion object {
        fun newInstance(): AppVersionsFragment = AppVersionsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppVersionsFragmentBinding.inflate(inflater, container, false)
        initialize()
        return binding!!.root
    }

    private fun initialize() {

        // The ids must be read before the two loads below, since both use them.
        devparentid = requireArguments().getString("devparentid")
        appid = requireArguments().getString("appid")
        subcatid = requireArguments().getString("appsubcatid")
        requireArguments().getString("apkinfo")
        getOlderVersionsAPKs()
        getSimilarApps()

        binding!!.similarlayout.setOnClickListener {
            val intent = Intent(context, SimilarAPKsActivity::class.java)
            // The developer id is sent as a string, while the subcategory and app ids are parsed
            // to Int again when the layout is tapped.
            intent.putExtra("developer", devparentid!!)
            intent.putExtra("subcategory", subcatid!!.toInt())
            intent.putExtra("appid", appid!!.toInt())
            startActivity(intent)

        }


    }


    private fun getOlderVersionsAPKs() {
        apksListOlderVersions = ArrayList<APKData>()
        context.let {
            adapterOlderVersions =
                OlderVersionsAdapter(requireContext(), apksListOlderVersions)
        }

        binding!!.olderversionrecyclerview.layoutManager = LinearLayoutManager(context)
        binding!!.olderversionrecyclerview.adapter = adapterOlderVersions



        val model = ViewModelProviders.of(this).get(AppVersionsViewModel::class.java)
        // A null or non-numeric appid throws here, before any request is made.
        model.getOlderVersions(appid!!.toInt())
            .observe(viewLifecycleOwner, object : Observer<ArrayList<APKData>> {
                override fun onChanged(t: ArrayList<APKData>?) {

                    // Clearing first means each emission replaces the list, so a null result
                    // leaves it empty and the message is shown.
                    apksListOlderVersions.clear()

                    if (t != null) {
                        apksListOlderVersions.addAll(t)
                    }
                    Log.e("apkslistdata", apksListOlderVersions.size.toString())

                    // With an empty result the message replaces the list; in both cases the
                    // progress view is hidden once a result arrives.
                    if (apksListOlderVersions.size > 0) {
                        binding!!.message.visibility = View.GONE
                        binding!!.olderversionrecyclerview.visibility = View.VISIBLE
                    } else {
                        binding!!.message.visibility = View.VISIBLE
                        binding!!.olderversionrecyclerview.visibility = View.GONE
                    }

                    binding!!.progress.visibility = View.GONE
                    adapterOlderVersions.notifyDataSetChanged()
                }
            })

    }


    private fun getSimilarApps() {
        apksList = ArrayList<APKData>()

        context.let {
            adapter = APKsAdapter(requireContext(), apksList)
        }

        // Three columns, so the six items this grid can hold fill two rows.
        binding!!.recyclerview.layoutManager = GridLayoutManager(context, 3)
        binding!!.recyclerview.adapter = adapter



        val model = ViewModelProviders.of(this).get(SimilarAppViewModel::class.java)
        // The developer id is passed as a string, while appid and subcatid are parsed to Int.
        model.getMutableLiveData(devparentid!!, appid!!.toInt(), subcatid!!.toInt(), 0)
            .observe(viewLifecycleOwner, object : Observer<ArrayList<APKData>> {
                override fun onChanged(t: ArrayList<APKData>?) {

                    apksList.clear()
                    if (t!= null){
                        // Show at most six similar apps
                        if (t.size > 5) {
                            // The range 0..5 is inclusive, so it copies indices 0 through 5, six
                            // items. A list of exactly six takes the else branch and also yields
                            // six.
                            for (i in 0..5) {
                                apksList.add(t.get(i))
                            }
                        } else {
                            apksList.addAll(t)
                        }
                    }

                    Log.e("apkslistdata", apksList.size.toString())
                    adapter.notifyDataSetChanged()
                    // progress1 belongs to the similar-apps grid, and it is hidden apart from the
                    // older-versions progress view.
                    binding!!.progress1.visibility = View.GONE
                }
            })

    }

}
