/*
 * Carries one training record in which every field is nullable, so a missing value stays null
 * through parcelling and reading back.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserTrainInfoDataBean(
        val START_TIME: String?,
        val END_TIME:   String?,
        val TRAIN_ID:   Int?,
        val PHONE:      String?,
        val ADDRESS:    String?,
        val USER_ID:    String?
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR= PaperParcelUserTrainInfoDataBean.userTrainInfoDataBeanCreator
    }
}
