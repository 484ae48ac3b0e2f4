/*
 * Wraps a mutable list of JobType items so the whole list can be put into a Parcel as one object.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobTypesListInfo(val jobTypes: MutableList<JobType>): PaperParcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobTypesListInfo> = PaperParcelJobTypesListInfo.CREATOR
    }
}
