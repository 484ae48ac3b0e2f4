/*
 * Each guard returns early, with a toast or by starting another screen. Only an order that passes
 * all of them reaches OrderPopup.checkUnfinishedOrder, together with the plate text, which is
 * empty when none was asked for. The rider's phones, working flag and status JSON come from the
 * activity's preference delegates.
 */
package com.z1539433181.jxe.widget

import android.content.Intent
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.parcelable.OrderDetailInfoDataBeanChild
import com.sollevia.retrofitutilskt.parcelable.TodayIncomeInfoDataBean
import com.z1539433181.jxe.MainActivity
import com.z1539433181.jxe.R
import com.z1539433181.jxe.RechargeActivity
import com.z1539433181.jxe.UserTestQuestionsActivity

/**
 * Grab button of the order popup: the same checks as grabbing from the waiting list (own order,
 * at work, exam passed, deposit paid, a plate number for logistics orders), then the popup's
 * unfinished-order check and grab. A countdown popup is a pushed order to grab; one without is an
 * order assigned to the rider, sent as such.
 */
class GrabClickListener(
    private val popup: OrderPopup,
    private val order: OrderDetailInfoDataBeanChild,
    private val activity: MainActivity,
    private val isCountdown: Boolean
) : View.OnClickListener {
    private val phoneNumber: String by activity.preferenceDelegate(activity, "phoneNumber", "")
    private val receivePhoneNumber: String by activity.preferenceDelegate(activity, "receive_phoneNumber", "")
    private val isWorking: Boolean by activity.preferenceDelegate(activity, "isWorking", false)
    private val userStatusInfoStr: String by activity.preferenceDelegate(activity, "userStatusInfoJson", "")

    override fun onClick(v: View?) {
        // Collects the sender's phone, the receiver's phone and each child order's receiver; a
        // null SONLIST adds none.
        val phones = listOf(order.SEND_PHONE, order.RECEIVE_PHONE) + order.SONLIST.orEmpty().map { it.RECEIVE_PHONE }
        // Null or empty order phones are skipped, so they never match the "" default of a rider
        // with no stored number.
        if (phones.any { it != null && it.isNotEmpty() && (it == phoneNumber || it == receivePhoneNumber) }) {
            activity.showToast("不能接取自己的订单")
            return
        }
        if (!isWorking) {
            activity.showToast("收工休息状态下不能抢单")
            return
        }
        // Gson gives null for the empty default, and that skips the exam and deposit checks.
        val status = Gson().fromJson(userStatusInfoStr, TodayIncomeInfoDataBean::class.java)
        if (status != null) {
            if (status.REVIEW_EXAM != "通过") {
                activity.startActivity(Intent(activity, UserTestQuestionsActivity::class.java))
                return
            }
            // Text that is not a number counts as 0. So "100" against "300" opens recharge, while
            // two blank values give 0 < 0 and pass.
            if ((status.PROMISE_MONEY.toDoubleOrNull() ?: 0.0) < (status.promise.toDoubleOrNull() ?: 0.0)) {
                activity.startActivity(Intent(activity, RechargeActivity::class.java))
                return
            }
        }
        if (!order.ORDERTYPE.contains("100202")) {
            grab("")
            return
        }
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_car_number, null)
        val dialog = AlertDialog.Builder(activity).setView(dialogView).create()
        val etCarNumber = dialogView.findViewById<EditText>(R.id.et_carnumber)
        dialogView.findViewById<TextView>(R.id.tv_enter).setOnClickListener {
            // Any non-empty text is accepted as the plate number.
            if (etCarNumber.text.isNotEmpty()) {
                dialog.dismiss()
                grab(etCarNumber.text.toString())
            } else {
                activity.showToast("请输入车牌号")
            }
        }
        // Closing the dialog drops the grab without a message.
        dialogView.findViewById<ImageView>(R.id.dialog_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun grab(carNumber: String) {
        // isCountdown is passed on unchanged; the popup decides from it how to send the order.
        popup.checkUnfinishedOrder(activity, order.ORDER_ID, order.TOTAL_DISTANCE, carNumber, isCountdown)
    }
}
