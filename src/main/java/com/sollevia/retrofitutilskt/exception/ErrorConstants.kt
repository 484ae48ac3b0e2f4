package com.sollevia.retrofitutilskt.exception

/**
 * ErrorConstants
 *
 * 自定义异常常量池类
 */
object ErrorConstants {

    /**
     * This code is negative, so it cannot clash with a real HTTP status; the codes below match the
     * standard HTTP statuses they are named after.
     */
    private const val NETWORK_ERROR_CODE = -1024
    private const val NETWORK_ERROR_MSG = "网络异常，请重试"
    private const val PARAMETER_ERROR_CODE = 400
    private const val PARAMETER_ERROR_MSG = "参数错误"
    private const val UNAUTHORIZED_CODE = 401
    private const val UNAUTHORIZED_MSG = "用户权限非法"
    private const val FORBIDDEN_CODE = 403
    private const val FORBIDDEN_MSG = "禁止访问"
    private const val NOT_FOUND_CODE = 404
    private const val NOT_FOUND_MSG = "未找到"
    private const val METHOD_NOT_ALLOWED_CODE = 405
    private const val METHOD_NOT_ALLOWED_MSG = "请求方式错误"
    private const val REQUEST_TIMEOUT_CODE = 408
    private const val REQUEST_TIMEOUT_MSG = "请求超时"
    private const val INTERNAL_SERVER_ERROR_CODE = 500
    private const val INTERNAL_SERVER_ERROR_MSG = "内部服务器错误"
    private const val BAD_GATEWAY_CODE = 502
    private const val BAD_GATEWAY_MSG = "错误的网关"
    private const val SERVICE_UNAVAILABLE_CODE = 503
    private const val SERVICE_UNAVAILABLE_MSG = "临时的服务器维护"
    private const val GATEWAY_TIMEOUT_CODE = 504
    private const val GATEWAY_TIMEOUT_MSG = "网关超时"

    var sentinelCode: Int
        private set
    var jsonErrorMessage: String
        private set

    /**
     * Both values are assigned here, once, on first access to the object, and the private setters
     * keep any other code from reassigning them.
     */
    init {
        sentinelCode = 777
        ErrorConstants.jsonErrorMessage = "Json解析数据异常"
    }
}
