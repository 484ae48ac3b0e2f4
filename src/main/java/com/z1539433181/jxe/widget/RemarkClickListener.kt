/*
 * The dialog shows the full REMARK under the title 备注, with one button that only closes it. The
 * "无" test is exact, so a remark such as " 无" with a leading space still opens the dialog.
 */
package com.z1539433181.jxe.widget

import android.support.v7.app.AlertDialog
import android.view.View
import com.sollevia.retrofitutilskt.parcelable.OrderDetailInfoDataBeanChild
import com.z1539433181.jxe.MainActivity

/**
 * Shows the whole remark of the order; an empty remark or "无" shows nothing.
 */
class RemarkClickListener(private val order: OrderDetailInfoDataBeanChild, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (order.REMARK != null && order.REMARK.isNotEmpty() && order.REMARK != "无") {
            AlertDialog.Builder(activity).setTitle("备注").setMessage(order.REMARK).setPositiveButton("确定", null).show()
        }
    }
}
