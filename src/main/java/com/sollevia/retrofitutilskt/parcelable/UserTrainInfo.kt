/*
 * Pairs a result string with one UserTrainInfoDataBean payload in pd, both parcelled together by
 * the PaperParcel-generated creator.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserTrainInfo(
        val result: String,
        val pd: UserTrainInfoDataBean
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR= PaperParcelUserTrainInfo.userTrainInfoCreator
    }
}
