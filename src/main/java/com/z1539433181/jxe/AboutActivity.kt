/*
 * Screen that shows the app's version name under a toolbar with a back arrow. Setup happens once
 * in onCreate, and the arrow is handled in onOptionsItemSelected.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.view.MenuItem

import com.z1539433181.jxe.utils.SystemUtil
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity() {

    private val className = AboutActivity::class.java.simpleName
    private val instance by lazy { this }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        setupToolbar(toolbar, "关于飞鸟跑腿")
        // Fills the placeholder with whatever version name SystemUtil returns for this context.
        tv_version.text = String.format("版本号：%s", SystemUtil.getVersionName(this))
    }
    // Only the toolbar's home (up) arrow is handled here; it acts as back and returns true, and
    // every other item returns false.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var back = false
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                back = true
            }
        }
        return back
    }
}
