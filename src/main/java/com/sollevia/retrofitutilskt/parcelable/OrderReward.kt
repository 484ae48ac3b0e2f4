/*
 * Carries one order's reward record (times, reward amounts, user, state and a goods list) with
 * every field nullable, and makes it Parcelable through PaperParcel-generated code.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Every property here, goodslist included, may be null, so readers must check for null; amounts
 * and times are kept as strings rather than numbers.
 */
@PaperParcel
data class OrderReward(var PICKUPEXPECTTIME: String?,//预取时间
                       var PICK_TIME: String?,//取货时间
                       var SENDREWARDMONEY: String?,//派单金额
                       var USER_ID: String?,
                       var STATE: String?,
                       var PICKUPREWARDMONEY: String?,//取货金额
                       var CANCELTIME: String?,//取消时间
                       var SENDSTARTTIME: String?,//开始派单时间
                       var result: String?,
                       var WARNMONEY: String?,
                       var USERNAME: String?,
                       var POSTMANREWARDPARAM_ID: String?,//派单,取货规则
                       var SENDEXPECTTIME: String?,//预派时间
                       var SENDSTARTDISTANCE: String?,//派多少距离需要开始派单
                       var goodslist: List<Goodslist>?,//货物列表
                       var CREATTIME: String?) : PaperParcelable {
    companion object {
        /**
         * Android reads this static CREATOR field to rebuild an OrderReward from a Parcel.
         */
        @JvmField var CREATOR: Parcelable.Creator<OrderReward> = PaperParcelOrderReward.CREATOR
    }
}
