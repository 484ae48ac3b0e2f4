/*
 * Wraps an agreement response: a result string plus the agreement record in pd. It is Parcelable
 * so it can pass between Android components.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * AgreementInfo
 * <p>
 * 服务协议数据类
 */
@PaperParcel
data class AgreementInfo(
        val result: String,
        val pd: AgreementInfoDataBean) : PaperParcelable {

        /**
         * Android reads CREATOR to rebuild instances from a Parcel.
         */
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AgreementInfo> = PaperParcelAgreementInfo.CREATOR
        }
}
