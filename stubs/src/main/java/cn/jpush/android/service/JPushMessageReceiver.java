// Stand-in for JPush's JPushMessageReceiver (not served): the receiver of operation results.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/**
 * The SDK calls these back after tag, alias and mobile-number operations. The app starts none
 * and the stand-in has no server, so no broadcast carries a result; the defaults do nothing.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty here, so nothing reaches the callbacks below. The SDK's receiver dispatches its
     * broadcasts to them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
