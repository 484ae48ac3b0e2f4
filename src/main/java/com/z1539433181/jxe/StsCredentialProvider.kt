/*
 * Supplies temporary credentials to the OSS client created in
 * AddOrderAddressActivity.initOssClient. Each token request makes a GET call to the app server,
 * parses the JSON reply with Gson, and wraps its four values in an OSSFederationToken.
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

internal class StsCredentialProvider : OSSFederationCredentialProvider() {
    // Fetches a temporary STS token from the app server
    override fun getFederationToken(): OSSFederationToken {
        // Runs on the caller's thread; a missing StsToken in the reply makes the !! below throw.
        val url = URL(ApiService.getUrl() + "appregion/getStsToken")
        val connection = url.openConnection() as HttpURLConnection
        val body = StreamUtils.readString(connection.inputStream)
        val info = Gson().fromJson(body.toString(), AliyunTSTTokenInfo::class.java)

        val accessKeyId = info.StsToken!!.Id
        val accessKeySecret = info.StsToken!!.Secret
        val securityToken = info.StsToken!!.Token
        val expiration = info.StsToken!!.Expiration
        return OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
    }
}
