/*
 * Hosts one of two fragments in R.id.fragment_place and switches between them with two buttons,
 * coloring the active button green and the other gray. onResume always places UserInstalled and
 * resets the colors, so returning to the screen shows that list again. selectFrag takes the
 * clicked view and swaps in UserInstalled or SystemApps.
 */
package com.garvinix.activities

import android.app.Activity
import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.garvinix.R
import com.garvinix.fragments.SystemApps
import com.garvinix.fragments.UserInstalled
import com.garvinix.utils.Utility

class AppManager : Activity() {
    /**
     * Holds the fragment most recently placed into the container.
     */
    lateinit var fr: Fragment
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appmanager)
        Utility.toolbar(this, "App Manager")
    }

    override fun onResume() {
        super.onResume()
        fr = UserInstalled()
        findViewById<View>(R.id.buttonInstalledApps).setBackgroundColor(Color.parseColor("#47BA59"))
        findViewById<View>(R.id.buttonSystemApps).setBackgroundColor(Color.parseColor("#ababab"))
        val fm = fragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_place, fr)
        // commit schedules the replacement to run later on the main thread rather than
        // immediately.
        fragmentTransaction.commit()
    }

    fun selectFrag(view: View) {
        // Compares by identity, so any view other than the installed-apps button selects
        // SystemApps.
        if (view === findViewById<View>(R.id.buttonInstalledApps)) {
            fr = UserInstalled()
            findViewById<View>(R.id.buttonInstalledApps).setBackgroundColor(Color.parseColor("#47BA59"))
            findViewById<View>(R.id.buttonSystemApps).setBackgroundColor(Color.parseColor("#ababab"))
        } else {
            findViewById<View>(R.id.buttonSystemApps).setBackgroundColor(Color.parseColor("#47BA59"))
            findViewById<View>(R.id.buttonInstalledApps).setBackgroundColor(Color.parseColor("#ababab"))
            fr = SystemApps()
        }
        val fm = fragmentManager
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_place, fr)
        fragmentTransaction.commit()
    }
}
