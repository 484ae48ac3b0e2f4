/*
 * Holds one record of eighteen string fields and makes it Parcelable through PaperParcel, whose
 * generated PaperParcelMoban class writes and reads every field.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Moban(
        val START_TIME: String,
        val WEATHER: String,
        val LAST_MODIFY_ID: String,
        val STATE: String,
        val LAST_MODIFY_TIME: String,
        val MODEL: String,
        val ADD3: String,
        val ADD4: String,
        val STARTING_DISTINCE: String,
        val ADD2: String,
        val END_TIME: String,
        val MODELMONEYVIP_ID: String,
        val STARTING_MONEY: String,
        val TYPEID: String,
        val MEMBER_ID: String,
        val CREATE_ID: String,
        val CREATETIME: String,
        val THEBROTHER: String
) : PaperParcelable {

    companion object {
        /**
         * Android looks for a static CREATOR field when rebuilding a parcel, and JvmField exposes
         * this one as a plain Java static field.
         */
        @JvmField val CREATOR = PaperParcelMoban.CREATOR
    }

}
