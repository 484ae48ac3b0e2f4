/*
 * On a notification broadcast, looks at the package of the base activity of the top running task.
 * When it is this app, the push alert and extras are broadcast again under the
 * MESSAGE_RECEIVED_ACTION action; otherwise SplashActivity starts in a fresh task.
 */
package com.z1539433181.jxe.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.z1539433181.jxe.SplashActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver {
    private final String tag = NotificationReceiver.class.getSimpleName();

    @Override
    public IBinder peekService(Context myContext, Intent service) {
        return super.peekService(myContext, service);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested; the package of its base activity picks the branch, and
        // no task at all counts as another app's.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        String runningActivity = runningTaskInfos.isEmpty() ? "" : runningTaskInfos.get(0).baseActivity
                .getPackageName();
        // 这里的runningActivity就是当前栈前台Activity的包名
        if (runningActivity.equalsIgnoreCase("com.z1539433181.jxe")) {
            // 当前APP正在前台运行
            Log.i(tag, "--- app is open ---");
            sendMessageBroadcast(context, intent.getExtras());
        } else {
            Log.i(tag, "--- app is not open ---");
            // 当前APP不在前台运行
            Intent launchIntent = new Intent(context, SplashActivity.class);
            // MAIN with LAUNCHER makes the intent match the one the launcher uses for this
            // activity.
            launchIntent.setAction(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TASK
            // empties any existing task for that activity before it starts.
            launchIntent
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launchIntent);
        }

    }

    /**
     * The alert is always put, even when null. Extras are added only when they parse as a JSON
     * object with at least one key: "{}" parses but has length 0, and "abc" throws JSONException,
     * so neither is added.
     */
    private void sendMessageBroadcast(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.ALERT");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Intent msgIntent = new Intent("com.z1539433181.jxe.jpushdemo.MESSAGE_RECEIVED_ACTION");
        msgIntent.putExtra("message", message);
        if (extras != null && !extras.isEmpty()) {
            try {
                JSONObject extrasJson = new JSONObject(extras);
                if (extrasJson.length() > 0) {
                    msgIntent.putExtra("extras", extras);
                }
            } catch (JSONException e) {
            }
        }
        // Sent as an implicit broadcast with no receiver permission, so any registered receiver
        // for the action gets it.
        context.sendBroadcast(msgIntent);
    }
}
