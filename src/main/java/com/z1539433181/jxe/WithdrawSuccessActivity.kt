/*
 * Shows the confirmation screen after a withdrawal. onCreate styles the toolbar, reads the account
 * and amount from the launching Intent's extras and fills the three text views. The arrival text
 * is today's date plus seven days, with a fixed 23:59 cut-off. The toolbar's home button leads to
 * back navigation.
 */
package com.z1539433181.jxe

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import com.sollevia.ad.extensions.hideKeyboardOnTouch
import com.z1539433181.jxe.utils.TimeUtils
import com.z1539433181.jxe.widget.CenteredToolbar
import kotlinx.android.synthetic.main.activity_withdraw_success.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WithdrawSuccessActivity : BaseActivity() {

    private val tag: String = WithdrawSuccessActivity::class.java.simpleName

    private val instance: WithdrawSuccessActivity by lazy { this }

    /**
     * Set only in onCreate from the "alipayAccount" extra and shown as it is.
     */
    lateinit var mAlipayAccount: String
    /**
     * Stays 0 when the launching Intent has no "withdrawValue" extra, because getFloatExtra is
     * called with a default of 0f.
     */
    private var withdrawValue: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_success)
        setupToolbar(toolbar, "")
        toolbar.setBackgroundColor(resources.getColor(R.color.white))
        toolbar.navigationIcon!!.setColorFilter(
            resources.getColor(R.color.primary_text),
            PorterDuff.Mode.SRC_ATOP
        )

        this.hideKeyboardOnTouch(this, container)

        mAlipayAccount = intent.getStringExtra("alipayAccount")
        withdrawValue = intent.getFloatExtra("withdrawValue", 0f)

        // Always two decimals, so a value of 12.5 shows as ￥12.50.
        withdraw_value.text = String.format("￥%.2f", withdrawValue)
        withdraw_account.text = mAlipayAccount
        val currentDate =
            TimeUtils.getCurrentDate(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))

        // Expected arrival: seven days after today
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // The date string is parsed back with the same yyyy-MM-dd pattern, so the Calendar starts
        // at midnight and only the day moves. Calendar.add carries into the next month, so the
        // 28th of a 30-day month becomes the 5th of the next month.
        val c = Calendar.getInstance()
        c.time = sdf.parse(currentDate)
        c.add(Calendar.DATE, 7)
        val resultDate = sdf.format(c.time)
        withdraw_time.text = String.format("预计 %s %s前到账", resultDate, "23:59")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        // Other items return false, so this method consumes only the home button.
        return false
    }
}
