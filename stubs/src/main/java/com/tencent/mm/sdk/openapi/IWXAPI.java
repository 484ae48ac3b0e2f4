// Stand-in for the old WeChat SDK's API handle (billing; com.tencent.mm.sdk is not served).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * This stub declares only three methods, while the WeChat SDK's IWXAPI also has handleIntent,
 * openWXApp and unregisterApp.
 */
public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
