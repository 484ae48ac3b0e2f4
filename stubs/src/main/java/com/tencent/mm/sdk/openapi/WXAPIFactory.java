// Stand-in for the old WeChat SDK's factory (billing): WeChat is not installed, so nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The handle reports WeChat as not installed and refuses every request. A test may call
 * {@link #setWXAppInstalledForTest} to have it "installed": then registerApp succeeds and sendReq
 * accepts a complete request (WeChat would open), but no payment result ever comes back.
 */
public class WXAPIFactory {
    private static volatile boolean installedForTest;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private String registeredAppId;

            @Override
            public boolean isWXAppInstalled() {
                return installedForTest;
            }

            @Override
            public boolean registerApp(String id) {
                if (!installedForTest) return false;
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return installedForTest && registeredAppId != null && req.checkArgs();
            }
        };
    }

    /** FOR TESTS ONLY: whether WeChat counts as installed; app code never calls this. */
    public static void setWXAppInstalledForTest(boolean installed) {
        installedForTest = installed;
    }
}
