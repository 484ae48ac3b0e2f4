/*
 * Describes one reward rule change record; each field is nullable, defaults to null and is
 * mutable, so an instance can start empty and be filled in later.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class RewardRuleListDataBean(
    /**
     * 记录id
     * */
    var MODIFY_ID: String? = null,
    /**
     * 规则id
     * */
    var REWARD_ID: String? = null,
    /**
     * 金额
     * */
    var MONEY: String? = null,
    /**
     * 数量
     * */
    var COUNT: String? = null,
    /**
     * 修改时间
     * */
    var MODIFY_TIME: String? = null,
    var COMM_ID: String? = null
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardRuleListDataBean> = PaperParcelRewardRuleListDataBean.CREATOR
    }
}
