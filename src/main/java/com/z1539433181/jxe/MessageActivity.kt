/*
 * Builds a tabbed screen of three MessageFragment pages, each created with a different integer
 * argument and wrapped with a tab title and an index in FragmentPagerInfo. The list goes to
 * FragmentInfoPagerAdapter, and the TabLayout is bound to the ViewPager so its tabs follow the
 * adapter's pages. The toolbar's home arrow leaves through onBackPressed.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.MenuItem
import com.quarevex.pager.FragmentInfoPagerAdapter
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.retrofitutilskt.parcelable.FragmentPagerInfo
import com.z1539433181.jxe.fragment.MessageFragment
import kotlinx.android.synthetic.main.activity_message.*

class MessageActivity : BaseActivity() {

    internal val tag = MessageActivity::class.java.simpleName
    internal val instance: MessageActivity by lazy {
        this@MessageActivity
    }

    internal var mAdCode: String  by preferenceDelegate(instance, "adcode", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        setupToolbar(toolbar, "最新消息")

        val fragList = ArrayList<FragmentPagerInfo>()

        val arg1 = MessageFragment().newInstance(3)
        fragList.add(FragmentPagerInfo("平台公告", 1, arg1 as Fragment))

        val arg2 = MessageFragment().newInstance(4)
        fragList.add(FragmentPagerInfo("惩罚通知", 2, arg2 as Fragment))

        val arg3 = MessageFragment().newInstance(5)
        fragList.add(FragmentPagerInfo("系统消息", 3, arg3 as Fragment))


        // The TabLayout builds its tabs from this adapter when it is bound on the next line.
        viewpager.adapter = FragmentInfoPagerAdapter(supportFragmentManager, fragList)
        tabs.setupWithViewPager(viewpager)
        // The limit equals the page count (3), so all three fragments stay alive when another tab
        // is shown and switching tabs does not recreate them.
        viewpager.offscreenPageLimit = fragList.size
        viewpager.addOnPageChangeListener(PageChangeListener())
    }

    // Only the home arrow is handled here and returns true. Any other item returns false, so other
    // handlers can process it.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
            }
        }
        return false
    }

    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageSelected(p0: Int) {

        }

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

        }

        override fun onPageScrollStateChanged(p0: Int) {

        }
    }
}
