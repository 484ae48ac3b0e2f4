package com.sollevia.retrofitutilskt

import android.content.Context

import com.sollevia.retrofitutilskt.converter.StringConverterFactory

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory {

    fun createApiService(context: Context, url: String = ApiService.getUrl()): ApiService {
        val client = HttpClientManager.getHttpClient(context)
        // Converters are tried in the order added: StringConverterFactory first, with Gson for types
        // it declines. validateEagerly checks every ApiService method here, so a bad declaration
        // fails at creation, not on first call.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(client!!)
            .addConverterFactory(StringConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .validateEagerly(true)
            .build()
        return retrofit.create(ApiService::class.java)
    }
}
