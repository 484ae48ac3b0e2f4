/*
 * Settings for one city's job site (zone, URLs, domain parts, status, open flag and XML grouping
 * counts), made Parcelable through PaperParcel-generated code.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * 招聘网的 Bean.
 */
@PaperParcel
data class JobBetterCitySiteDataBean(
        val ZoneId: Int,
        val HomeUrl: String,
        val Domain: String,
        val Status: Int,
        val CityName: String,
        val XmlGroup: Int,
        val XmlFileNum: Int,
        val DomainPrefix: String,
        val IsOpen: Boolean) : PaperParcelable {
    companion object {
        /**
         * A static field is needed because Android looks CREATOR up on the class.
         */
        @JvmField
        val CREATOR = PaperParcelJobBetterCitySiteDataBean.CREATOR
    }
}
