/*
 * Fills the details page from the APKData in the intent: the header and rating come from its
 * fields, the technical facts from its appdetails JSON, and a what's-new text that can be
 * collapsed. The installed version code of the package is compared with the one in the JSON, so
 * the main button either opens the app or queues a row in the downloads table that the downloads
 * screen then fetches. Three tabs are served by a pager adapter fed with strings from the same
 * data, and two listeners keep the tabs and the pager in step.
 */
package com.garvinix.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.text.format.Formatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvinix.R
import com.garvinix.adapters.TabsAdapter
import com.garvinix.database.GarviNixDB
import com.garvinix.databinding.ActivityApkdetailsBinding
import com.garvinix.models.APKData
import com.garvinix.utils.Utility
import com.garvinix.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import org.json.JSONObject

/**
 * One app's details, built from the intent alone ("apk", optional "version" and "ad"), so the
 * Reviews tab can restart it with the same intent.
 */
class APKDetailsActivity : AppCompatActivity() {
    lateinit var binding: ActivityApkdetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApkdetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An unchecked cast: the extra must be an APKData, as the list adapter sends it.
        val apk = intent.getSerializableExtra("apk") as APKData
        // Defaults to "new" when the caller gives no version; the value is passed on to the tabs.
        val version = intent.getStringExtra("version") ?: "new"
        Utility.toolbar(this, apk.appname ?: "")

        binding.apktitle.text = apk.appname
        binding.developerName.text = apk.developer
        Picasso.with(this).load(apk.img).placeholder(R.drawable.ic_photo_black_24dp).into(binding.apkicon)
        try {
            // A null rating throws here, as does any conversion error; the catch then hides the
            // whole rating row.
            binding.averagerating.rating = apk.averageRating!!.toFloat()
            binding.totalreviews.text = "${apk.averageRating}/5 (${apk.totalRatings} Reviews)"
        } catch (e: Exception) {
            binding.linearLayout2.visibility = View.GONE
        }
        // Missing appdetails become an empty object, so each optString below gives "" and optLong
        // gives 0, which shows as a zero size.
        val info = JSONObject(apk.appdetails ?: "{}")
        binding.pn.text = info.optString("packagename")
        binding.version.text = info.optString("version_name")
        binding.size.text = Formatter.formatFileSize(this, info.optLong("file_size"))
        binding.date.text = Utility.updatedDate(info.optString("date_updated"))
        binding.minimumv.text = "API ${info.optString("api_level")}"
        binding.dpi.text = info.optString("dpi_info")
        binding.architecture.text = info.optString("architecture")
        binding.md5.text = info.optString("file_md5")
        binding.sha1.text = info.optString("file_sha1")

        // HTML is turned into plain text before it is measured. For example, 200 characters start
        // collapsed to three lines with the show button, while 100 characters are shown whole.
        val whatsNew = Html.fromHtml(apk.whatsNew ?: "").toString().trim()
        binding.whatsnew.text = whatsNew
        if (whatsNew.isEmpty()) binding.whatslayout.visibility = View.GONE
        if (whatsNew.length > 150) {
            binding.whatsnew.maxLines = 3
            binding.showN.visibility = View.VISIBLE
        }
        // Show and hide swap their visibility, so only one of the two buttons is visible at a
        // time.
        binding.showN.setOnClickListener {
            binding.whatsnew.maxLines = Int.MAX_VALUE
            binding.showN.visibility = View.GONE
            binding.hideN.visibility = View.VISIBLE
        }
        binding.hideN.setOnClickListener {
            binding.whatsnew.maxLines = 3
            binding.hideN.visibility = View.GONE
            binding.showN.visibility = View.VISIBLE
        }
        binding.activityDetailTextviewMoreinfo.setOnClickListener {
            // A toggle: a hidden panel opens and the link reads "Less info"; a visible panel
            // closes.
            val open = binding.activityDetailsMorinforLayout.visibility != View.VISIBLE
            binding.activityDetailsMorinforLayout.visibility = if (open) View.VISIBLE else View.GONE
            binding.activityDetailTextviewMoreinfo.text = if (open) "Less info" else "More info"
        }

        val packagename = info.optString("packagename")
        // -1 stands for not installed.
        val installedCode = try {
            packageManager.getPackageInfo(packagename, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
        // The two defaults differ (-1 when not installed, -2 when the JSON has no code), so an app
        // that is missing and has no code never counts as installed. For example, installed 42 and
        // JSON 42 show OPEN, while installed 41 keeps the download action.
        if (installedCode == info.optInt("version_code", -2)) {
            binding.download.text = "OPEN"
            binding.download.setOnClickListener {
                // An app without a launch entry gives null, and then the tap does nothing.
                packageManager.getLaunchIntentForPackage(packagename)?.let { startActivity(it) }
            }
        } else {
            binding.download.setOnClickListener { queueDownload(apk, info) }
        }

        for (title in listOf("Info", "Reviews", "Versions")) {
            binding.tablayout.addTab(binding.tablayout.newTab().setText(title))
        }
        // Positional string arguments: a missing id becomes "0" and a missing text becomes "".
        binding.viewpager.adapter = TabsAdapter(
            this, supportFragmentManager, binding.tablayout.tabCount, apk.whatsNew ?: "",
            apk.appdetails ?: "", (apk.devParentId ?: 0).toString(), apk.id.toString(),
            (apk.appSubCatId ?: 0).toString(), apk.apkUrl ?: "", apk.appname ?: "", version
        )
        binding.viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tablayout))
        binding.tablayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager))
    }

    /**
     * Queues the APK as the search results do: one "Queued" row per download URL, then the
     * downloads screen.
     */
    private fun queueDownload(apk: APKData, info: JSONObject) {
        // The "ad" extra, when present, is passed as both arguments of the analytics call.
        intent.getStringExtra("ad")?.let { Utils.analyticsEvents(this, it, it) }
        val link = apk.downloadLinkForApkNew!!
        val name = Html.fromHtml(apk.appname).toString()
        val database = GarviNixDB(this)
        // Checks every stored row for the same URL, so a repeated tap only opens the downloads
        // screen and adds no second row.
        if (database.allDownloadList.none { it.url == link }) {
            // The extension is taken from the URL's last dot, and slashes in the name are replaced
            // so the file stays in one folder. For example, name "Foo" with ".../foo-1.2.apk"
            // gives "Foo.apk".
            val file = (name + link.substring(link.lastIndexOf("."))).replace('/', '_').replace('\\', '_')
            // Inserted as "Queued" with progress "0", under a path relative to external storage
            // that the downloads screen resolves.
            database.insertDownload(
                name, "0", link, apk.img, "Queued", Environment.DIRECTORY_DOWNLOADS + "/AppShelf//" + file,
                "0", info.optString("packagename"), info.optString("version_code"), info.optString("version_name")
            )
        }
        startActivity(Intent(this, DownloadActivityJava::class.java))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
