/*
 * Supplies the OSS SDK with temporary credentials. It reads the server's appregion/getStsToken
 * response, parses the JSON with Gson into AliyunTSTTokenInfo, and wraps its StsToken id, secret,
 * token and expiration in an OSSFederationToken.
 */
package com.z1539433181.jxe

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.google.gson.Gson
import com.sollevia.retrofitutilskt.ApiService
import com.sollevia.retrofitutilskt.parcelable.AliyunTSTTokenInfo
import com.z1539433181.jxe.utils.choosepictrue.StreamUtils
import java.net.HttpURLConnection
import java.net.URL

class StsTokenProvider : OSSFederationCredentialProvider() {
    override fun getFederationToken(): OSSFederationToken {
        // Opens a blocking HTTP connection on the calling thread. Connection or read errors
        // surface as exceptions from this method.
        val conn = URL(ApiService.getUrl() + "appregion/getStsToken").openConnection()
        val inputStream = (conn as HttpURLConnection).inputStream
        val response = StreamUtils.readString(inputStream)
        val json = Gson().fromJson(response.toString(), AliyunTSTTokenInfo::class.java)
        val token_id = json.StsToken.Id
        val secret = json.StsToken.Secret
        val stoken = json.StsToken.Token
        val expiration = json.StsToken.Expiration
        return OSSFederationToken(token_id, secret, stoken, expiration)
    }
}
