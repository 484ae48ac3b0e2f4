/*
 * Builds and caches the OkHttpClient for API calls, with one persistent cookie jar shared by every
 * client it builds. Only the first call uses the Context, to create that jar backed by shared
 * preferences. Calls without an interceptor reuse the cached client, and a call with one builds a
 * new client and caches it in place of the old one.
 */
package com.sollevia.retrofitutilskt

import android.content.Context

import com.sollevia.retrofitutilskt.cookie.ClearableCookieJar
import com.sollevia.retrofitutilskt.cookie.PersistentCookieJar
import com.sollevia.retrofitutilskt.cookie.cache.SetCookieCache
import com.sollevia.retrofitutilskt.cookie.persistence.SharedPrefsCookiePersistor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

object HttpClientManager {
    lateinit var cookieJar: ClearableCookieJar
    private var client: OkHttpClient? = null
    /**
     * All three timeouts are counted in seconds, through TimeUnit.SECONDS below.
     */
    private var connectTimeout = 7
    private var readTimeout = 7
    private var writeTimeout = 7
    fun getHttpClient(context: Context, interceptor: Interceptor? = null): OkHttpClient? {
        if (!this::cookieJar.isInitialized)
            cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
        // A client with an extra interceptor replaces the cached one; otherwise the cached one is reused
        if (interceptor != null)
            client = OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
                .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
                .writeTimeout(writeTimeout.toLong(), TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(DefaultHeaderInterceptor())
                .build()
        else if (client == null)
            client = OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
                .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
                .writeTimeout(writeTimeout.toLong(), TimeUnit.SECONDS)
                .addInterceptor(DefaultHeaderInterceptor())
                .build()
        // After a call with an interceptor, later plain calls return that same client, interceptor
        // included.
        return client
    }
}
