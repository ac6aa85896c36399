/*
 * Shows the details of one APK from the fragment's argument strings, then loads a small grid of
 * related apps. onCreateView inflates the binding and calls initialize, which parses the "apkinfo"
 * JSON with Gson, fills the text views and hides rows and cards whose data is blank. initialize
 * then sets up the expand/collapse listeners, starts the similar-apps observer, and makes the
 * similar layout open SimilarAPKsActivity with the same developer, subcategory and app ids. The
 * binding and the id fields are shared state that the later steps read, so they must be set before
 * those steps run.
 */
package com.garvinix.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.garvinix.R
import com.garvinix.activities.SimilarAPKsActivity
import com.garvinix.adapters.APKsAdapter
import com.garvinix.databinding.AppInfoFragmentBinding
import com.garvinix.models.APKData
import com.garvinix.models.ApkInfo
import com.garvinix.utils.Utility
import com.garvinix.viewmodels.SimilarAppViewModel
import com.google.gson.Gson
import org.jsoup.parser.Parser

class AppInfoFragment : Fragment() {
    /**
     * Set in onCreateView before initialize runs; every later step dereferences it with !!.
     */
    var binding: AppInfoFragmentBinding? = null
    /**
     * Filled from the arguments in initialize and read again by getSimilarApps and the
     * similar-layout click.
     */
    var devparentid: String? = null
    var version: String? = null
    var appid: String? = null
    /**
     * Read from the "appsubcatid" argument key, not "subcatid".
     */
    var subcatid: String? = null
    /**
     * Both lateinit fields are first assigned in getSimilarApps, before the observer that uses
     * them is registered.
     */
    lateinit var adapter: APKsAdapter
    lateinit var apksList: MutableList<APKData>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AppInfoFragmentBinding.inflate(inflater, container, false)
        initialize()
        return binding!!.root
    }

    /**
     * requireArguments throws if the fragment has no arguments, so callers must set a Bundle with
     * these keys before the view is created.
     */
    private fun initialize() {
        devparentid = requireArguments().getString("devparentid")
        version = requireArguments().getString("version")
        appid = requireArguments().getString("appid")
        subcatid = requireArguments().getString("appsubcatid")
        val apkinfodata = requireArguments().getString("apkinfo")
        // String?.equals is null-tolerant in Kotlin, so a missing "version" argument just leaves
        // the message hidden.
        if (version.equals("old")) {
            binding!!.versionmessage.visibility = View.VISIBLE
        }
        var whatsnew = requireArguments().getString("whatsnew")
        // Entities are decoded first so encoded markup such as &lt;br&gt; becomes real tags before
        // Html.fromHtml parses it.
        whatsnew = Parser.unescapeEntities("$whatsnew", true)
        Log.e("whatsnew", whatsnew)
        if (whatsnew.trim() == "") {
            binding!!.whatsnewCardview.visibility = View.GONE
        }
        // Both branches turn the HTML into plain text via toString, so its length can be checked
        // against the 100-character threshold below.
        val changeslist: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(whatsnew, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            Html.fromHtml(whatsnew).toString()
        }
        var apkInfo: ApkInfo? = null
        try {
            apkInfo = Gson().fromJson(apkinfodata, ApkInfo::class.java)
        } catch (e: Exception) {
            // malformed JSON leaves apkInfo null
        }
        binding!!.whatsnew.text = changeslist
        binding!!.packagename.text = apkInfo!!.packagename
        binding!!.version.text = apkInfo.version_name
        var filesize = String.format("%.1f", apkInfo.file_size.toDouble() / (1024 * 1024))
        filesize = filesize.replace(".0", "")
        binding!!.size.text = "$filesize MB"
        val apiLevel = apkInfo.api_level
        // Writes straight into the TextView; levels with no branch (such as 20 or anything above
        // 30) leave its text unchanged.
        getAndroidVersionName(apiLevel, binding!!.minimumandroidversion)
        binding!!.dpi.text = apkInfo.dpi_info
        binding!!.architecture.text = apkInfo.architecture
        binding!!.sha1.text = apkInfo.file_sha1
        binding!!.md5.text = apkInfo.file_md5
        // Any exception while checking the dpi or architecture text hides the dpi row rather than
        // failing the screen.
        try {
            if (apkInfo.dpi_info.trim() == "") {
                binding!!.dpilayout.visibility = View.GONE
            }
            if (apkInfo.architecture.trim() == "") {
                binding!!.architecturelayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding!!.dpilayout.visibility = View.GONE
        }
        try {
            if (apkInfo.architecture.trim() == "") {
                binding!!.architecturelayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding!!.architecturelayout.visibility = View.GONE
        }
        binding!!.updatedate.text = Utility.updatedDate(apkInfo.date_updated)
        // Short notes (under 100 characters) need no toggle; longer ones start collapsed to two
        // lines with an ellipsis, and clicklisteners expands them.
        if (changeslist.length < 100) {
            binding!!.showhide.visibility = View.GONE
        } else {
            binding!!.showhide.visibility = View.VISIBLE
            binding!!.whatsnew.maxLines = 2
            binding!!.whatsnew.ellipsize = TextUtils.TruncateAt.END
        }
        clicklisteners()
        getSimilarApps()
        // Ids travel to the next screen as an Int for subcategory and app id; toInt throws
        // NumberFormatException if those arguments are not numeric.
        binding!!.similarlayout.setOnClickListener { v: View? ->
            val i = Intent(context, SimilarAPKsActivity::class.java)
            i.putExtra("developer", devparentid!!)
            i.putExtra("subcategory", subcatid!!.toInt())
            i.putExtra("appid", appid!!.toInt())
            startActivity(i)
        }
    }

    private fun getAndroidVersionName(apiLevel: Int, maversion: TextView) {
        when (apiLevel) {
            3 -> maversion.text = " Android 1.5 (Cupcake)"
            4 -> maversion.text = "Android 1.6 (Donut)"
            5 -> maversion.text = "Android 2.0 (Eclair)"
            6 -> maversion.text = "Android 2.0.1 (Eclair)"
            7 -> maversion.text = "Android 2.1 (Eclair)"
            8 -> maversion.text = " Android 2.2 (Froyo)"
            9 -> maversion.text = "Android 2.3 (Gingerbread)"
            10 -> maversion.text = "Android 2.3.3 (Gingerbread)"
            11 -> maversion.text = "Android 3.0 (Honeycomb)"
            12 -> maversion.text = "Android 3.1 (Honeycomb)"
            13 -> maversion.text = "Android 3.2 (Honeycomb)"
            14 -> maversion.text = "Android 4.0 (Ice Cream)"
            15 -> maversion.text = "Android 4.0.3 (Ice Cream)"
            16 -> maversion.text = "Android 4.1 (Jelly Bean)"
            17 -> maversion.text = "Android 4.2 ( Jelly Bean)"
            18 -> maversion.text = "Android 4.3 (Jelly Bean)"
            19 -> maversion.text = "Android 4.4 (KitKat)"
            21 -> maversion.text = "Android 5.0 (Lollipop)"
            22 -> maversion.text = "Android 5.1 (Lollipop)"
            23 -> maversion.text = "Android 6.0 (Marshmallow)"
            24 -> maversion.text = "Android 7.0 (Nougat)"
            25 -> maversion.text = "Android 7.1 (Nougat)"
            26 -> maversion.text = "Android 8.0 (Oreo)"
            27 -> maversion.text = "Android 8.1 (Oreo)"
            28 -> maversion.text = "Android 9.0 (Pie)"
            29 -> maversion.text = "Android 10.0 (Android 10)"
            30 -> maversion.text = "Android 11 (Android 11)"
        }
    }

    /**
     * Each listener flips between two states by reading the current state of a view, so the text
     * and visibility in the layout decide which branch the first click takes.
     */
    private fun clicklisteners() {
        binding!!.showhide.setOnClickListener { v: View? ->
            if (binding!!.showhide.text == "Read more") {
                binding!!.showhide.setText("Read less")
                binding!!.whatsnew.maxLines = 100
            } else {
                binding!!.showhide.setText("Read more")
                binding!!.whatsnew.maxLines = 2
            }
        }
        binding!!.moreinfmationtextview.setOnClickListener { v: View? ->
            if (binding!!.moreinformationlayout.visibility == View.VISIBLE) {
                binding!!.moreinformationlayout.visibility = View.GONE
                binding!!.moreinfmationtextview.setText("Show Advance Information")
                // The arrow drawable goes in the end (third) slot: dropdown_icon when the section
                // is hidden, up_icon when it is shown.
                binding!!.moreinfmationtextview.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.dropdown_icon),
                    null
                )
            } else {
                binding!!.moreinformationlayout.visibility = View.VISIBLE
                binding!!.moreinfmationtextview.setText("Hide Advance Information")
                binding!!.moreinfmationtextview.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.up_icon),
                    null
                )
            }
        }
    }

    private fun getSimilarApps() {
        apksList = ArrayList()
        adapter = APKsAdapter(requireContext(), apksList)
        // The grid has three columns, so the at most six items fill two rows.
        binding!!.recyclerview.layoutManager = GridLayoutManager(context, 3)
        binding!!.recyclerview.adapter = adapter
        val similarAppViewModel = ViewModelProviders.of(this).get(
            SimilarAppViewModel::class.java
        )
        // The LiveData is observed with viewLifecycleOwner, so the callback only runs while this
        // fragment's view exists and stops when the view is destroyed.
        similarAppViewModel.getMutableLiveData(
            devparentid!!,
            appid!!.toInt(),
            subcatid!!.toInt(),
            0
        ).observe(
            viewLifecycleOwner
        ) { apkslistdata: ArrayList<APKData>? ->
            if (apksList != null) {
                // The list given to the adapter is cleared and refilled in place rather than
                // replaced, so each emission overwrites the previous results instead of appending
                // to them.
                apksList.clear()
            }
            if (apkslistdata != null) {
                // show at most six similar apps
                if (apkslistdata.size > 5) {
                    // For a result of 9 items, indices 0 through 5 are copied, giving 6. A result
                    // of exactly 6 also takes this branch and copies all 6.
                    for (x in 0..5) {
                        apksList.add(apkslistdata[x])
                    }
                } else {
                    apksList.addAll(apkslistdata)
                }
            }
            Log.e("apkslistdata", apksList.size.toString())
            // The spinner is hidden after every emission, including a null or empty one.
            adapter.notifyDataSetChanged()
            binding!!.progress.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments. Arguments must be set on it before it is shown, or
         * initialize will throw.
         */
        fun newInstance(): AppInfoFragment {
            return AppInfoFragment()
        }
    }
}
