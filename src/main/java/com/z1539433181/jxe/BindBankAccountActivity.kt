/*
 * Collects an account holder name and a bank card number, checks them, and then either binds a new
 * withdrawal card or edits an existing one through the API service. The isModify extra, read in
 * onCreate, decides which path the next button takes. The bind path opens WithdrawActivity with
 * the card number. The edit path needs the bankInfo extra for its card id and hands the new number
 * back to the caller through setResult. Both requests send the city held in a stored preference,
 * are bound to the activity lifecycle, and deliver their results through the main-thread
 * transformer.
 */
package com.z1539433181.jxe

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.sollevia.ad.extensions.preferenceDelegate
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.ApiServiceFactory
import com.sollevia.retrofitutilskt.exception.HttpResponseException
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.sollevia.retrofitutilskt.parcelable.UserBankCardInfoChild
import com.sollevia.retrofitutilskt.rx.RxSchedulers
import com.z1539433181.jxe.utils.ValidationUtils
import com.z1539433181.jxe.widget.AnimatedEditText
import com.z1539433181.jxe.widget.AnimatedInputLayout
import com.z1539433181.jxe.widget.CenteredToolbar

class BindBankAccountActivity : BaseActivity() {

    /**
     * Makes onWindowFocusChanged focus the name field only the first time the window gains focus.
     */
    private var firstFocus = true
    /**
     * Read once from the intent in onCreate; other classes can read it but only this class can set
     * it.
     */
    var isModify = false
        private set
    /**
     * Set only in edit mode; modifyBankAccount reads its BANKCARD_ID, so the edit path depends on
     * the bankInfo extra being present.
     */
    private var bankCardInfo: UserBankCardInfoChild? = null
    private val TAG: String = BindBankAccountActivity::class.java.simpleName
    val instance: BindBankAccountActivity by lazy { this }
    /**
     * Stored under the "city" preference key and sent as the city argument of both the bind
     * request and the edit request.
     */
    var mCity: String by preferenceDelegate(instance, "city", "")
    /**
     * Filled from the input field on each press of the next button; reading it before the first
     * press throws, since it is lateinit.
     */
    lateinit var mBankName: String
    lateinit var mBankAccount: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_bank)

        val toolbar = findViewById(R.id.toolbar) as CenteredToolbar
        setupToolbar(toolbar, "")
        (findViewById(R.id.toolbar) as CenteredToolbar).setBackgroundColor(resources.getColor(R.color.white))

        (findViewById(R.id.toolbar) as CenteredToolbar).navigationIcon!!.setColorFilter(resources.getColor(R.color.primary_text), PorterDuff.Mode.SRC_ATOP)

        hideKeyboardOnTouch(this, findViewById(R.id.container) as LinearLayout)

        isModify = intent.getBooleanExtra("isModify", false)
        if (isModify) {
            bankCardInfo = intent.getParcelableExtra<UserBankCardInfoChild>("bankInfo")
            // The current number is shown in groups of 4, 5, 5 and the rest, so a 19-digit number
            // splits 4+5+5+5; this slicing needs at least 14 characters, or substring throws.
            mBankAccount = bankCardInfo!!.BANKCARD

            (findViewById(R.id.bank_account_title_tv) as TextView).text = "更改提现账户"
            (findViewById(R.id.tv_account_lable) as TextView).visibility = View.VISIBLE
            (findViewById(R.id.tv_account) as TextView).visibility = View.VISIBLE
            (findViewById(R.id.tv_account) as TextView).text = mBankAccount!!.substring(0, 4) + " " + mBankAccount!!.substring(4, 9) + " " + mBankAccount!!.substring(9, 14) + " " + mBankAccount!!.substring(14, mBankAccount!!.length)
        } else {//绑定提现账户
            (findViewById(R.id.bank_account_title_tv) as TextView).text = "绑定提现账户"
            (findViewById(R.id.tv_account_lable) as TextView).visibility = View.GONE
            (findViewById(R.id.tv_account) as TextView).visibility = View.GONE
        }

        (findViewById(R.id.next_btn) as Button).setOnClickListener {
            //保存的值
            mBankName = (findViewById(R.id.bank_name_et) as AnimatedEditText).text.toString()
            // The checks run in order and stop at the first failure, so each press shows only one
            // error message.
            if (mBankName.isEmpty()) {
                (findViewById(R.id.bank_name_til) as AnimatedInputLayout).showError("请输入开户人姓名(工商银行)")
                return@setOnClickListener
            }
            // The text is not trimmed, so spaces count toward the limit, and any name longer than
            // four characters is refused.
            if (mBankName!!.length > 4) {
                (findViewById(R.id.bank_name_til) as AnimatedInputLayout).showError("请输入正确的开户人姓名(工商银行)")
                return@setOnClickListener
            }

            //保存的值
            mBankAccount = (findViewById(R.id.bank_account_et) as AnimatedEditText).text.toString()
            // An empty number gets its own message before the format check runs.
            if (mBankAccount.isEmpty()) {
                (findViewById(R.id.bank_account_til) as AnimatedInputLayout).showError("请输入银行卡号(工商银行)")
                return@setOnClickListener
            }
            // The card number must pass ValidationUtils.isBankCardValid before any request is sent.
            if (!ValidationUtils.isBankCardValid(mBankAccount!!)) {
                (findViewById(R.id.bank_account_til) as AnimatedInputLayout).showError("请输入正确的银行卡号(工商银行)")
                return@setOnClickListener
            }

            // The checked values go to exactly one request, chosen by the mode read in onCreate;
            // the fields keep these values even if the request fails.
            if (isModify) {//修改
                modifyBankAccount(mBankName!!, mBankAccount!!)
            } else {//绑定
                bindBankAccount(mBankName!!, mBankAccount!!)
            }
        }

        (findViewById(R.id.container) as LinearLayout).setOnTouchListener(object : View.OnTouchListener {
            // Clears focus from both input layouts on any touch inside the container; returning
            // false leaves the touch unconsumed, so it is still passed on.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                (findViewById(R.id.bank_name_til) as AnimatedInputLayout).clearEditTextFocus()
                (findViewById(R.id.bank_account_til) as AnimatedInputLayout).clearEditTextFocus()
                return false
            }
        })
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Window focus can come and go many times, so flipping firstFocus limits the
        // focus-with-hint call to the first gain.
        if (hasFocus && firstFocus) {
            firstFocus = !firstFocus
            (findViewById(R.id.bank_name_til) as AnimatedInputLayout).focusWithHint()
        }
    }

    fun bindBankAccount(mBankName: String, mBankAccount: String) {
        // Sends the fixed bank name, the stored city, the card number and the holder name. The
        // screen only moves on when the result text parses as true; Boolean.parseBoolean ignores
        // case. Otherwise the screen stays open, and failures get only the BaseObserver's default
        // handling.
        ApiServiceFactory.createApiService(instance).bindBankCard("中国工商银行", mCity, mBankAccount, mBankName).compose(bindToLifecycle()).compose(RxSchedulers.ioMainTransformer()).doFinally { this@BindBankAccountActivity }.subscribe(object : BaseObserver<CommonResultInfo>() {
            override fun onFailure(responseException: HttpResponseException) {
                super.onFailure(responseException)

            }

            override protected fun onSuccess(mCommonResultInfo: CommonResultInfo): Unit {
                if (java.lang.Boolean.parseBoolean(mCommonResultInfo.result)) {
                    this@BindBankAccountActivity.showToast("绑定成功")
                    // The bound number is passed on as "bankAccount", and finishing this screen
                    // keeps it out of the back stack.
                    val intent = Intent(instance, WithdrawActivity::class.java)
                    intent.putExtra("bankAccount", mBankAccount)
                    startActivity(intent)
                    finish()
                }
            }
        })
    }


    fun modifyBankAccount(mBankName: String, mBankAccount: String) {
        // Same request shape as bindBankAccount plus the existing card id; bankCardInfo is only
        // set in edit mode, so calling this in bind mode throws.
        ApiServiceFactory.createApiService(instance).editBankCard(bankCardInfo!!.BANKCARD_ID, "中国工商银行", mCity, mBankAccount, mBankName).compose(bindToLifecycle()).compose(RxSchedulers.ioMainTransformer()).doFinally { this@BindBankAccountActivity }.subscribe(object : BaseObserver<CommonResultInfo>() {
            override fun onFailure(responseException: HttpResponseException) {
                super.onFailure(responseException)
            }

            override fun onSuccess(mCommonResultInfo: CommonResultInfo) {
                if (java.lang.Boolean.parseBoolean(mCommonResultInfo.result)) {
                    this@BindBankAccountActivity.showToast("修改成功")
                    val intent = Intent()
                    intent.putExtra("bankAccount", mBankAccount)
                    // The caller receives result code 9999 with the new number under
                    // "bankAccount"; no result is set when the request fails or the result text is
                    // not true.
                    setResult(9999, intent)
                    finish()
                }
            }
        })
    }


    /**
     * The toolbar home button acts as back; returning false leaves all other items unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return false

            }
        }
    }
}
