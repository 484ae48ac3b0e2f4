/*
 * Reads the whole response body as text, and the finally block closes the body even if reading
 * throws.
 */
package com.sollevia.retrofitutilskt.converter

import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * StringResponseBodyConverter
 *
 * Retrofit数据源自定义数据转换类，主要针对okhttp3数据源可直接返回JSON格式数据
 *
 */
class StringResponseBodyConverter : Converter<ResponseBody, String> {
    override fun convert(value: ResponseBody): String {
        try {
            return value.string()
        } finally {
            value.close()
        }
    }
}
