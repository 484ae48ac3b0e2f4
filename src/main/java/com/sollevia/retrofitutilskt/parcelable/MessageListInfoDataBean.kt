/*
 * Mutable message record whose nine nullable string fields all default to null, so it can be built
 * empty and filled in later.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class MessageListInfoDataBean(
    var ANNOUNCEMENT_ID:String?=null,
    var ORDER_ID:String?=null,
    var SEND_TIME:String?=null,
    var CONFIRM_TIME:String?=null,
    var USER_ID:String?=null,
    var TITLE:String?=null,
    var CONTENT:String?=null,
    var TYPE:String?=null,
    var ANNOUNCEMENT_TYPE:String?=null
):PaperParcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<MessageListInfoDataBean> = PaperParcelMessageListInfoDataBean.CREATOR
    }
}
