package com.sollevia.retrofitutilskt.exception

/**
 * HttpResponseException
 *
 * 自定义异常抛出类
 */
 class HttpResponseException(message: String, val status: String) : RuntimeException(message)
