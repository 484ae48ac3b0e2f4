/*
 * Pairs a verification code with its phone number; @PaperParcel drives the generated code that
 * writes and reads both strings.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class VerificationCodeDataBean(
        val CODE: String,
        val PHONE: String
) : PaperParcelable{
    companion object {
        @JvmField val CREATOR = PaperParcelVerificationCodeDataBean.verificationCodeDataBeanCreator
    }
}
