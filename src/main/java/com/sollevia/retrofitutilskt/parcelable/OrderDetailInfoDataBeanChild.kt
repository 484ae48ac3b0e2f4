package com.sollevia.retrofitutilskt.parcelable

/**
 * @ClassName  OrderDetailInfoDataBeanChild
 * ---|------SEND_POINT_X：订单发货地x轴坐标，SEND_POINT_Y： 订单发货地y轴坐标，
 * ---|------RECEIVE_POINT_X：订单收货地x轴坐标，RECEIVE_POINT_Y： 订单收货地y轴坐标,
 * ---|------WEIGHT:  订单重量
 * ---|------ADD_WEIGHT：单加重了量
 * @Description: 订单详情
 */
data class OrderDetailInfoDataBeanChild constructor(

        val ORDER_ID: String,                          ///订单id
        val ORDERTYPE: String,                         ///是否是连单, 1：主单，0： 子单
        val ORDER_NO: String,                          ///订单编号
        val ORDER_SON_COUNT: String,                   ///子单数量
        val ORDERLEVEL: String,                        ///发单方式
        val SEND_USER: String,                         ///发件人id
        val SEND_NAME: String,                            ///发件人姓名
        val SEND_PHONE: String,                           ///发件人电话
        val SEND_ADDRESS: String,                         ///详细地址
        var SEND_ADDRESS_DETAIL: String? = null,
        val RECEIVE_USER: String,                      ///收货人id
        val RECEIVE_NAME: String,                         ///收货人姓名
        val RECEIVE_PHONE: String,                        ///收货人电话
        val RECEIVE_ADDRESS: String,                      ///收货人地址
        var RECEIVE_ADDRESS_DETAIL: String? = null,
        val GETDAY: String,                            ///收件日期
        val GETTIME: String,                           ///收货时间
        val GOODTYPE: String,                          ///物品类型
        val TYPEVALUE: String,                         ///物品重量或体积(对应的数字)
        val GOODINSURANCE: String,                     ///物品保险  0无 1有
        val SEND_POINT_X: String,                      ///订单开始地址x坐标
        val SEND_POINT_Y: String,                      ///订单开始地址y坐标
        val RECEIVE_POINT_X: String,                   ///订单结束地址x坐标
        val RECEIVE_POINT_Y: String,                      ///订单结束地址y坐标
        val TOTAL_MONEY: String,                       ///订单总费用
        val SURPLUS_MONEY: String,                        ///预计结算运费
        val TRANSPORT_TYPE: String,                      ///预计运输类型
        val EARNEST: String,                              ///已支付预付款
        val TOTAL_DISTANCE: String,                    ///预计距离
        val TOTAL_TIME: String,
        val INTEGRAL_INFO: String,                        ///积分使用情况
        val COUPON_MONEY: String,                      ///优惠券抵消
        val MEMBER_PREFERENCES: String,                ///会员优惠
        val STATE: String,                             ///订单现在状态
        val INVOICE: String,                           ///与INVOICE相关表关联
        val CREATE_TIME: String,                       ///订单创建时间，
        val LAST_MODIFY_ID: String,                    ///最后修改人id
        val LAST_MODIFY_TIME: String,                     ///最后修改时间
        val LIUSHUI: String,                              ///保险流水号
        val REMARK: String,                               ///订单备注
        val PAY_TYPE: String,                             ///支付方式
        val PAY_MONEY: String,                         ///支付金额
        val DLSID: String,                                ///外调对象ID
        val HAVE_GOODINSURANCE: String,                   ///货物是否保险（默认为0：没有保险）
        val MARKUP: String,                            ///保险加价费用
        val ORDER_DISTRICT: String,                    ///订单发单点所属区县
        val ORDER_PROVINCE: String,                    ///订单发单点所属省市
        val CHANNEL: String,
        val SPAY_MONEY: String,
        val PARENT_ORDER_ID: String,
        val WEIGHT: String,///WEIGHT: 订单重量, ADD_WEIGHT：单加重了量
        val ADD_WEIGHT: String,
        var SONLIST: List<OrderChildrenList>? = null,
        var orderDetailList: List<OngoingOrderDetailChild>? = null,
        var orderChargeDetail: List<OrderChargeDetailDataBean>? = null,
        var REWARD: OrderReward? = null,
        val CITY: String,
        val AGENT_ID: String,
        val VIPIMG: String,
        val WEATHER: String,
        val GOODS_DESCRIPTION: String

)
