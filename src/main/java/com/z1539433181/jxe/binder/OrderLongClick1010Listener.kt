/*
 * Forwards a long press to the holder's action callback, looked up through getItemActionClick,
 * with action code 1010 and the stored order info.
 */
package com.z1539433181.jxe.binder

import android.view.View
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailInfo

class OrderLongClick1010Listener(
    private val info: OngoingOrderDetailInfo,
    private val holder: OngoingOrderListViewBinder.ViewHolder,
    private val info1: OngoingOrderDetailInfo
) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        OngoingOrderListViewBinder.ViewHolder.getItemActionClick(holder)(
            1010,
            info
        )
        // Returning true consumes the press, so no normal click fires on release.
        return true
    }
}
