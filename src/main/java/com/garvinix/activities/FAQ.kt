/*
 * Shows a fixed FAQ page. onCreate inflates the layout, sets the toolbar title and fills four
 * question views and four answer views with hard-coded text, with no network or saved state
 * involved. The toolbar Up arrow finishes the activity.
 */
package com.garvinix.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garvinix.R
import com.garvinix.utils.Utility

class FAQ : AppCompatActivity() {
    /**
     * The eight fields are nullable but are assigned just before each !! use in onCreate. If an id
     * is missing from the layout, the cast to TextView throws before any !! is reached.
     */
    var q1: TextView? = null
    var q2: TextView? = null
    var q3: TextView? = null
    var q4: TextView? = null
    var a1: TextView? = null
    var a2: TextView? = null
    var a3: TextView? = null
    var a4: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        Utility.toolbar(this, "FAQs")
        // Each view is looked up and filled at once, so the pairs can be reordered independently.
        q1 = findViewById<View>(R.id.q1) as TextView
        q1!!.text = "Q: What is this Application all about?"
        q2 = findViewById<View>(R.id.q2) as TextView
        q2!!.text = "Q: Why use GarviNix?"
        q3 = findViewById<View>(R.id.q3) as TextView
        q3!!.text = "Q: What are the features of GarviNix?"
        q4 = findViewById<View>(R.id.q4) as TextView
        q4!!.text = "Q: Which apps are not available on this Application?"
        a1 = findViewById<View>(R.id.a1) as TextView
        a1!!.text = "This Application offers software reviews and downloads. You may quickly go through the review of the app and if you like the app then you may proceed to the download. Our specialty is in Android Applications and Games."
        a2 = findViewById<View>(R.id.a2) as TextView
        a2!!.text = "To install any app or game to your Android phone, you should prefer Google play store. It provide you with latest versions and risk free apps. But if your Play store isn’t working and you want to download the apk file instead, then you should be careful because apps downloaded from otherwise unofficial sites may contain malware and can cause serious damage to your phone. So only download apps and games APKs from trusted sites. We are in industry since 2014 and our regular users have peace of mind that GarviNix is a safe application for downloading Android Apps."
        a3 = findViewById<View>(R.id.a3) as TextView
        // The third answer is built by joining two string literals with +, and the first ends with
        // a space so the sentences stay separated.
        a3!!.text = "We offer direct download links to the software files and we offer fast speed. When you visit any app download page, you can easily see the “Download” button without scrolling. Fast download speed is out top priority and is our feature. " +
                "We do not wrap APK files and always provide the original APK files."
        a4 = findViewById<View>(R.id.a4) as TextView
        a4!!.text = "We have only a handful of apps available on our website. There were some apps which were once available but now those apps have been removed due to various reasons."
    }

    /**
     * Returning true reports the Up event as handled after the activity is finished.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
