/*
 * Immutable city site record that can be written to and rebuilt from an Android Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class JobDetailCitySiteDataBean (
        val ZoneId: Int,
        val HomeUrl: String,
        val Domain: String,
        val Status: Int,
        val CityName: String,
        val XmlGroup: Int,
        val XmlFileNum: Int,
        val DomainPrefix: String,
        val IsOpen: Boolean
) : PaperParcelable {
        companion object {
                /**
                 * JvmField exposes CREATOR as a static Java field, which is where Android looks
                 * for it when reading a Parcel.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<JobDetailCitySiteDataBean> = PaperParcelJobDetailCitySiteDataBean.CREATOR
        }
}
