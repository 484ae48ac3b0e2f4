/*
 * Turns a String into a request body by encoding it as UTF-8 into an in-memory buffer. It always
 * labels the body as JSON, whatever the text holds.
 */
package com.sollevia.retrofitutilskt.converter

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

/**
 * StringRequestBodyConverter
 *
 * Retrofit数据源自定义数据转换类，主要针对okhttp3数据源可直接返回JSON格式数据
 *
 */
class StringRequestBodyConverter : Converter<String, RequestBody> {
    companion object {
        private val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")
        private val CHARSET_UTF8 = Charset.forName("UTF-8")
    }

    override fun convert(value: String): RequestBody {
        val contentBuffer = Buffer()
        val writer = OutputStreamWriter(contentBuffer.outputStream(), CHARSET_UTF8)
        writer.write(value)
        // Closing flushes the writer's own buffer into contentBuffer. Without it the bytes read
        // next could be empty or cut short.
        writer.close()
        return RequestBody.create(MEDIA_TYPE, contentBuffer.readByteString())
    }
}
