/*
 * Shows the reviews of one app in a vertical list. onCreateView inflates the binding and then
 * calls initialize, which reads the "apkurl" argument and passes control to getComments. The
 * binding has to exist first, because getComments wires the RecyclerView through it. getComments
 * builds the request URL from apkurl and offset and gets LiveData from AppReviewsViewModel. On
 * each emission it refills the list held by the adapter and then notifies the adapter.
 */
package com.garvinix.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvinix.adapters.CommentsAdapter
import com.garvinix.databinding.AppReviewsFragmentBinding
import com.garvinix.models.Comment

class AppReviewsFragment : Fragment() {
    var binding: AppReviewsFragmentBinding? = null
    private lateinit var adapter: CommentsAdapter
    var sp: SharedPreferences? = null
    var apkurl: String? = null
    /**
     * Page offset sent with the request; it starts at "0".
     */
    var offset: String? = "0"
    private lateinit var commentsList: MutableList<Comment>

    private var viewModel: AppReviewsViewModel? = null

    companion object {
        fun newInstance(): AppReviewsFragment = AppReviewsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppReviewsFragmentBinding.inflate(inflater, container, false)
        initialize()
        return binding!!.root
    }

    private fun initialize() {
        // requireArguments throws if the fragment was created without arguments; a missing key
        // leaves apkurl null, which a string template writes into the URL as the text null.
        apkurl = requireArguments().getString("apkurl")
        getComments()
    }


    private fun getComments() {
        commentsList = ArrayList<Comment>()
        context.let {
            adapter = CommentsAdapter(requireContext(), commentsList)
        }

        binding!!.recyclerview.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerview.adapter = adapter


        val model = ViewModelProviders.of(this).get(AppReviewsViewModel::class.java)
        Log.e(
            "commentsurl",
            "https://api-c.apkcatalog.example/wp-json/v2/androidapp/get_apk_comments?apk_url=$apkurl&offset=$offset"
        )
        model.getMutableLiveData("https://api-c.apkcatalog.example/wp-json/v2/androidapp/get_apk_comments?apk_url=$apkurl&offset=$offset")
            .observe(viewLifecycleOwner, object : Observer<ArrayList<Comment>> {
                override fun onChanged(t: ArrayList<Comment>?) {

                    // Clearing before adding makes each emission replace the shown comments rather
                    // than append to them.
                    commentsList.clear()

                    if (t != null) {
                        commentsList.addAll(t)
                    }
                    Log.e("apkslistdata", commentsList.size.toString())
                    adapter.notifyDataSetChanged()
                }
            })


    }

}
