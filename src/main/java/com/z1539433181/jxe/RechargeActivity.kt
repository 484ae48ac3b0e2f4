/*
 * Lets the user top up a deposit through Alipay or WeChat Pay. onCreate reads the cached phone
 * number, postman id and user-status JSON, checks the typed amount against the required deposit,
 * and dispatches on payChannel, which the radio group sets to 1 or 2. The Alipay path fetches
 * signed order info from the backend, runs PayTask on a worker thread and hands its result to
 * payHandler on the main thread. The WeChat path creates a unified order, logs the payment with
 * the backend, then signs and sends a PayReq. A successful Alipay result posts userTestDone on
 * RxBus, and observeExitEvent finishes this screen whenever that event arrives.
 */
package com.z1539433181.jxe

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.MenuItem

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.AlipayOrderInfo
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.TodayIncomeInfoDataBean
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.tencent.mm.sdk.modelpay.PayReq
import com.tencent.mm.sdk.openapi.IWXAPI
import com.tencent.mm.sdk.openapi.WXAPIFactory
import com.z1539433181.jxe.alipay.PayResult
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.widget.LoadingDialog
import com.z1539433181.jxe.wxapi.WxPayHelper
import com.z1539433181.jxe.wxapi.WxSignPair

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_recharge.*

import java.util.LinkedList

class RechargeActivity : BaseActivity() {
    /**
     * instance is just this, created lazily so the delegates below and the API factory calls can
     * pass the activity as a Context.
     */
    val instance: RechargeActivity by lazy { this }
    private val TAG = RechargeActivity::class.java.simpleName
    /**
     * These three properties are backed by preferenceDelegate under the keys shown, each
     * defaulting to an empty string; userStatusInfoStr must hold TodayIncomeInfoDataBean JSON
     * before onCreate parses it.
     */
    var mPhoneNumber: String by preferenceDelegate(instance, "phoneNumber", "")
    var mPostmanId: String by preferenceDelegate(instance, "postmanId", "")
    var userStatusInfoStr: String by preferenceDelegate(instance, "userStatusInfoJson", "")
    lateinit var mProgressDialog: LoadingDialog
    lateinit var mUserStatusInfoDataBean: TodayIncomeInfoDataBean
    private val REQUEST_AMOUNT_LIMIT = 1000
    /**
     * Cleared the first time the window gains focus, so the amount field is focused with its hint
     * only once.
     */
    private var firstFocus = true
    /**
     * Set just before a WeChat order is created and reused when logging the payment, so both
     * requests carry the same trade number.
     */
    var outTradeNo: String = ""
    lateinit var mWxApi: IWXAPI
    /**
     * Stays 0 until a radio button is checked; 1 selects Alipay and 2 WeChat, and the next button
     * refuses to submit while it is 0.
     */
    var payChannel: Int = 0

    /**
     * Created on the main thread and fed the Alipay result map by the worker thread in
     * submitAlipayOrder, so the toasts and finish below run on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PAY_FLAG -> {
                    // The message object is the map returned by payV2; PayResult parses it to
                    // extract the result status.
                    val payResult = PayResult(msg.obj as Map<String, String>, true)
                    payResult.parse()
                    var resultStatus = payResult.getResultStatus()
                    // Status 9000 is handled as success, notifying subscribers with userTestDone
                    // and closing; 8000 shows a pending-confirmation toast and any other status a
                    // failure toast, leaving the screen open for another attempt.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功")
                        RxBus.getInstance().post(RxBusKeys.userTestDone)
                        this@RechargeActivity.finish()
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中")
                        } else {
                            showToast("支付失败,请重新支付")
                        }
                    }
                }
            }
        }
    }
    /**
     * Declared after payHandler, but only read when a message is built or handled, by which time
     * the activity is fully constructed.
     */
    private val PAY_FLAG = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge)
        setupToolbar(toolbar, "")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        // The navigation icon is asserted non-null, so setupToolbar must have given the toolbar an
        // icon.
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)
        this.hideKeyboardOnTouch(this, container)
        observeExitEvent()
        mProgressDialog = createProgressDialog(this)
        // The parsed status supplies promise, the minimum deposit checked when the next button is
        // pressed.
        mUserStatusInfoDataBean = Gson().fromJson(userStatusInfoStr, TodayIncomeInfoDataBean::class.java)
        // Groups the phone number as 3, 4 and the rest, so 12345678901 becomes 123 4567 8901; it
        // needs at least seven characters.
        tv_recharge_account.setText(mPhoneNumber.substring(0, 3) + " " + mPhoneNumber.substring(3, 7) + " " + mPhoneNumber.substring(7, mPhoneNumber.length))
        mWxApi = WXAPIFactory.createWXAPI(this, RxBusKeys.wechatAppIdValue, false)
        next_btn.setOnClickListener {
            // Checks run in order: empty input, non-positive amount, below the required deposit,
            // then no channel chosen; each failure shows an error and submits nothing.
            if (et_recharge.text.toString() != null && et_recharge.text.toString().length != 0) {
                var rechargeAccount = et_recharge.text.toString().toInt()
                if(rechargeAccount<=0){
                    til_recharge.showError("请输入有效金额")
                    return@setOnClickListener
                }
                if (mUserStatusInfoDataBean != null) {
                    // With promise 200, entering 150 is rejected and 200 or more passes.
                    if (rechargeAccount < mUserStatusInfoDataBean.promise.toInt()) {
                        til_recharge.showError("保证金充值不能小于${mUserStatusInfoDataBean.promise.toInt()}元")
                        return@setOnClickListener
                    }
                }
                if (payChannel > 0) {
                    when (payChannel) {
                        1 -> submitAlipayOrder(rechargeAccount.toString())
                        2 -> {
                            // A fresh trade number is made on each click, before the order XML is
                            // built, because both the unified order and submitWechatOrder read
                            // outTradeNo.
                            outTradeNo = WxPayHelper().createOutTradeNo()!!
                            createWechatOrder(rechargeAccount)
                        }
                    }
                } else {
                    showToast("请选择充值平台")
                }
            } else {
                til_recharge.showError("请输入充值金额")
            }
        }
        // Touching the background clears focus from the amount field; returning false lets the
        // touch continue to other handlers.
        container.setOnTouchListener { view, event ->
            til_recharge.clearEditTextFocus()
            false
        }
        // Maps the checked button to payChannel; nothing resets it to 0, so once chosen a channel
        // stays set.
        rg_recharge_channel.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_alipay -> {
                    if (rb_alipay.isChecked) {
                        payChannel = 1
                    }
                }
                R.id.rb_wechat -> {
                    if (rb_wechat.isChecked) {
                        payChannel = 2
                    }
                }
            }
        }
    }

    /**
     * Subscribes to String events bound to this activity's lifecycle and finishes on userTestDone,
     * including the one this screen posts after an Alipay success.
     */
    public fun observeExitEvent() {
        RxBus.getInstance().subscribe(String::class.java, bindToLifecycle(),
                Consumer<String> { t ->
                    if (t == RxBusKeys.userTestDone) {
                        this@RechargeActivity.finish()
                    }
                })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs only on the first focus gain; later focus returns, such as coming back from a
        // payment app, leave the field alone.
        if (hasFocus && firstFocus) {
            firstFocus = !firstFocus
            til_recharge.focusWithHint()
        }
    }

    /**
     * Builds the WeChat request from the prepay id; the signed list holds the same six values
     * assigned to req, so the signature covers exactly what is sent.
     */
    private fun launchWechatPay(prepayId: String) {
        if (mWxApi != null) {
            // Stops with a toast when WeChat is missing, before any signing work.
            if (!mWxApi!!.isWXAppInstalled) {
                showToast("未安装微信APP")
                return
            }
            val wxPayHelper = WxPayHelper()
            val req = PayReq()
            req.appId = RxBusKeys.wechatAppIdValue
            req.partnerId = RxBusKeys.appCodeValue
            req.prepayId = prepayId
            req.packageValue = "Sign=WXPay"
            req.nonceStr = wxPayHelper.createNonceStr()
            req.timeStamp = wxPayHelper.createTimeStamp().toString()
            val params = LinkedList<WxSignPair>()
            params.add(WxSignPair("appid", req.appId))
            params.add(WxSignPair("noncestr", req.nonceStr))
            params.add(WxSignPair("package", req.packageValue))
            params.add(WxSignPair("partnerid", req.partnerId))
            params.add(WxSignPair("prepayid", req.prepayId))
            params.add(WxSignPair("timestamp", req.timeStamp))
            req.sign = wxPayHelper.createSign(params)
            // The app id is registered right before every sendReq.
            mWxApi!!.registerApp(RxBusKeys.wechatAppIdValue)
            mWxApi!!.sendReq(req)
        }
    }

    /**
     * Posts the order XML for amount and outTradeNo to the unified-order endpoint, whose base URL
     * the wechat.payUrl system property can override; the dialog shown here is dismissed on
     * failure, on a rejected reply, or by submitWechatOrder.
     */
    private fun createWechatOrder(amount: Int) {
        mProgressDialog.show()
        ApiServiceFactory.createApiService(instance, System.getProperty("wechat.payUrl", "https://api.mch.weixin.qq.com/")).createUnifiedOrder(WxPayHelper().createOrderXml(amount, outTradeNo))
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                // on success the dialog stays up; submitWechatOrder dismisses it
                .doFinally(Action { })
                .subscribe(
                        object : BaseObserver<String>() {
                            override fun onSuccess(mWechatPayResult: String) {
                                val map = WxPayHelper().parseXml(mWechatPayResult)
                                // Continues only when return_code is SUCCESS and a prepay_id is
                                // present; otherwise return_msg is shown.
                                if (map!!.get("return_code").equals("SUCCESS") && map.get("prepay_id") != null) {
                                    // The order info joins the postman id, a label and amount
                                    // times 100, so an amount of 50 is sent as 5000.
                                    submitWechatOrder(map.get("prepay_id")!!, outTradeNo, "$mPostmanId,橙子快送-保证金," + amount * 100)
                                } else {
                                    mProgressDialog.dismiss()
                                    showToast(map.get("return_msg").toString())
                                }
                            }

                            override fun onFailure(responseException: HttpResponseException) {
                                mProgressDialog.dismiss()
                                super.onFailure(responseException)
                            }
                        })
    }

    /**
     * Requests signed order info for the amount; the dialog is dismissed when that request ends,
     * before the Alipay UI appears.
     */
    fun submitAlipayOrder(earnest_money: String) {
        mProgressDialog.show()
        ApiServiceFactory.createApiService(instance).getAlipayOrderInfo(earnest_money, "橙子快送-保证金")
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action { mProgressDialog.dismiss() })
                .subscribe(
                        object : BaseObserver<AlipayOrderInfo>() {
                            override fun onSuccess(mAlipayOrderInfo: AlipayOrderInfo) {
                                // result is a string holding a boolean; when it is not true, the
                                // string itself is shown as the message.
                                if (mAlipayOrderInfo.result.toBoolean()) {
                                    // payV2 waits for the user to finish in the Alipay UI, so it
                                    // runs on a new thread and posts its result map to payHandler.
                                    val payRunnable = Runnable {
                                        val alipay = PayTask(instance)
                                        val result = alipay.payV2(mAlipayOrderInfo.pd.orderInfo, true)
                                        val msg = Message()
                                        msg.what = PAY_FLAG
                                        msg.obj = result
                                        payHandler.sendMessage(msg)
                                    }
                                    val payThread = Thread(payRunnable)
                                    payThread.start()
                                } else {
                                    showToast(mAlipayOrderInfo.result)
                                }
                            }

                            override fun onFailure(responseException: HttpResponseException) {
                                super.onFailure(responseException)
                            }
                        })
    }

    /**
     * Logs the WeChat payment with the backend first; only a true result launches WeChat with
     * orderId as the prepay id, and the dialog left up by createWechatOrder is dismissed when this
     * call ends.
     */
    fun submitWechatOrder(orderId: String, outTradNo: String, orderInfo: String) {
        ApiServiceFactory.createApiService(instance).logPayment(outTradNo, orderInfo, "微信")
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally(Action { mProgressDialog.dismiss() })
                .subscribe(
                        object : BaseObserver<CommonResultInfo>() {
                            override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                                if(mCommonResultInfo.result.toBoolean()){
                                    launchWechatPay(orderId)
                                }
                            }

                            override fun onFailure(responseException: HttpResponseException) {
                                super.onFailure(responseException)
                            }
                        })
    }

    /**
     * The toolbar's home button acts as back; other items are reported as unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

}
