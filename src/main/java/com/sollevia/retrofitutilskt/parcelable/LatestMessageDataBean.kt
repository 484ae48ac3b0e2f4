/*
 * Holds one message record, with all eight fields kept as strings, as a Parcelable value.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel //添加@PaperParcel后，rebuild project后，会自动生成PaperParcelLatestMessageDataBean类
data class LatestMessageDataBean(val ANNOUNCEMENT_ID: String,
                                 val ORDER_ID: String,
                                 val SEND_TIME: String,
                                 val USER_ID: String,
                                 val TITLE: String,
                                 val CONTENT: String,
                                 val TYPE: String,
                                 val ANNOUNCEMENT_TYPE: String) : PaperParcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestMessageDataBean> = PaperParcelLatestMessageDataBean.CREATOR
    }
}
