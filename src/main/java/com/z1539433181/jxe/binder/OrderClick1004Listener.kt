/*
 * Forwards a click to the holder's action callback, looked up through getItemActionClick, passing
 * action code 1004 and the order info given at construction.
 */
package com.z1539433181.jxe.binder

import android.view.View
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderDetailInfo

internal class OrderClick1004Listener(
    private val info: OngoingOrderDetailInfo,
    private val holder: OngoingOrderListViewBinder.ViewHolder,
    private val info1: OngoingOrderDetailInfo
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        OngoingOrderListViewBinder.ViewHolder.getItemActionClick(holder)(
            1004,
            info
        )
    }
}
