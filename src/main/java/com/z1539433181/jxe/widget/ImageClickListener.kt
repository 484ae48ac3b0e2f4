/*
 * Starts PreviewActivity with the order's VIPIMG under the "image_url" extra, which the preview
 * must read by that key; the clicked view is not used.
 */
package com.z1539433181.jxe.widget

import android.content.Intent
import android.view.View
import com.sollevia.retrofitutilskt.parcelable.OrderDetailInfoDataBeanChild
import com.z1539433181.jxe.MainActivity
import com.z1539433181.jxe.PreviewActivity

/**
 * Opens the order's picture full screen.
 */
class ImageClickListener(private val activity: MainActivity, private val order: OrderDetailInfoDataBeanChild) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, PreviewActivity::class.java).putExtra("image_url", order.VIPIMG))
    }
}
