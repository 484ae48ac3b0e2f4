/*
 * Carries one cost record as plain strings, so it can travel between Android components as a
 * Parcelable.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class VOERTIMEMONEY2(
        val UNIT: String,//单位
        val LAST_MODIFY_ID: String,//最后一次修改用户id
        val TIME: String, //时间
        val LAST_MODIFY_TIME: String,//最后一次修改时间
        val CREATETIME: String,//创建时间
        val CREATE_ID: String,//创建用户id
        val REMARK:String,//备注
        val TYPE:String,//成本类型
        val TIMESET_ID: String,
        val NAME:String//成本名称
) : PaperParcelable{
    companion object {
        @JvmField val CREATOR = PaperParcelVOERTIMEMONEY2.voertimemoney2Creator
    }
}
