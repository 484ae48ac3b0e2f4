/*
 * Holds one order's goods-type data, from location and weather through points fields, user, goods
 * list and moban entries, so Android can pass it in a Parcel through PaperParcel-generated code.
 */
package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * The annotation makes PaperParcel generate the PaperParcelOrderGoodsTypeListInfoDataBean class
 * that the companion below reads its creator from.
 */
@PaperParcel
data class OrderGoodsTypeListInfoDataBean(
        val PROVICE: String,//省份
        val WEATHER: String, //天气
        val DLSID: String, //dlsid
        val MEMBERORDER: String, //是否是会员?
        val order_son_id: String, //子订单id
        val typeValueLimit: TypeValueLimit, //积分限制信息
        val USER_ID: String, //userId
        var list: MutableList<OrderGoodsTypeListInfoChild>, //商品信息列表
        val order_son_no: String, //子订单no
        val INTEGRAL_KD: String, //快递积分
        val SONG: MutableList<String>, //赠送的积分
        val CITY: String, //城市
        val ORDER_ID: String, //订单id
        val INTEGRAL_TCP: String, //统筹平
        val INTEGRAL_WL: String, //邮费
        val USER_TYPE: String, //用户类型?
        val TYPEID: String, //类型Id
        val CREATE_ID: String, //创建的id
        val EXCHANGE: String, //兑换的积分?
        val user: User, //用户信息
        val moban: MutableList<Moban>
) : PaperParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderGoodsTypeListInfoDataBean> = PaperParcelOrderGoodsTypeListInfoDataBean.CREATOR // 这里的代码生成的
    }
}
