/*
 * Supplies the two pages of a ViewPager. Position 0 is a HomeFragment and position 1 is a
 * MyFragment, each built through newInstance with its position. Page titles are simply "Page "
 * followed by the position number.
 */
package com.z1539433181.jxe.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup
import com.z1539433181.jxe.fragment.HomeFragment
import com.z1539433181.jxe.fragment.MyFragment

class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val pageCount = 2

    override fun getPageTitle(position: Int): CharSequence {
        // Generate title based on item position
        return "Page " + position
    }


    override fun getCount(): Int {
        return pageCount
    }

    /**
     * Any position other than 0 or 1 yields null. getCount limits the pager to those two
     * positions.
     */
    override fun getItem(position: Int): Fragment? {
        var frag: Fragment? = null
        when (position) {
            0 -> frag = HomeFragment().newInstance(position)
            1 -> frag = MyFragment().newInstance(position)
        }
        return frag
    }

    /**
     * Delegates unchanged, so FragmentPagerAdapter keeps its handling of fragments it has already
     * added.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
