/*
 * Immutable record of a start address, its detail and a goods type id, parcelled by the generated
 * PaperParcelPd4addr class.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Pd4addr(
        val startAddressDetail: String,
        val goodsTypeId: String,
        val startAddress: String
): PaperParcelable
{
    companion object {
        @JvmField val CREATOR = PaperParcelPd4addr.CREATOR
    }
}
