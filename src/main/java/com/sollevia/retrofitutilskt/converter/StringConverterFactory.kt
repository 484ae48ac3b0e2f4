/*
 * Adds plain String support to Retrofit. Retrofit asks this factory for a converter for each
 * request or response body type. It returns one only when the declared type is exactly String,
 * sending requests through StringRequestBodyConverter and responses through
 * StringResponseBodyConverter.
 */
package com.sollevia.retrofitutilskt.converter

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * StringConverterFactory
 *
 * Retrofit数据源自定义数据转换类，主要针对okhttp3数据源可直接返回JSON格式数据
 *
 */
class StringConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // A null result tells Retrofit to try the next registered factory. Generic types such as
        // List<String> do not match.
        return if (String::class.java != type) null else StringResponseBodyConverter()
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return if (String::class.java != type) null else StringRequestBodyConverter()
    }

    companion object {

        /**
         * Return a [Converter.Factory] for [String] type.
         */
        fun create(): StringConverterFactory {
            return StringConverterFactory()
        }
    }
}
