package com.z1539433181.jxe.service;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Each override hands the push SDK's tag, alias or mobile-number result to the PushDispatcher
 * singleton first, then calls super so the SDK's own handling still runs. Keep both calls in every
 * override.
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onTagOperatorResult(Context context, JPushMessage
            jPushMessage) {
        //tag 操作的结果回调

        PushDispatcher.getInstance().onTagOperatorResult(context, jPushMessage);
        //superclass run the super method
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage
            jPushMessage) {
        //查询 tag 绑定状态的操作结果回调

        PushDispatcher.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        //superclass run the super method
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage
            jPushMessage) {
        //alias 相关操作的结果回调

        PushDispatcher.getInstance().onAliasOperatorResult(context, jPushMessage);
        //superclass run the super method
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage
            jPushMessage) {
        //mobile number 相关操作的结果回调

        PushDispatcher.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        //superclass run the super method
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
