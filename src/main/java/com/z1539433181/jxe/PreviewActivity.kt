/*
 * Shows the image named by the "image_url" extra in a PhotoView. Only when the "index" extra is
 * exactly 1 does it show a confirm button; with no extra, the default of 0 hides it. The button
 * does no work itself: it posts submitOrderAction on RxBus for whichever subscriber handles that
 * action, then finishes this activity.
 */
package com.z1539433181.jxe

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.bumptech.glide.signature.ObjectKey
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.z1539433181.jxe.application.ImageLoader
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.widget.CenteredToolbar
import com.z1539433181.jxe.widget.photoview.PhotoView

class PreviewActivity : BaseActivity() {

    private val simpleName: String = PreviewActivity::class.java.simpleName
    val instance: PreviewActivity by lazy { this }
    private val imageUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        val toolbar = findViewById<CenteredToolbar>(R.id.toolbar)
        setupToolbar(toolbar, "图片预览")
        val url = intent.getStringExtra("image_url")
        if (intent.getIntExtra("index", 0) != 1) {
            findViewById<TextView>(R.id.btn_action).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.btn_action).text = "确认送达"
            findViewById<TextView>(R.id.btn_action).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_action).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The activity closes right after posting, so whatever the subscriber does
                    // with the action is not shown on this screen.
                    RxBus.getInstance().post(RxBusKeys.submitOrderAction)
                    finish()
                }
            })
        }
        // A time-based signature bypasses the image cache.
        ImageLoader.with(instance).load(url).signature(ObjectKey(System.currentTimeMillis())).into(findViewById<PhotoView>(R.id.preview_image))
    }

    /**
     * Home behaves like back, as on the result screen; unhandled items return false without
     * reaching the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

}
