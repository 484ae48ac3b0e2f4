// Stand-in for the old WeChat SDK's request base class (billing; com.tencent.mm.sdk is not served).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /** Whether the request carries what WeChat needs to act on it. */
    public abstract boolean checkArgs();
}
