/*
 * One shared instance whose four callbacks each write the JPushMessage result to the info log
 * under the tag PushDispatcher; nothing else is done with the results.
 */
package com.z1539433181.jxe.service;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the push SDK's tag, alias and mobile-number operation results. The app sets none of
 * them, so each result is only logged.
 */
public class PushDispatcher {
    private static final String TAG = "PushDispatcher";
    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final PushDispatcher instance = new PushDispatcher();

    public static PushDispatcher getInstance() {
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // String concatenation prints null if the message is null.
        Log.i(TAG, "--- tag result --- " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "--- check tag result --- " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "--- alias result --- " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "--- mobile number result --- " + jPushMessage);
    }
}
