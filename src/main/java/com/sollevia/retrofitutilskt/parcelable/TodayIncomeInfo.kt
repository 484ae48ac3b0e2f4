/*
 * Parcelable wrapper that pairs a result string with the TodayIncomeInfoDataBean held in pd.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class TodayIncomeInfo(
    val result: String,
    val pd: TodayIncomeInfoDataBean
) : PaperParcelable {
    /**
     * Reuses the CREATOR that PaperParcel builds from this class's constructor fields.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayIncomeInfo> = PaperParcelTodayIncomeInfo.CREATOR
    }
}
