/*
 * Runs each time the scheduler starts this job: a worker thread checks whether the app's
 * ":remote1" process appears in the running-process list and posts the result to a Handler as
 * message 2 (not found) or 1 (found). The handler starts ForegroundService for message 2 and then
 * ends the job without asking for a reschedule. A static field records that a job has started in
 * this process, and JobScheduleHelper reads it to skip scheduling again.
 */
package com.z1539433181.jxe.service;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService {

    /**
     * Written on the first onStartJob and not cleared in this class, so isRunning stays true for
     * the rest of the process; volatile makes the write visible to readers on other threads.
     */
    private static volatile Service runningService;

    public static boolean isRunning() {
        return runningService != null;
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        Log.i("KeepAliveService", "--- onStartJob ---");
        runningService = this;
        // The process list is read off the main thread, and the result comes back through handler,
        // which runs its callback on the main looper.
        new Thread() {
            @Override
            public void run() {
                boolean result = isProcessRunning(getApplicationContext(), "com.z1539433181.jxe:remote1");
                if (!result) {
                    Log.i("KeepAliveService", "--- MESSAGE_ID_TASK_FALSE ---");
                    // params rides in msg.obj so the handler can pass the same object to
                    // jobFinished.
                    Message message = Message.obtain(handler, 2, params);
                    handler.sendMessage(message);
                } else {
                    Log.i("KeepAliveService", "--- MESSAGE_ID_TASK_TRUE ---");
                    Message message = Message.obtain(handler, 1, params);
                    handler.sendMessage(message);
                }
            }
        }.start();

        // Returning true tells the scheduler the work is still running until jobFinished is called
        // from the handler.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.i("KeepAliveService", "--- onStopJob ---");
        // Drops a result that has not been handled yet, so a stopped job gets no jobFinished call;
        // returning false asks not to reschedule it.
        handler.removeMessages(1);
        handler.removeMessages(2);
        return false;
    }

    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            Log.i("KeepAliveService", "--- msg.what ---" + msg.what);
            // 远程进程不在运行时，重新启动前台服务
            if (msg.what == 2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(getApplicationContext(), ForegroundService.class));
                } else {
                    startService(new Intent(getApplicationContext(), ForegroundService.class));
                }
            }
            // Reached for both outcomes; needsReschedule false leaves the periodic schedule to run
            // it again.
            jobFinished((JobParameters) msg.obj, false);
            return true;
        }
    });

    /**
     * Checks every reported process for an exact name match and keeps looping after a match so
     * each name is logged.
     */
    public boolean isProcessRunning(Context context, String proessName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        for (RunningAppProcessInfo info : lists) {
            Log.i("KeepAliveService", "--- info.processName ---" + info.processName);
            if (info.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }

}
