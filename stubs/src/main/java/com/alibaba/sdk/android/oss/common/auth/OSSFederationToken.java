// Stand-in for the Aliyun OSS STS token (cloud storage): temporary key, secret and security token.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSFederationToken {
    private final String tempAk;
    /**
     * No getter reads this or the expiry here, unlike the SDK's token.
     */
    private final String tempSk;
    private final String securityToken;
    private final String expiration;

    public OSSFederationToken(String tempAK, String tempSK, String securityToken, String expirationInGMTFormat) {
        this.tempAk = tempAK;
        this.tempSk = tempSK;
        this.securityToken = securityToken;
        this.expiration = expirationInGMTFormat;
    }

    public String getTempAK() { return tempAk; }

    public String getSecurityToken() { return securityToken; }

    @Override
    public String toString() {
        return "OSSFederationToken [tempAk=" + tempAk + ", expiration=" + expiration + "]";
    }
}
