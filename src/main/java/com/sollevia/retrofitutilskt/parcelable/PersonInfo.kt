/*
 * Response envelope pairing a status flag and message with a PersonInfoDataBean payload, parcelled
 * via PaperParcel's generated CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class PersonInfo(
        val status: Boolean,
        val message: String,
        val data: PersonInfoDataBean
): PaperParcelable
{
    companion object {
        @JvmField val CREATOR = PaperParcelPersonInfo.CREATOR
    }
}
