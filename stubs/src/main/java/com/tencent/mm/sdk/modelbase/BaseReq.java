// Stand-in for the old WeChat SDK's request base class (billing; com.tencent.mm.sdk is not served).
package com.tencent.mm.sdk.modelbase;

/**
 * In this stub it is empty, while the WeChat SDK's BaseReq carries transaction and openId and
 * declares getType and checkArgs.
 */
public abstract class BaseReq {
}
