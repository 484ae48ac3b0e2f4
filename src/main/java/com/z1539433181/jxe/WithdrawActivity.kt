/*
 * Lets the user withdraw a balance to a bound bank card. On create it reads the card from the
 * launching intent, shows the account number in groups, and fetches the withdrawable amount from
 * the server into balance. The submit button checks the weekday, the entered amount, the card and
 * the balance before calling withdraw, which posts a refresh event and opens the success screen
 * when the server reports success. Changing the account goes through BindBankAccountActivity with
 * requestCode; its result replaces mBankAccount and reloads bankCard from the server. Network
 * calls are bound to the lifecycle and delivered on the main thread.
 */
package com.z1539433181.jxe

import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.Html
import android.view.MenuItem
import com.sollevia.ad.extensions.createProgressDialog
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.setButtonElevation
import com.sollevia.ad.extensions.showAlertDialog
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.rxbus.RxBus
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.UserBankCardInfo
import com.sollevia.retrofitutilskt.parcelable.UserBankCardInfoChild
import com.sollevia.retrofitutilskt.parcelable.UserWithdrawInfo
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.utils.RxBusKeys
import com.z1539433181.jxe.utils.TimeUtils
import com.z1539433181.jxe.widget.LoadingDialog
import kotlinx.android.synthetic.main.activity_withdraw.*

class WithdrawActivity : BaseActivity() {

    private val tag: String = WithdrawActivity::class.java.simpleName
    val instance: WithdrawActivity by lazy { this }
    // Stays 0 until loadWithdrawInfo delivers, so a submission before then stops at the no-balance
    // check.
    var balance: Float = 0f
    // Must match the requestCode checked in onActivityResult, together with resultCode 9999.
    val requestCode: Int = 1000 //使用新银行账户进行提现返回码
    private var bankCard: UserBankCardInfoChild? = null
    lateinit var mBankAccount: String
    private var firstFocus: Boolean = true //首次获取焦点回调
    lateinit var mProgressDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)

        setupToolbar(toolbar, "")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        // Tints the navigation icon to the primary text colour so it shows on the white toolbar;
        // the !! expects setupToolbar to have given the toolbar a navigation icon.
        toolbar.navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)
        //设置空白区域触摸收起键盘
        this.hideKeyboardOnTouch(this, container)
        mProgressDialog = this.createProgressDialog(this)
        bankCard = intent.getParcelableExtra<UserBankCardInfoChild?>("bankInfo")
        // The account comes from the card's BANKCARD when a "bankInfo" extra exists, and otherwise
        // from the "bankAccount" string extra.
        mBankAccount = if (bankCard != null) bankCard!!.BANKCARD else intent.getStringExtra("bankAccount")

        // Splits the account into groups of 4, 5, 5 and the rest, e.g. "1234567890123456789"
        // becomes "1234 56789 01234 56789"; the account needs at least 14 characters for these
        // substrings. Because .plus binds tighter than +, the chained part is built first and then
        // appended.
        tv_account.text = mBankAccount.substring(0, 4) + " "
                .plus(mBankAccount.substring(4, 9)).plus(" ")
                .plus(mBankAccount.substring(9, 14)).plus(" ")
                .plus(mBankAccount.substring(14, mBankAccount.length))
        withdraw_value_all.setOnClickListener {
            // Fills the field with the whole balance as Float.toString, e.g. 12.5 gives "12.5".
            withdraw_et.setText(balance.toString())
        }
        tv_account.setOnClickListener {
            var builder = AlertDialog.Builder(this).create()
            builder.setTitle("更改提现账户?")
            builder.setMessage(Html.fromHtml("使用新的提现账户(工商银行)取代<br/><font color=\"red\">" + mBankAccount.substring(0, 4) + " "
                    + mBankAccount.substring(4, 9) + " "
                    + mBankAccount.substring(9, 14) + " "
                    + mBankAccount.substring(14, mBankAccount.length) + "</font>"))
            // Passes the current card so the binding screen can modify it; the reply arrives in
            // onActivityResult.
            builder.setButton(DialogInterface.BUTTON_POSITIVE, "更改",
                    DialogInterface.OnClickListener { dialog, which ->
                        var intent = Intent(instance, BindBankAccountActivity::class.java)
                        intent.putExtra("isModify", true)
                        intent.putExtra("bankInfo", bankCard)
                        startActivityForResult(intent, requestCode)
                    })
            builder.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                    DialogInterface.OnClickListener { dialog, which ->
                    })
            builder.show()
        }
        //提现
        next_btn.setOnClickListener {
            var currentValue: Float
            // 校验输入数字
            try {
                var week = TimeUtils.getWeekDay(TimeUtils.currentTime())
                // Only proceeds when TimeUtils.getWeekDay returns 3 for the current time; any
                // other value shows the dialog and stops.
                if (week != 3) {
                    this.showAlertDialog("提示：", "请每周二进行提现")
                    return@setOnClickListener
                }

                // Spaces are stripped before parsing; text that still isn't a float throws
                // NumberFormatException, caught below, which ends the click with no message.
                currentValue = withdraw_et.getText().toString().replace(" ", "").toFloat()
                if (currentValue <= 0) {
                    withdraw_til.showError("请输入有效金额")
                    return@setOnClickListener
                }
                if (bankCard == null) {
                    this.showToast("无法获取绑定的银行卡信息")
                    return@setOnClickListener
                }
                // The checks run in the order amount, card, balance, then amount against balance,
                // so the first one that fails decides the message; e.g. a balance of 50 and an
                // input of 80 reach "余额不足".
                if (balance <= 0) {
                    this.showToast("没有可提现余额")
                    return@setOnClickListener
                }
                if (balance < currentValue) {
                    this.showToast("余额不足")
                    return@setOnClickListener
                }
                withdraw(currentValue)
            } catch (ex: NumberFormatException) {

            }

        }

        loadWithdrawInfo()

        //点击空白处清除焦点
        container.setOnTouchListener { v, event ->
            withdraw_til.clearEditTextFocus()
            return@setOnTouchListener false
        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Flipping firstFocus makes focusWithHint run only the first time the window gains focus,
        // not on later returns to the activity.
        if (hasFocus && firstFocus) {
            firstFocus = !firstFocus
            //首次进入条目默认获取焦点
            withdraw_til.focusWithHint()
        }
    }

    // 获取提现信息（可提现金额）
    fun loadWithdrawInfo() {
        ApiServiceFactory.createApiService(instance)
                .requestWithdraw()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { }
                .subscribe(object : BaseObserver<UserWithdrawInfo>() {
                    override fun onNext(mUserWithdrawInfo: UserWithdrawInfo) {
                        // REQUESTMONEY is converted with toFloat into balance, which drives the
                        // display, the withdraw-all button and the submit checks.
                        balance = mUserWithdrawInfo.pd.REQUESTMONEY.toFloat()
                        //显示可提现金额
                        withdraw_value.setText(String.format("可提现金额：￥%.2f", balance))
                        // The button is only disabled here and is not re-enabled anywhere in this
                        // class.
                        if (balance <= 0) {
                            //没可提现余额时就禁用提现按钮
                            next_btn.setEnabled(false)
                            this@WithdrawActivity.setButtonElevation(next_btn, 0f)
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                    }
                })
    }

    fun loadBankCard() {
        ApiServiceFactory.createApiService(instance)
                .getBankCardInfo()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { }
                .subscribe(object : BaseObserver<UserBankCardInfo>() {
                    override fun onNext(mUserBankCardInfo: UserBankCardInfo) {
                        // Takes the first card of the list only when result parses as true; any
                        // other result leaves bankCard unchanged.
                        if (mUserBankCardInfo.result.toBoolean()) {
                            bankCard = mUserBankCardInfo.list[0] as UserBankCardInfoChild
                        }
                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                    }
                })
    }

    // value：提现金额
    fun withdraw(value: Float) {
        // The dialog stays up until doFinally dismisses it, on both success and failure.
        mProgressDialog.show()
        val apiService = ApiServiceFactory.createApiService(instance)
        // The click handler only calls withdraw after returning early when bankCard is null.
        apiService.sendUserMoney(value, bankCard!!.BANKCARD_ID)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.ioMainTransformer())
                .doFinally { mProgressDialog.dismiss() }
                .subscribe(object : BaseObserver<CommonResultInfo>() {
                    override fun onNext(mCommonResultInfo: CommonResultInfo) {
                        // result serves as the success flag and, when it isn't "true" (any case),
                        // as the text shown in the toast.
                        if (mCommonResultInfo.result.toBoolean()) {
                            //刷新用户信息
                            RxBus.getInstance().post(RxBusKeys.refreshUserBalance)

                            // Finishing after starting the success screen removes this activity
                            // from the back stack.
                            val intent = Intent(instance, WithdrawSuccessActivity::class.java)
                            intent.putExtra("alipayAccount", mBankAccount)
                            intent.putExtra("withdrawValue", value)
                            startActivity(intent)
                            finish()
                        } else {
                            this@WithdrawActivity.showToast(mCommonResultInfo.result)
                        }

                    }

                    override fun onFailure(responseException: HttpResponseException) {
                        super.onFailure(responseException)
                        this@WithdrawActivity.showToast(responseException.message.toString())
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without data nothing changes, even for a matching request.
        if (data == null) {
            return
        }
        if (resultCode == 9999 && requestCode == this.requestCode) {
            mBankAccount = data.getStringExtra("bankAccount")
            // Shows the new account unformatted, unlike the grouped text set in onCreate.
            tv_account.setText(mBankAccount)
            loadBankCard()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow behaves like the back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return false
        }
    }
}
