// Stand-in for the Aliyun OSS STS credential provider base (cloud storage): the app fetches the token itself.
package com.alibaba.sdk.android.oss.common.auth;

import com.alibaba.sdk.android.oss.ClientException;

public abstract class OSSFederationCredentialProvider implements OSSCredentialProvider {
    @Override
    public abstract OSSFederationToken getFederationToken() throws ClientException;
}
