/*
 * Supplies a home ViewPager with a games tab at position 0 and an apps tab at position 1. getCount
 * returns totalTabs, so any value above 2 sends getItem into its exception.
 */
package com.garvinix.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.garvinix.fragments.AppsFragment
import com.garvinix.fragments.GamesFragment

class TabsHomeAdapter(private val myContext: Context, fm: FragmentManager, internal var totalTabs: Int) : FragmentPagerAdapter(fm) {

    // this is for fragment tabs
    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment with no arguments.
        return when (position) {
            0 -> GamesFragment()
            1 -> AppsFragment()
            else -> throw IllegalStateException("position $position is invalid for this viewpager")
        }
    }


    override fun getCount(): Int {

        return this.totalTabs
    }
}
