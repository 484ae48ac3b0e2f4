/*
 * Feeds a ViewPager from a list of FragmentPagerInfo entries, one page per entry, reading the page
 * count, each title and each fragment from the same list index.
 */
package com.quarevex.pager

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.sollevia.retrofitutilskt.parcelable.FragmentPagerInfo

internal class FragmentInfoPagerAdapter(private val fm: FragmentManager,
                                        private val mFragmentPagerInfo: List<FragmentPagerInfo>) : FragmentPagerAdapter(fm){

    private val tag = FragmentInfoPagerAdapter::class.java.simpleName

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentPagerInfo[position].title
    }

    override fun getCount(): Int {
        return mFragmentPagerInfo.size
    }

    /**
     * Returns the fragment held in the list; a position outside 0 until getCount throws from the
     * list lookup.
     */
    override fun getItem(position: Int): Fragment? {
        return mFragmentPagerInfo[position].fragment
    }
}
