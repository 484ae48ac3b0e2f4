/*
 * Describes one app version release (code, name, app address, mandatory flag as an Int) and moves
 * through Parcels via generated PaperParcel code.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 版本更新信息
 */
@PaperParcel
data class Varsion(
        val MANDATORY: Int,//是否强制更新
        val VERSION: Int,//版本代码
        val VERSION_NAME: String,//版本名称
        val APPURL: String,//应用地址
        val ID: Int,
        val CREATE_TIME: String,//创建时间
        val TYPE: Int,//APP类型
        val CONTEXT: String) : PaperParcelable{
    companion object {
        /**
         * Exposed as a static field so that Android's Parcel reading can rebuild a Varsion.
         */
        @JvmField val CREATOR = PaperParcelVarsion.versionCreator
    }
}
