/*
 * Keeps no state. The order body and its signature come from one parameter list, and the merchant
 * key from RxBusKeys goes only into the signature, never into the body. parseXml reads a flat
 * reply back into a map for the caller to check.
 */
package com.z1539433181.jxe.wxapi

import android.util.Xml

import com.sollevia.retrofitutilskt.ApiService
import com.z1539433181.jxe.utils.RxBusKeys

import org.xmlpull.v1.XmlPullParser

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.UUID

/**
 * 微信支付: builds the unified-order request (pay/unifiedorder), reads its XML answer and signs
 * the pay request. Signing: the non-empty pairs sorted by name as "a=1&b=2", then "&key=" and the
 * merchant key, MD5 in upper-case hex.
 */
class WxPayHelper {

    /** 商户订单号: time to the second plus four random digits. */
    fun createOutTradeNo(): String? =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date()) + (1000 + Random().nextInt(9000))

    /** 统一下单 body: amount in yuan, total_fee in fen. */
    fun createOrderXml(amount: Int, outTradeNo: String): String {
        // The list is built once, so the nonce written into the XML is the same one that is
        // signed; calling createNonceStr a second time would break the match. An amount of 50
        // becomes total_fee "5000".
        val params = listOf(
                WxSignPair("appid", RxBusKeys.wechatAppIdValue),
                WxSignPair("body", "橙子快送-保证金"),
                WxSignPair("mch_id", RxBusKeys.appCodeValue),
                WxSignPair("nonce_str", createNonceStr()),
                WxSignPair("notify_url", ApiService.getUrl() + "apppay/wxNotify"),
                WxSignPair("out_trade_no", outTradeNo),
                WxSignPair("spbill_create_ip", "127.0.0.1"),
                WxSignPair("total_fee", (amount * 100).toString()),
                WxSignPair("trade_type", "APP"))
        val xml = StringBuilder("<xml>")
        for (p in params) xml.append("<${p.name}>${p.value}</${p.name}>")
        return xml.append("<sign>${createSign(params)}</sign></xml>").toString()
    }

    /** The child elements of <xml> as a map; null when the answer is not readable XML. */
    fun parseXml(xml: String): Map<String, String>? {
        val map = HashMap<String, String>()
        try {
            val parser = Xml.newPullParser()
            parser.setInput(xml.reader())
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                // Each child's text goes in under its tag name, and a later duplicate replaces the
                // earlier one. An element that has children of its own makes nextText throw, and
                // the catch then returns null.
                if (event == XmlPullParser.START_TAG && parser.name != "xml") map[parser.name] = parser.nextText()
                event = parser.next()
            }
        } catch (e: Exception) {
            return null
        }
        return map
    }

    /**
     * Gives 32 lowercase hex characters.
     */
    fun createNonceStr(): String = md5(UUID.randomUUID().toString())

    /** Seconds since 1970. */
    fun createTimeStamp(): Long = System.currentTimeMillis() / 1000

    fun createSign(params: List<WxSignPair>): String {
        val sb = StringBuilder()
        // Empty and null values are left out and the names sorted: b=2, a=1, c="" give
        // "a=1&b=2&key=" followed by the key.
        for (p in params.filter { !it.value.isNullOrEmpty() }.sortedBy { it.name }) sb.append(p.name).append('=').append(p.value).append('&')
        return md5(sb.append("key=").append(RxBusKeys.secretKeyValue).toString()).toUpperCase(Locale.US)
    }

    /**
     * Kotlin encodes the text as UTF-8. "%02x" turns each byte, negative ones included, into two
     * digits, so the 16 digest bytes give 32 characters.
     */
    private fun md5(s: String): String =
            MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { String.format("%02x", it) }
}
