/*
 * Order screen with two tabs, each backed by a MyOrderFragment built with the same number as its
 * FragmentPagerInfo (1 and 2). The pager info list feeds a FragmentInfoPagerAdapter, the tab
 * layout follows the view pager, and the page change listener takes no action.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.MenuItem
import com.quarevex.pager.FragmentInfoPagerAdapter
import com.sollevia.retrofitutilskt.parcelable.FragmentPagerInfo
import com.z1539433181.jxe.fragment.MyOrderFragment
import com.z1539433181.jxe.widget.CenteredToolbar
import kotlinx.android.synthetic.main.activity_my_order.*

/**
 * 我的订单页面
 * */
class MyOrderActivity : BaseActivity(){

    private val instance by lazy {
        this@MyOrderActivity
    }
    private val logTag: String = MyOrderActivity::class.java.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_order)
        val toolbar = findViewById<CenteredToolbar>(R.id.toolbar)
        setupToolbar(toolbar, "我的订单")

        // Order matters: tab positions follow insertion order, so the first tab uses number 1 and
        // the second uses number 2.
        val pagerList = ArrayList<FragmentPagerInfo>()
        var myOrderFragment = MyOrderFragment().newInstance(1)
        pagerList.add(FragmentPagerInfo("待续费", 1, myOrderFragment))
        myOrderFragment = MyOrderFragment().newInstance(2)
        pagerList.add(FragmentPagerInfo("已完成", 2, myOrderFragment))
        val pagerAdapter = FragmentInfoPagerAdapter(supportFragmentManager, pagerList)
        viewpager.adapter = pagerAdapter
        tabs.setupWithViewPager(viewpager)
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild them.
        viewpager.offscreenPageLimit = pagerList.size
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int): Unit {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }


    // Home navigates back; all other menu items return false.
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> false
    }
}
