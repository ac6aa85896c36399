/*
 * Feeds a ViewPager with three tabs for one app: details, comments and versions. The constructor
 * takes every app string up front. getItem copies a chosen subset into a new Bundle and sets it as
 * each new fragment's arguments, so the fragments read their data from arguments, not from this
 * adapter. getCount reports totalTabs, which must stay within the three positions getItem handles.
 */
package com.garvinix.adapters

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.garvinix.fragments.AppInfoFragment
import com.garvinix.fragments.AppVersionsFragment
import com.garvinix.fragments.Comments

class TabsAdapter(private val myContext: Context, fm: FragmentManager,
                   internal var totalTabs: Int, internal var whatsnew:String, internal var appdetails:String, internal var devParentId:String, internal var appId:String, internal var appSubCatId:String, internal var apkURL:String, internal var title:String, internal var version:String) : FragmentPagerAdapter(fm) {

    // this is for fragment tabs
    override fun getItem(position: Int): Fragment {

        // FragmentPagerAdapter calls this only when it has no fragment yet for the position, and
        // putting data in arguments lets the framework give the same values back if it recreates
        // the fragment.
        return when (position) {
            0 -> {
                var bundle = Bundle()
                bundle.putString("whatsnew", whatsnew)
                bundle.putString("apkinfo", appdetails)
                bundle.putString("devparentid", devParentId)
                bundle.putString("appid", appId)
                bundle.putString("appsubcatid", appSubCatId)
                bundle.putString("version", version)


                var fragmentappinfo: androidx.fragment.app.Fragment = AppInfoFragment()
                fragmentappinfo.arguments = bundle
                fragmentappinfo

            }
            // This tab uses its own keys: devParentId goes under "title", the app title under
            // "apptitle" and apkURL under "urlPost".
            1 -> {
                var bundle = Bundle()
                bundle.putString("title", devParentId)
                bundle.putString("apptitle", title)
                bundle.putString("urlPost", apkURL)
                bundle.putString("app_id1", appId)
                bundle.putString("version", version)


                var fragmentcomment: androidx.fragment.app.Fragment = Comments()
                fragmentcomment.arguments = bundle
                fragmentcomment

            }
            // Same keys as position 0, except that "version" is not put here.
            2 -> {

                var bundle = Bundle()
                bundle.putString("whatsnew", whatsnew)
                bundle.putString("apkinfo", appdetails)
                bundle.putString("devparentid", devParentId)
                bundle.putString("appid", appId)
                bundle.putString("appsubcatid", appSubCatId)


                var fragmentversions: androidx.fragment.app.Fragment = AppVersionsFragment()
                fragmentversions.arguments = bundle
                fragmentversions

            }
            else -> throw IllegalStateException("position $position is invalid for this viewpager")
        }
    }

    /**
     * With a totalTabs above 3, the pager asks for position 3 or more and getItem throws.
     */
    override fun getCount(): Int {
        return this.totalTabs
    }
}
