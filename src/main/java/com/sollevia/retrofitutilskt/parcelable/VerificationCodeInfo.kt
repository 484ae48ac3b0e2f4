/*
 * Wraps a result string around a nested VerificationCodeDataBean, which is itself PaperParcelable,
 * so parceling this object carries the nested one too.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class VerificationCodeInfo(
        val result: String,
        val pd: VerificationCodeDataBean
) : PaperParcelable{
    companion object {
        @JvmField val CREATOR = PaperParcelVerificationCodeInfo.verificationCodeInfoCreator
    }
}
