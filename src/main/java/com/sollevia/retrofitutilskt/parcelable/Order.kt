/*
 * Holds one order record as plain strings, plus its child-order list and two optional detail
 * lists, and makes it Parcelable so Android can pass it between components. The @PaperParcel
 * annotation generates PaperParcelOrder, which writes and reads every constructor property, and
 * the companion exposes that class's creator so the platform can rebuild an Order from a Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

/**
 * Every constructor property is carried through the Parcel, so SONLIST, orderDetailList and
 * orderChargeDetail must hold types PaperParcel can write. Because orderDetailList and
 * orderChargeDetail have defaults but sit before CITY, VIPIMG and WEATHER, a caller that omits
 * them must pass the later fields by name. Both are var and part of equals and hashCode, so
 * reassigning them changes an Order's hash while it sits in a set or map.
 */
@PaperParcel
data class Order(val ORDER_ID: String,
                 val ORDERTYPE: String,                //订单类型
                 val ORDER_NO: String,                 //订单编号
                 val ORDER_SON_NO: String,             //子订单编号
                 val ORDERLEVEL: String,               //订单级别
                 val SEND_USER: String,                //发件人ID
                 val SEND_NAME: String,                //发件人姓名
                 val SEND_PHONE: String,               //发件人手机号
                 val SEND_ADDRESS: String,             //发件人地址
                 val RECEIVE_USER: String,             //收件人ID
                 val RECEIVE_NAME: String,             //收件人姓名
                 val RECEIVE_PHONE: String,            //收件人电话
                 val RECEIVE_ADDRESS: String,          //收件人地址
                 val GETDAY: String,                   //下单时间-日期
                 val GETTIME: String,                  //下单时间-时间点
                 val GOODTYPE: String,                 //物品类型
                 val TYPEVALUE: String,                //物品分类
                 val GOODINSURANCE: String,            //保险金
                 val SEND_POINT_X: String,             //发件人X坐标
                 val SEND_POINT_Y: String,             //发件人Y坐标
                 val RECEIVE_POINT_X: String,          //收件人X坐标
                 val RECEIVE_POINT_Y: String,          //收件人Y坐标
                 val TOTAL_MONEY: String,              //总金额
                 val SURPLUS_MONEY: String,            //余额
                 val TOTAL_DISTANCE: String,           //总差公里
                 val TOTAL_TIME: String,               //总时间
                 val INTEGRAL_USED: String,            //使用的积分
                 val INTEGRAL_INFO: String,            //订单积分信息
                 val COUPON_INFO: String,              //优惠卷信息
                 val COUPON_MONEY: String,             //优惠金额
                 val STATE: String,                    //订单状态
                 val INVOICE: String,                  //发票
                 val POSTMAN_ID: String,               //派件人ID/接单人ID
                 val TAKE_PHONE: String,               //取件联系电话
                 val POSTMAN_NAME: String,             //派件人姓名
                 val CREATE_TIME: String,              //创建时间
                 val LAST_MODIFY_ID: String,           //订单最后修改人
                 val LAST_MODIFY_TIME: String,         //订单最后修改时间
                 val LIUSHUI: String,                  //流水
                 val REMARK: String,                   //备注
                 val PAY_MONEY: String,                //付款金额
                 val DLSID: String,                    //所属代理商
                 val SPAY_MONEY: String,               //商户付款金额
                 val PARENT_ORDER_ID: String,       //母订单ID
                 val WEIGHT: String,                  //重量
                 val ADD_WEIGHT: String,            //增重
                 val SONLIST: List<OrderChildrenList>,
                 var orderDetailList: List<OngoingOrderDetailChild>? = null,
                 var orderChargeDetail: List<OrderChargeDetailDataBean>? = null,
                 val CITY: String,
                 val VIPIMG: String,
                 val WEATHER: String
) : PaperParcelable {
        // Android finds the unmarshalling factory through a static field named exactly CREATOR.
        companion object {
                @JvmField val CREATOR = PaperParcelOrder.CREATOR
        }
}
