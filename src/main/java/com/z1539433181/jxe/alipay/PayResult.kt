/*
 * Wraps the payment result map in three strings; parse() must run before getResultStatus() or
 * toString(), which otherwise give empty strings.
 */
package com.z1539433181.jxe.alipay

import android.util.Log

/**
 * 支付宝支付结果: the map that PayTask.payV2 returns, with resultStatus ("9000" paid, "8000" being
 * confirmed, anything else failed), result and memo. When log is true, parse() logs the raw map.
 */
class PayResult(private val raw: Map<String, String>?, private val log: Boolean) {
    private var resultStatus: String = ""
    private var result: String = ""
    private var memo: String = ""

    /**
     * A null map or a missing key leaves that field as an empty string.
     */
    fun parse() {
        if (log) Log.d("PayResult", raw.toString())
        resultStatus = raw?.get("resultStatus") ?: ""
        result = raw?.get("result") ?: ""
        memo = raw?.get("memo") ?: ""
    }

    fun getResultStatus(): String = resultStatus

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
