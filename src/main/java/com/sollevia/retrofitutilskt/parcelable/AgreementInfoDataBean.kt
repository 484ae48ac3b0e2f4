/*
 * Agreement record holding its text in CONTENT, a numeric TYPE and creation and last-modify
 * fields. It is Parcelable so it can travel inside AgreementInfo.pd.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * AgreementInfoDataBean
 * <p>
 * 服务协议数据类
 */
@PaperParcel
data class AgreementInfoDataBean(
        val TERMINAL: String,
        val AGREEMENT_ID: String,
        val LAST_MODIFY_ID: String,
        val LAST_MODIFY_TIME: String,
        val CONTENT: String,
        val CREATE_TIME: String,
        val CREATE_ID: String,
        val TYPE: Int,
        val NAME: String) : PaperParcelable {

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AgreementInfoDataBean> = PaperParcelAgreementInfoDataBean.CREATOR
        }
}
