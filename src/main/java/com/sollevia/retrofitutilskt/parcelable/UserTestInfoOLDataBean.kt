/*
 * Holds a list of UserTestQuestions with a device id as one parcelable value, nested in
 * UserTestInfoOL.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class UserTestInfoOLDataBean(
        val list: List<UserTestQuestions>,
        val DEVICE_ID: String
) : PaperParcelable {
	companion object {
        /**
         * Generated creator rebuilds the list and id.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserTestInfoOLDataBean> = PaperParcelUserTestInfoOLDataBean.CREATOR
    }
}
