package com.z1539433181.jxe.wxapi

/**
 * 微信支付签名参数: one name=value pair of a request to be signed.
 */
data class WxSignPair(val name: String, val value: String?)
