/*
 * Holds one courier's registration record: name, phone, password, ID number, native place down to
 * county with its administrative code, health-certificate start and end dates split into year,
 * month and day ints, and nullable photo paths. As a PaperParcelable, it is written to and read
 * from an Android Parcel by the PaperParcelPostmanInfo code produced for the @PaperParcel
 * annotation.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * @Description 快递员实体类
 */
@PaperParcel
data class PostmanInfo(
    /**用户姓名*/
    var userName: String,
    /**用户实名注册手机号码*/
    var phoneNumber: String,
    /**用户注册密码*/
    var password: String,
    /**身份证号码*/
    var userIdCard: String,
    /**籍贯返回的是省名*/
    var userPlaceProvince: String,
    /**籍贯返回的是市名*/
    var userPlaceCity: String,
    /**籍贯*/
    var userPlaceCounty: String,
    /**籍贯行政编码*/
    var userPlaceADCode: String,
    /**体检证明开始日期-年*/
    var userHealthBeginYear: Int,
    /**体检证明开始日期-月*/
    var userHealthBeginMonth:Int,
    /**体检证明开始日期-日*/
    var userHealthBeginDay:Int,
    /**体检证明结束日期-年*/
    var userHealthEndYear:Int,
    /**体检证明结束日期-月*/
    var userHealthEndMonth:Int,
    /**体检证明结束日期-日*/
    var userHealthEndDay:Int,
    /**身份证正面地址*/
    var userIdCardPhotoFront: String?,
    /**身份证反面地址*/
    var userIdCardPhotoBack: String?,
    /**本人照片*/
    var userIdCardPhoto: String?,
    /**体检证明图片*/
    var userHealthPhoto: String?,
    /**选择的照片根目录*/
    var userImageRootPath: String?
) : PaperParcelable {
    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<PostmanInfo> = PaperParcelPostmanInfo.CREATOR
    }
}
