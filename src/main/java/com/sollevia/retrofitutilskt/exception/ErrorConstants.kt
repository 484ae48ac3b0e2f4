/*
 * Holds fixed error codes with Chinese user-facing messages. All but the network code are standard
 * HTTP status codes. Two values are vars with private setters, so only this object can assign
 * them, which it does once in init.
 */
package com.sollevia.retrofitutilskt.exception

/**
 * ErrorConstants
 *
 * 自定义异常常量池类
 */
object ErrorConstants {

    const val NETWORK_ERROR_CODE = -1024
    const val NETWORK_ERROR_MSG = "网络异常，请重试"
    const val PARAMETER_ERROR_CODE = 400
    const val PARAMETER_ERROR_MSG = "参数错误"
    const val UNAUTHORIZED_CODE = 401
    const val UNAUTHORIZED_MSG = "用户权限非法"
    const val FORBIDDEN_CODE = 403
    const val FORBIDDEN_MSG = "禁止访问"
    const val NOT_FOUND_CODE = 404
    const val NOT_FOUND_MSG = "未找到"
    const val METHOD_NOT_ALLOWED_CODE = 405
    const val METHOD_NOT_ALLOWED_MSG = "请求方式错误"
    const val REQUEST_TIMEOUT_CODE = 408
    const val REQUEST_TIMEOUT_MSG = "请求超时"
    const val INTERNAL_SERVER_ERROR_CODE = 500
    const val INTERNAL_SERVER_ERROR_MSG = "内部服务器错误"
    const val BAD_GATEWAY_CODE = 502
    const val BAD_GATEWAY_MSG = "错误的网关"
    const val SERVICE_UNAVAILABLE_CODE = 503
    const val SERVICE_UNAVAILABLE_MSG = "临时的服务器维护"
    const val GATEWAY_TIMEOUT_CODE = 504
    const val GATEWAY_TIMEOUT_MSG = "网关超时"

    /**
     * Unlike the const fields, this is not a compile-time constant. It starts at 777 and outside
     * code can only read it.
     */
    var sentinelCode: Int
        private set
    var jsonErrorMessage: String
        private set

    init {
        sentinelCode = 777
        jsonErrorMessage = "Json解析数据异常"
    }
}
