/*
 * Copies each outgoing request with Accept and User-Agent set to fixed values, replacing any
 * earlier value of those headers, and sends the copy on down the chain.
 */
package com.sollevia.retrofitutilskt

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every request of the app carries.
 */
class DefaultHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("User-Agent", "courier-android")
            .build())
}
