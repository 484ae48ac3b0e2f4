/*
 * Holds a result string, a QR code path and an invite code, made Parcelable through the
 * PaperParcel-generated creator.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 *
 * @ClassName:      InviteCodeInfo
 * @Description:     邀请ID和二维码地址
 */
@PaperParcel
data class InviteCodeInfo(
    val result: String,
    val QRCODE_PATH: String,
    val INVITE_CODE: String
) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR = PaperParcelInviteCodeInfo.creator
    }

}
