/*
 * Describes a courier client's HTTP backend as a Retrofit interface: each method maps to one
 * relative endpoint path, and its arguments become form fields or URL query parameters. Each
 * response comes back as an RxJava Observable of one typed result class. Control runs from the
 * caller through Retrofit, which builds the request from the annotations alone, to a converter
 * that decodes the reply into the declared type. The only shared state is the base URL held in the
 * companion object. The interface itself enforces no order between calls.
 */
package com.sollevia.retrofitutilskt

import com.sollevia.retrofitutilskt.parcelable.AgreementInfo
import com.sollevia.retrofitutilskt.parcelable.AlipayOrderInfo
import com.sollevia.retrofitutilskt.parcelable.AppVersionInfo
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.CurrentOrderStatus
import com.sollevia.retrofitutilskt.parcelable.FAQListInfo
import com.sollevia.retrofitutilskt.parcelable.GoodTypeChildList
import com.sollevia.retrofitutilskt.parcelable.HotSpotOrderListInfo
import com.sollevia.retrofitutilskt.parcelable.InviteCodeInfo
import com.sollevia.retrofitutilskt.parcelable.InviteListInfo
import com.sollevia.retrofitutilskt.parcelable.InviteRewardListInfo
import com.sollevia.retrofitutilskt.parcelable.MessageListInfo
import com.sollevia.retrofitutilskt.parcelable.MyOrderInfo
import com.sollevia.retrofitutilskt.parcelable.OngoingOrderListInfo
import com.sollevia.retrofitutilskt.parcelable.OrderDetailInfo
import com.sollevia.retrofitutilskt.parcelable.OrderExceptionInfo
import com.sollevia.retrofitutilskt.parcelable.OrderGoodsTypeListInfo
import com.sollevia.retrofitutilskt.parcelable.OrderGoodsTypeMoneyInfo
import com.sollevia.retrofitutilskt.parcelable.OrderImageInfo
import com.sollevia.retrofitutilskt.parcelable.OrderListInfo
import com.sollevia.retrofitutilskt.parcelable.OrderStatusInfo
import com.sollevia.retrofitutilskt.parcelable.OrderTimeOutInfo
import com.sollevia.retrofitutilskt.parcelable.OrderTimeOutInfo2
import com.sollevia.retrofitutilskt.parcelable.OrderWeightInfo
import com.sollevia.retrofitutilskt.parcelable.RewardRuleListInfo
import com.sollevia.retrofitutilskt.parcelable.ServerTimeInfo
import com.sollevia.retrofitutilskt.parcelable.ServicePhoneInfo
import com.sollevia.retrofitutilskt.parcelable.SonOrderDetailInfo
import com.sollevia.retrofitutilskt.parcelable.TodayIncomeInfo
import com.sollevia.retrofitutilskt.parcelable.UploadUserLocationResultInfo
import com.sollevia.retrofitutilskt.parcelable.UserBalanceInfo
import com.sollevia.retrofitutilskt.parcelable.UserBankCardInfo
import com.sollevia.retrofitutilskt.parcelable.UserDepositListInfo
import com.sollevia.retrofitutilskt.parcelable.UserInfo
import com.sollevia.retrofitutilskt.parcelable.UserTestInfoOL
import com.sollevia.retrofitutilskt.parcelable.UserTrainInfo
import com.sollevia.retrofitutilskt.parcelable.UserWithdrawInfo
import com.sollevia.retrofitutilskt.parcelable.UserWorkingInfo
import com.sollevia.retrofitutilskt.parcelable.VerificationCodeInfo
import com.sollevia.retrofitutilskt.parcelable.WaitingOrdersCountInfo

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * Naming the companion BaseUrl lets Kotlin call ApiService.getUrl() directly, while Java code
     * has to call ApiService.BaseUrl.getUrl().
     */
    companion object BaseUrl {
        private var url = "http://service.example/"
        // The server root is a setting: the system property courier.baseUrl, when set, replaces it.
        fun getUrl(): String = System.getProperty("courier.baseUrl", url)
    }

    /**
     * The phone travels in the form-encoded request body under PHONE, not in the URL.
     */
    @FormUrlEncoded
    @POST("apppostman/appSendChangePasswordCode")
    fun sendChangePasswordCode(@Field("PHONE") phone: String): Observable<VerificationCodeInfo>

    @GET("apppostman/postmanInviteCode")
    fun getInviteCode(): Observable<InviteCodeInfo>

    @GET("apppostman/postmanDevelop")
    fun getInviteList(): Observable<InviteListInfo>

    @FormUrlEncoded
    @POST("appuser/appAgreement")
    fun getAgreement(@Field("TERMINAL") terminal: String): Observable<AgreementInfo>

    /**
     * When postmanId is null, Retrofit leaves POSTMAN_ID out of the query entirely. The
     * coordinates are plain strings, so their number format is whatever the caller produced.
     */
    @GET("appOrder/appSaveUserFootPrint")
    fun saveFootPrint(
        @Query("POINT_X") pointX: String,
        @Query("POINT_Y") pointY: String,
        @Query("DISTRICT") district: String,
        @Query("POSTMAN_ID") postmanId: String?): Observable<UploadUserLocationResultInfo>

    /**
     * The Int page is sent through toString(), so page 2 becomes PAGE=2.
     */
    @GET("apppostman/appGetBalanceList")
    fun getBalanceList(@Query("PAGE") page: Int): Observable<UserDepositListInfo>

    @GET("appOrder/appPostGetTypeValue")
    fun getGoodsTypeValue(@Query("TYPE") type: String, @Query("CREATE_ID") createId: String): Observable<OrderGoodsTypeMoneyInfo>

    /**
     * Keys are sent exactly as written, including the lower-case pageCount among the upper-case
     * ones. sendTime defaults to null, so SEND_TIME is omitted unless a value is passed.
     */
    @GET("appannouncement/getAnnouncementByType")
    fun getMessageList(
        @Query("TYPE") type: String,
        @Query("ANNOUNCEMENT_TYPE") announcementType: String,
        @Query("PAGE_SIZE") pageSize: String,
        @Query("pageCount") pageCount: String,
        @Query("DISTRICT") district: String,
        @Query("SEND_TIME") sendTime: String? = null): Observable<MessageListInfo>

    @FormUrlEncoded
    @POST("appOrderfrom/appFindGoodsValue")
    fun findGoodsValue(
        @Field("GOODSTYPE_ID") goodsTypeId: String,
        @Field("GOODS_NAME") goodsName: String,
        @Field("DISTRICT") district: String): Observable<GoodTypeChildList>

    /**
     * Kotlin callers can leave out type and get TYPE=2. Java callers do not see Kotlin default
     * arguments and must pass both values.
     */
    @FormUrlEncoded
    @POST("appregion/findVersion")
    fun checkAppVersion(@Field("VERSION") version: String, @Field("TYPE") type: String = "2"): Observable<AppVersionInfo>

    /**
     * This method, getOngoingOrders and getFinishedOrders share the same DEVICE_ID plus PAGE form.
     * The unpaid and finished lists decode into MyOrderInfo, while the ongoing list uses its own
     * OngoingOrderListInfo.
     */
    @FormUrlEncoded
    @POST("appOrder/appGetPostmanOrderNoPayment")
    fun getUnpaidOrders(@Field("DEVICE_ID") deviceId: String, @Field("PAGE") page: Int): Observable<MyOrderInfo>

    @FormUrlEncoded
    @POST("appOrder/appGetPostmanOrderUnderway")
    fun getOngoingOrders(@Field("DEVICE_ID") deviceId: String, @Field("PAGE") page: Int): Observable<OngoingOrderListInfo>

    @FormUrlEncoded
    @POST("appOrder/appGetPostmanOrderComplete")
    fun getFinishedOrders(@Field("DEVICE_ID") deviceId: String, @Field("PAGE") page: Int): Observable<MyOrderInfo>

    /**
     * Takes thirteen non-null form fields in a fixed positional order, and many of them are
     * adjacent Strings. Named arguments at the call site keep, for example, the two health-card
     * times or the four image fields from being swapped without a compile error.
     */
    @FormUrlEncoded
    @POST("apppostman/postmanRegister")
    fun register(
        @Field("REALNAME") realName: String,
        @Field("PHONE") phone: String,
        @Field("PASSWORD") password: String,
        @Field("IDCARD_NUMBER") idCardNumber: String,
        @Field("TAKE_PHONE") takePhone: String,
        @Field("DISTRICT") district: String,
        @Field("CITY") city: String,
        @Field("HEALTH_CARD_STARTTIME") healthCardStartTime: String,
        @Field("HEALTH_CARD_ENDTIME") healthCardEndTime: String,
        @Field("IMG_IDCARD_FRONT") imgIdcardFront: String,
        @Field("IMG_IDCARD_BACK") imgIdcardBack: String,
        @Field("IMG_HOLD_IDCARD") imgHoldIdcard: String,
        @Field("IMG_HEALTH_CARD") imgHealthCard: String): Observable<UserInfo>

    @FormUrlEncoded
    @POST("apppostman/testPhone")
    fun testPhone(@Field("PHONE") phone: String): Observable<UserInfo>

    /**
     * Unlike resetPassword, this call and changePhone are the only ones here that send a CODE
     * field alongside the phone.
     */
    @FormUrlEncoded
    @POST("apppostman/postmanResetPasswordTestPhone")
    fun resetPasswordTestPhone(
        @Field("CODE") code: String,
        @Field("PHONE") phone: String): Observable<VerificationCodeInfo>

    /**
     * Sends only PHONE and PASSWORD, with no code field. Like the other credential calls, it
     * carries them in the form body.
     */
    @FormUrlEncoded
    @POST("apppostman/postmanResetPassword")
    fun resetPassword(@Field("PHONE") phone: String, @Field("PASSWORD") password: String): Observable<UserInfo>

    @FormUrlEncoded
    @POST("apppostman/postmanChangePhone")
    fun changePhone(@Field("CODE") code: String, @Field("PHONE") phone: String): Observable<UserInfo>

    @FormUrlEncoded
    @POST("appmember/memberServicePhone")
    fun getServicePhone(@Field("DISTRICT") district: String): Observable<ServicePhoneInfo>

    /**
     * The wire key is ISSURE and the path is changeIssure, spelled as shown. Correcting either
     * string would send a different key or path to the server.
     */
    @FormUrlEncoded
    @POST("apppostman/changeIssure")
    fun changeIssue(@Field("ISSURE") issue: String): Observable<CommonResultInfo>

    @POST("pay/unifiedorder")
    fun createUnifiedOrder(@Body orderBody: String): Observable<String>

    @GET("apppostman/queryTrainInfo")
    fun getTrainInfo(): Observable<UserTrainInfo>

    /**
     * The Boolean is sent through toString(), giving ISASSIGNORDER=false by default or
     * ISASSIGNORDER=true.
     */
    @GET("appOrder/evenIfOrderNum")
    fun checkUserOrdering(
        @Query("ORDER_ID") orderId: String,
        @Query("DEVICE_ID") deviceId: String,
        @Query("ISASSIGNORDER") isAssignOrder: Boolean = false): Observable<CommonResultInfo>

    @GET("appOrder/payLog")
    fun logPayment(
        @Query("ORDER_ID") orderId: String,
        @Query("COUNT") count: String,
        @Query("TYPE") type: String): Observable<CommonResultInfo>

    @GET("appOrder2/getLastOrderDetailState")
    fun getLastOrderState(@Query("ORDER_ID") orderId: String): Observable<CurrentOrderStatus>

    @GET("appOrder/appGetOrderExceptionByOrderID")
    fun getOrderException(@Query("ORDER_ID") orderId: String): Observable<OrderExceptionInfo>

    /**
     * The keys PROVICE, order_son_id and order_son_no are sent exactly as spelled here, mixing
     * cases.
     */
    @GET("appOrder/appPostManToSaveOrder")
    fun prepareOrderSave(
        @Query("TYPEID") typeId: String,
        @Query("PROVICE") province: String,
        @Query("CITY") city: String,
        @Query("DISTRICT") district: String,
        @Query("order_son_id") orderSonId: String,
        @Query("order_son_no") orderSonNo: String): Observable<OrderGoodsTypeListInfo>

    @GET("appOrder/getServerCurrentTime")
    fun getServerTime(): Observable<ServerTimeInfo>

    // 获取配送时间
    @GET("appOrder/appGetOverTime")
    fun getOverTime(
        @Query("DISTRICT") district: String,
        @Query("CITY") city: String,
        @Query("MODEL") model: String): Observable<OrderTimeOutInfo2>

    @GET("apppostman/postmanInit")
    fun getTodayIncome(): Observable<TodayIncomeInfo>

    /**
     * signIn and signOut have the same shape, a GET with DEVICE_ID, and both decode into
     * UserWorkingInfo.
     */
    @GET("apppostman/postmanSignIn")
    fun signIn(@Query("DEVICE_ID") deviceId: String): Observable<UserWorkingInfo>

    @GET("appquestionanswer/getQuestionAnswer")
    fun getFaqList(@Query("QUESTIONTYPE") questionType: String): Observable<FAQListInfo>

    /**
     * Differs from bindBankCard only by the extra BANKCARD_ID key, which names the card being
     * changed. All values travel in the query string.
     */
    @GET("apppostman/postmanEditBankCardInfo")
    fun editBankCard(
        @Query("BANKCARD_ID") bankCardId: String,
        @Query("BANKNAME") bankName: String,
        @Query("OPENBANK") openBank: String,
        @Query("BANKCARD") bankCard: String,
        @Query("REALNAME") realName: String): Observable<CommonResultInfo>

    /**
     * MONEY is a Float sent through Float.toString(). For example, 12.5f becomes MONEY=12.5, but
     * 1.0E7f becomes MONEY=1.0E7 in exponent form, and a value such as 0.1f carries float rounding
     * into whatever the server parses.
     */
    @GET("appuser/userSendMoney")
    fun sendUserMoney(
        @Query("MONEY") money: Float,
        @Query("BANKCARD_ID") bankCardId: String): Observable<CommonResultInfo>

    @GET("appuser/userRequestMoney")
    fun requestWithdraw(): Observable<UserWithdrawInfo>

    /**
     * Shares the UserTestInfoOL result type with getPostmanReview, so both decode the same shape.
     */
    @GET("appuser/appUserTestOL")
    fun getUserTestOnline(@Query("DEVICE_ID") deviceId: String): Observable<UserTestInfoOL>

    @GET("appOrder/appGetOrderDetailIMG")
    fun getOrderImages(
        @Query("ORDER_ID") orderId: String,
        @Query("STATE") state: String): Observable<OrderImageInfo>

    @GET("appuser/appPostmanReview")
    fun getPostmanReview(@Query("REVIEW_EXAM") reviewExam: String): Observable<UserTestInfoOL>

    /**
     * REMARK is nullable here, so a null remark drops the key. In updateOrderStatus it is
     * non-null, so an empty string still sends REMARK= with no value.
     */
    @GET("appOrder/appSaveDetail")
    fun saveOrderDetail(
        @Query("ORDER_ID") orderId: String,
        @Query("STATE") state: String,
        @Query("REMARK") remark: String?,
        @Query("IMG1") img1: String,
        @Query("VIP") vip: String): Observable<CommonResultInfo>

    @GET("appOrder/appOrderHoldRob")
    fun getHoldRobOrders(
        @Query("DEVICE_ID") deviceId: String,
        @Query("CITY") city: String,
        @Query("DISTRICT") district: String): Observable<OrderListInfo>

    /**
     * Either optional value may be null, and a null one is simply left out. For example, addWeight
     * "2" with overTime null sends only ORDER_ID and ADD_WEIGHT, and both null sends ORDER_ID
     * alone.
     */
    @GET("appOrder/appSaveOrderForTimeWeight")
    fun saveOrderTimeWeight(
        @Query("ORDER_ID") orderId: String,
        @Query("ADD_WEIGHT") addWeight: String?,
        @Query("OVER_TIME") overTime: String?): Observable<OrderTimeOutInfo>

    @GET("apppostman/postmanSignOut")
    fun signOut(@Query("DEVICE_ID") deviceId: String): Observable<UserWorkingInfo>

    @GET("appOrder/appSaveOrderDetail")
    fun updateOrderStatus(
        @Query("ORDER_ID") orderId: String,
        @Query("STATE") state: String,
        @Query("REMARK") remark: String): Observable<OrderStatusInfo>

    /**
     * Decodes into OrderTimeOutInfo, as saveOrderTimeWeight does, whereas getOverTime uses
     * OrderTimeOutInfo2. The two result types are not interchangeable.
     */
    @GET("appOrder/appGetPostManOverTime")
    fun getPostmanOverTime(): Observable<OrderTimeOutInfo>

    /**
     * The page is a String here, while other paged calls take Int, so the caller formats it.
     */
    @GET("appOrder/appGetCompleteOrderList")
    fun getHotSpotOrders(
        @Query("PAGE") page: String,
        @Query("POINT_X") pointX: String,
        @Query("POINT_Y") pointY: String): Observable<HotSpotOrderListInfo>

    /**
     * Calls the appOrderHoldRobCount path and decodes a WaitingOrdersCountInfo. A null city,
     * district or postmanId drops that key. APPTYPE defaults to 2, the same default receiveOrder
     * uses.
     */
    @GET("appOrder/appOrderHoldRobCount")
    fun getWaitingOrderList(
        @Query("CITY") city: String?,
        @Query("DISTRICT") district: String?,
        @Query("VERSIONCODE") versionCode: String,
        @Query("POSTMAN_ID") postmanId: String?,
        @Query("APPTYPE") appType: String = "2"): Observable<WaitingOrdersCountInfo>

    /**
     * Five required String keys, all sent in the query string.
     */
    @GET("appOrder/appMemberoverWeight")
    fun getMemberOverWeight(
        @Query("DISTRICT") district: String,
        @Query("CITY") city: String,
        @Query("VIP") vip: String,
        @Query("USER_TYPE") userType: String,
        @Query("TYPEID") typeId: String): Observable<OrderWeightInfo>


    @GET("appuser/queryInvReward")
    fun getRewardRules(@Query("DISTRICT") district: String): Observable<RewardRuleListInfo>

    /**
     * Sends only ORDER_ID and STATE to appEditOrderPostMan, while updateOrderStatus also sends a
     * REMARK and uses a different path and result type.
     */
    @GET("appOrder/appEditOrderPostMan")
    fun editOrderState(
        @Query("ORDER_ID") orderId: String,
        @Query("STATE") state: String): Observable<CommonResultInfo>

    /**
     * Sends VERSIONCODE and APPTYPE, with APPTYPE defaulting to 2, as getWaitingOrderList does.
     * pushRobOrder sends only the first two keys.
     */
    @GET("appOrder/appRobOrder")
    fun receiveOrder(
        @Query("ORDER_ID") orderId: String,
        @Query("TOTAL_QUDISTANCE") totalQudistance: String,
        @Query("CARNUMBER") carNumber: String,
        @Query("VERSIONCODE") versionCode: String,
        @Query("APPTYPE") appType: String = "2"): Observable<CommonResultInfo>

    @GET("appOrder/appPushRobOrder")
    fun pushRobOrder(@Query("ORDER_ID") orderId: String, @Query("TOTAL_QUDISTANCE") totalQudistance: String): Observable<CommonResultInfo>

    // 子单信息
    @GET("appOrder/appEidtVipSonOrder")
    fun getSonOrderDetail(@Query("order_son_id") orderSonId: String): Observable<SonOrderDetailInfo>

    // 跑男确认服务
    @GET("appOrder/confirmService")
    fun confirmService(
        @Query("ORDER_ID") orderId: String,
        @Query("STATE") state: String,
        @Query("RECEIVE_CODE") receiveCode: String,
        @Query("IMG1") img1: String,
        @Query("IMG2") img2: String,
        @Query("IMG3") img3: String): Observable<CommonResultInfo>

    @GET("appOrder/appPushOrder")
    fun pushOrder(@Query("ORDER_ID") orderId: String): Observable<CommonResultInfo>

    /**
     * All eight values are required non-null Strings, so an unknown value has to be passed as a
     * string such as an empty one.
     */
    @GET("appOrder/appSendOrderException")
    fun sendOrderException(
        @Query("ORDER_ID") orderId: String,
        @Query("CAUSE") cause: String,
        @Query("ORDERTYPE") orderType: String,
        @Query("PAY_MONEY") payMoney: String,
        @Query("GOODINSURANCE") goodInsurance: String,
        @Query("USER_ID") userId: String,
        @Query("ORDER_STATE") orderState: String,
        @Query("REMARK") remark: String): Observable<CommonResultInfo>

    @GET("apppostman/postmanGetBankCardInfo")
    fun getBankCardInfo(): Observable<UserBankCardInfo>

    /**
     * Looks up one order by ORDER_ID together with the DEVICE_ID, and decodes it into
     * OrderDetailInfo.
     */
    @GET("appOrder/appPostGetOrderByID")
    fun getOrderById(
        @Query("ORDER_ID") orderId: String,
        @Query("DEVICE_ID") deviceId: String): Observable<OrderDetailInfo>

    /**
     * MONEY is a String here, unlike the Float in sendUserMoney, so the caller fixes its exact
     * text.
     */
    @GET("appOrder/postmanBalanceChange")
    fun changeBalance(
        @Query("ORDER_NO") orderNo: String,
        @Query("MONEY") money: String,
        @Query("TYPE") type: String): Observable<CommonResultInfo>

    @GET("apppostman/editRegId")
    fun updateRegistrationId(@Query("REGISTRATION_ID") registrationId: String): Observable<CommonResultInfo>

    /**
     * Decodes into CommonResultInfo rather than MessageListInfo, even though it reads from the
     * announcement endpoints.
     */
    @GET("appannouncement/getAnnouncement")
    fun getAnnouncement(
        @Query("ANNOUNCEMENT_ID") announcementId: String,
        @Query("TYPE") type: String): Observable<CommonResultInfo>

    //获取阿里支付信息
    @GET("apppay/getAliOrderInfo")
    fun getAlipayOrderInfo(
        @Query("TOTAL_AMOUNT") totalAmount: String,
        @Query("SUBJECT") subject: String): Observable<AlipayOrderInfo>

    // 获取运费提成
    @GET("appOrder2/appGetCommissionratioRecord")
    fun getCommissionRecords(): Observable<InviteRewardListInfo>

    // 获取用户余额信息
    @GET("appOrder/appGetUserPayLogPost")
    fun getBalanceLog(
        @Query("FROM_TIME") fromTime: String,
        @Query("END_TIME") endTime: String,
        @Query("PAGE") page: Int,
        @Query("PAGE_SIZE") pageSize: Int): Observable<UserBalanceInfo>

    /**
     * Takes forty-two positional String keys in the query string. Retrofit percent-encodes each
     * value, so a JSON string in detailJSON arrives encoded, with { sent as %7B. Key casing is
     * mixed and must stay as written. Because every parameter is a String, two swapped arguments
     * still compile, so named arguments are the practical guard.
     */
    @GET("appOrder/appSaveVIPOrder")
    fun saveVipOrder(
        @Query("ORDER_ID") orderId: String,
        @Query("ORDERTYPE") orderType: String,
        @Query("ORDER_NO") orderNo: String,
        @Query("detailJSON") detailJson: String,
        @Query("ORDERLEVEL") orderLevel: String,
        @Query("MEMBER_ID") memberId: String,
        @Query("RECEIVE_NAME") receiveName: String,
        @Query("RECEIVE_PHONE") receivePhone: String,
        @Query("RECEIVE_ADDRESS") receiveAddress: String,
        @Query("startAddress") startAddress: String,
        @Query("startAddressDetail") startAddressDetail: String,
        @Query("goodsTypeId") goodsTypeId: String,
        @Query("GETTIME") getTime: String,
        @Query("GOODTYPE") goodType: String,
        @Query("TYPEVALUE") typeValue: String,
        @Query("GOODINSURANCE") goodInsurance: String,
        @Query("SEND_POINT_X") sendPointX: String,
        @Query("SEND_POINT_Y") sendPointY: String,
        @Query("RECEIVE_POINT_X") receivePointX: String,
        @Query("RECEIVE_POINT_Y") receivePointY: String,
        @Query("TOTAL_MONEY") totalMoney: String,
        @Query("PARENT_ORDER_ID") parentOrderId: String,
        @Query("ORDER_SON_NO") orderSonNo: String,
        @Query("TOTAL_DISTANCE") totalDistance: String,
        @Query("TOTAL_TIME") totalTime: String,
        @Query("INTEGRAL_USED") integralUsed: String,
        @Query("INTEGRAL_MONEY") integralMoney: String,
        @Query("INTEGRAL_INFO") integralInfo: String,
        @Query("COUPON_INFO") couponInfo: String,
        @Query("COUPON_MONEY") couponMoney: String,
        @Query("EXTERA") extera: String,
        @Query("REMARK") remark: String,
        @Query("SEND_USER") sendUser: String,
        @Query("SEND_NAME") sendName: String,
        @Query("SEND_PHONE") sendPhone: String,
        @Query("SEND_ADDRESS") sendAddress: String,
        @Query("GETDAY") getDay: String,
        @Query("WEIGHT") weight: String,
        @Query("ADD_WEIGHT") addWeight: String,
        @Query("CITY") city: String,
        @Query("VIPIMG") vipImg: String,
        @Query("WEATHER") weather: String): Observable<CommonResultInfo>

    /**
     * A short companion to saveVipOrder that reuses its PARENT_ORDER_ID, ORDER_SON_NO, REMARK and
     * SEND_USER keys and adds STATE.
     */
    @GET("appOrder/appSaveVIPOrderWithState")
    fun saveVipOrderWithState(
        @Query("PARENT_ORDER_ID") parentOrderId: String,
        @Query("ORDER_SON_NO") orderSonNo: String,
        @Query("REMARK") remark: String,
        @Query("SEND_USER") sendUser: String,
        @Query("STATE") state: String): Observable<CommonResultInfo>

    /**
     * Sends the same four bank keys as editBankCard, without a BANKCARD_ID.
     */
    @GET("apppostman/postmanBindingBankCard")
    fun bindBankCard(
        @Query("BANKNAME") bankName: String,
        @Query("OPENBANK") openBank: String,
        @Query("BANKCARD") bankCard: String,
        @Query("REALNAME") realName: String): Observable<CommonResultInfo>

    /**
     * Lists RECEIVE_POINT_Y before RECEIVE_POINT_X, the reverse of saveVipOrder. Each value binds
     * by its key, but a positional caller copying argument order from saveVipOrder would swap the
     * coordinates.
     */
    @GET("appOrder/confirmRouteService")
    fun confirmRouteService(
        @Query("ORDER_ID") orderId: String,
        @Query("DLSID") dlsid: String,
        @Query("THISTIME") thisTime: String,
        @Query("MEMBER_ID") memberId: String,
        @Query("GOODINSURANCE") goodInsurance: String,
        @Query("ADDWEIGHT") addWeight: String,
        @Query("GOODMONEY") goodMoney: String,
        @Query("dis") dis: String,
        @Query("RECEIVE_POINT_Y") receivePointY: String,
        @Query("RECEIVE_POINT_X") receivePointX: String,
        @Query("RECEIVE_ADDRESS") receiveAddress: String,
        @Query("VIPIMG2") vipImg2: String,
        @Query("PARENT_ORDER_ID") parentOrderId: String): Observable<CommonResultInfo>

    /**
     * Repeats confirmRouteService's thirteen parameters in the same order and adds VIP and TYPEID
     * at the end, so both calls can be built from the same values.
     */
    @GET("appOrder/appChargingVip")
    fun chargeVipOrder(
        @Query("ORDER_ID") orderId: String,
        @Query("DLSID") dlsid: String,
        @Query("THISTIME") thisTime: String,
        @Query("MEMBER_ID") memberId: String,
        @Query("GOODINSURANCE") goodInsurance: String,
        @Query("ADDWEIGHT") addWeight: String,
        @Query("GOODMONEY") goodMoney: String,
        @Query("dis") dis: String,
        @Query("RECEIVE_POINT_Y") receivePointY: String,
        @Query("RECEIVE_POINT_X") receivePointX: String,
        @Query("RECEIVE_ADDRESS") receiveAddress: String,
        @Query("VIPIMG2") vipImg2: String,
        @Query("PARENT_ORDER_ID") parentOrderId: String,
        @Query("VIP") vip: String,
        @Query("TYPEID") typeId: String): Observable<CommonResultInfo>

    // 跑男登录
    @FormUrlEncoded
    @POST("apppostman/postmanLogin")
    fun login(
        @Field("PHONE") phone: String,
        @Field("PASSWORD") password: String,
        @Field("DEVICE_ID") deviceId: String): Observable<UserInfo>
}
