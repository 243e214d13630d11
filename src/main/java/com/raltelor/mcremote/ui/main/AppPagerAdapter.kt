/*
 * Pager adapter that creates a new tab fragment for each position on demand.
 * FragmentStatePagerAdapter saves and destroys pages that scroll away and rebuilds them through
 * getItem.
 */
package com.raltelor.mcremote.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.raltelor.mcremote.ui.batch.SendBatchFragment
import com.raltelor.mcremote.ui.parameters.parametertree.ParameterTreeFragment
import com.raltelor.mcremote.ui.recent.RecentParametersFragment

class AppPagerAdapter(fm: FragmentManager, internal var mNumOfTabs: Int) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ParameterTreeFragment()
            1 -> RecentParametersFragment()
            2 -> SendBatchFragment()
            else -> ParameterTreeFragment()
        }
    }

    /**
     * The count comes from the constructor, not from the three cases in getItem, so any position
     * of 3 or more falls back to a tree fragment.
     */
    override fun getCount(): Int {
        return mNumOfTabs
    }

}
