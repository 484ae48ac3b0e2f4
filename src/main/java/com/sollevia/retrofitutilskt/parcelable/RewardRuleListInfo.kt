/*
 * Pairs a result string with a list of reward rule records; the list is parcelled element by
 * element, so RewardRuleListDataBean must stay parcelable.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class RewardRuleListInfo(
    val result: String,
    val rewardList: List<RewardRuleListDataBean>
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardRuleListInfo> = PaperParcelRewardRuleListInfo.CREATOR
    }
}
