/*
 * Handles push broadcasts by their action, after logging every extra through bundleToString. A
 * registration stores its id in the "UPostMan" preferences. A custom message goes first to
 * forwardMessage and is then matched against a fixed list of texts to choose which app broadcast
 * to send. A received notification is only forwarded; an opened one is routed by
 * AppProcessHelper's status code to forwarding, starting MainActivity or launching the app. Other
 * actions are only logged.
 */
package com.z1539433181.jxe.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.z1539433181.jxe.MainActivity;
import com.z1539433181.jxe.utils.AppProcessHelper;
import com.z1539433181.jxe.utils.ValidationUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // bundleToString runs for every action, before the branch is chosen.
        Log.d(TAG, "--- [MyReceiver] onReceive - " + intent.getAction()
                + ", extras: " + bundleToString(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle
                    .getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "--- [MyReceiver] 接收Registration Id : " + regId);

            // The same preferences file is cleared when the first listed message arrives, which
            // also removes this stored id.
            SharedPreferences preferences = context.getSharedPreferences("UPostMan", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("registration_id", regId);
            // commit writes to disk synchronously on the receiver's thread.
            editor.commit();
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                .getAction())) {
            Log.d(TAG, "--- [MyReceiver] 接收到推送下来的自定义消息: "
                    + bundle.getString("cn.jpush.android.MESSAGE"));
            // Forwarding comes before the text match, so an active MainActivity gets the message
            // even when an app broadcast is also sent.
            forwardMessage(context, bundle);


            String message = bundle
                    .getString("cn.jpush.android.MESSAGE");
            String[] orderPush = new String[]{"此账户已在别处登录!", "系统转单,您的订单已被转出", "用户已取消订单,请及时查看", "人工手动转单,请查看详情", "申报订单已被退款，请及时查看", "订单状态已被改变", "订单被处理,请查看", "系统派单，请查看详情!", "系统转单，您的订单已被转出", "申报订单被转单!", "系统转单，请查看详情!", "用户已取消订单，请及时查看", "用户正在修改订单，请及时查看", "用户已修改订单，请及时查看"};
            // k counts exact matches against the list; only whether it is above zero matters.
            int k = 0;
            for (String i : orderPush) {
                if (message.equals(i)) {
                    k++;
                }
            }
            if (k > 0) {
                // Only two texts have their own case; every other listed text falls to default and
                // sends CHANGE.
                switch (message) {
                    case "此账户已在别处登录!":
                        SharedPreferences sharedPreferences = context.getSharedPreferences("UPostMan", Context.MODE_PRIVATE);
                        // Removes every key in the file, not only login data.
                        sharedPreferences.edit().clear().commit();
                        break;
                    case "系统派单，请查看详情!":
                        context.getApplicationContext().sendBroadcast(new Intent("com.z1539433181.jxe.intent.ASSIGNORDER"));
                        break;
                    default:
                        context.getApplicationContext().sendBroadcast(new Intent("com.z1539433181.jxe.intent.CHANGE"));
                        break;
                }

            } else {
                // Any text missing from the list, including an empty one, sends PUSHORDER.
                context.getApplicationContext().sendBroadcast(new Intent("com.z1539433181.jxe.intent.PUSHORDER"));
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {
            Log.d(TAG, "--- [MyReceiver] 接收到推送下来的通知");
            // getInt returns 0 when the ID extra is absent.
            int notifactionId = bundle
                    .getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "--- [MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            forwardMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent
                .getAction())) {
            Log.d(TAG, "--- [MyReceiver] 用户点击打开了通知");

            // 打开自定义的Activity
            handleNotificationOpened(context, bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent
                .getAction())) {
            Log.d(TAG, "--- [MyReceiver] 用户收到到RICH PUSH CALLBACK: "
                    + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent
                .getAction())) {
            // Defaults to false when the connection extra is missing.
            boolean connected = intent.getBooleanExtra(
                    "cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "--- [MyReceiver]" + intent.getAction()
                    + " connected state change to " + connected);
        } else {
            Log.d(TAG, "--- [MyReceiver] Unhandled intent - "
                    + intent.getAction());
        }
    }

    // 打印所有的 intent extra数据
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // The two keys that hold int and boolean values use typed getters; every other key is read
        // with getString, which gives null for a value of another type.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA string is logged and adds no line.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(
                            bundle.getString("cn.jpush.android.EXTRA"));
                    // Each top-level JSON key gives one line under the bundle key; for example,
                    // {"a":1,"b":"x"} gives [a - 1] and [b - x], since optString turns 1 into "1".
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey
                                + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On a parse error the EXTRA adds no lines, and the loop goes on with the
                    // other keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void forwardMessage(Context context, Bundle bundle) {
        // Nothing is sent while MainActivity.isActive is false.
        if (MainActivity.isActive) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent(
                    "com.z1539433181.jxe.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // Same JSON rule as the alert broadcast: extras that are not a JSON object or have no
            // keys are left out.
            if (!ValidationUtils.isBlankString(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent
                                .putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            context.sendBroadcast(msgIntent);
        }
    }

    private void handleNotificationOpened(Context context, Bundle bundle) {
        int isAppRuning = AppProcessHelper.getAppStatus(context,
                "com.z1539433181.jxe");
        Log.i(TAG, "--- isAppRuning ---" + isAppRuning);
        // Status 1 forwards the message, status 2 starts MainActivity with all push extras, and
        // any other value passes the extras to AppProcessHelper.launchApp.
        switch (isAppRuning) {
            case 1:
                forwardMessage(context, bundle);
                break;
            case 2:
                Intent oIntent = new Intent(context,
                        MainActivity.class);
                // Starting an activity from a receiver context needs NEW_TASK.
                oIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                oIntent.putExtras(bundle);
                context.startActivity(oIntent);
                break;
            default:
                Intent mIntent = new Intent();
                // The Class object is stored as a Serializable extra under CALL_TO_ACTIVITY, with
                // the push extras added after it.
                mIntent.putExtra("CALL_TO_ACTIVITY",
                        MainActivity.class);
                mIntent.putExtras(bundle);
                AppProcessHelper.launchApp(context, mIntent);
                break;
        }
    }
}
