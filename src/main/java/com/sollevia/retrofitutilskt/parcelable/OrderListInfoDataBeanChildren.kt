package com.sollevia.retrofitutilskt.parcelable

import android.os.Parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Field names and their order in the primary constructor define what PaperParcel writes to and
 * reads from a Parcel. Every property is nullable with a default, so Kotlin also generates a
 * no-argument constructor. Parcelling SONLIST requires OrderChildrenList to be parcelable as well.
 */
@PaperParcel
data class OrderListInfoDataBeanChildren (
        var ADD_WEIGHT:String? = null,  //是否预约时间
        var AGENT_ID:String? = null,  //区域代理ID
        var PAY_TYPE:String? = null,  //支付方式
        var MEMBER_PREFERENCES:Float? = 0f,  //可享受专享价格
        var LAST_MODIFY_ID:String? = null,  //最后修改用户ID
        var SEND_NAME:String? = null,  //发货人
        var RECEIVE_PHONE:String? = null,  //收货人手机
        var SURPLUS_MONEY:String? = null,  //可抵用超人币
        var INTEGRAL_INFO:Int? = 0,  //超人币
        var CREATE_TIME:String? = null,  //下单时间
        var WEIGHT:String? = null,  //货品重量
        var LIUSHUI:String? = null,  //流水号
        var TYPEVALUE:String? = null,  //订单级别
        var TRANSPORT_TYPE:String? = null,  //常规配送
        var SEND_ADDRESS:String? = null,  //发货地址
        var SEND_ADDRESS_DETAIL:String? = null,  //发货地址详细
        var RECEIVE_USER:String? = null,  //收件人
        var ORDERTYPE:String? = null,  //OrderType  1 同城  2 墨卡托 3长途 4海外
        var ORDER_SON_COUNT:Int? = 0,  //OrderSonCount
        var TOTAL_TIME:String? = null,  //预估时间
        var TOTAL_DISTANCE:String? = null,  //总距离
        var INVOICE:String? = null,  //IF 否 String 是否要发票
        var GOODINSURANCE:String? = null,  //保价费
        var EARNEST:String? = null,  //Earnest 保证金
        var PAY_MONEY:String? = null,  //PayMoney 运费
        var CHANNEL:String? = null,  //CHANNEL
        var MARKUP:String? = null,  //MarkUp
        var COUPON_MONEY:Float? = 0f,  //CouponMoney 优惠金额
        var GOODTYPE:String? = null,  //goodtype
        var RECEIVE_POINT_Y:String? = null,  //收货地址坐标纬度
        var DLSID:String? = null,  //代理ID
        var ORDERLEVEL:String? = null,  //OrderLevel
        var RECEIVE_POINT_X:String? = null,  //收货地址坐标经度
        var STATE:String? = null,  //OrderState 订单状态
        var ORDER_NO:String? = null,  //订单编号
        var FIRST_MEMBER_PREFERENCES:Float? = 0f,  //基础专享价格
        var HAVE_GOODINSURANCE:String? = null,  //HaveGoodInsurance
        var SEND_USER:String? = null,  //发件人
        var SPAY_MONEY:Float? = 0f,  //SPayMoney
        var ORDER_PROVINCE:String? = null,  //Shengshi
        var SEND_POINT_Y:String? = null,  //发货地址坐标纬度
        var SEND_POINT_X:String? = null,  //发货地址坐标经度
        var RECEIVE_ADDRESS:String? = null,  //收货地址
        var RECEIVE_ADDRESS_DETAIL:String? = null,  //收货地址详细
        var GETTIME:String? = null,  //预约取货时间
        var REMARK:String? = null,  //订单备注
        var PARENT_ORDER_ID:String? = null,  //父类订单ID
        var WEATHER:String? = null,  //WEATHER
        var GOODINSURANCE_MEMBER_PREFERENCES:Float? = 0f,
        var RECEIVE_NAME:String? = null,  //收件人
        var TOTAL_MONEY:String? = null,  //总金额
        var LAST_MODIFY_TIME:String? = null,  //最后修改时间
        var CITY:String? = null,  //所属城市名称
        var VIPIMG:String? = null,  //VipImg
        var ORDER_ID:String? = null,  //OrderID 订单ID
        var ORDER_DISTRICT:String? = null,  //Address1
        var SEND_PHONE:String? = null,  //发货人电话
        var GETDAY:String? = null,  //预约取货日期
        var SONLIST:List<OrderChildrenList>? = null,
        var COUPON_INFO:String? = null,  //COUPON_INFO
        var SORT_DISTANCE:Float? = 0f,  //SORT_DISTANCE
        var GOODS_DESCRIPTION: String? = null  //货品说明
): PaperParcelable{
    // Android looks up a static field named CREATOR when unmarshalling. @JvmField exposes it as a
    // real static field rather than a companion getter, and without it reading this object back
    // from a Parcel fails at runtime.
    companion object {
        /**
         * The generated class name follows this class's name, so renaming the class also changes
         * this reference.
         */
        @JvmField var CREATOR: Parcelable.Creator<OrderListInfoDataBeanChildren> = PaperParcelOrderListInfoDataBeanChildren.CREATOR
    }
}
