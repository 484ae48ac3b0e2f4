/*
 * A lazily created singleton that wraps JobScheduler and schedules AliveJobService as a periodic
 * job with id 1 that is persisted and needs charging. Scheduling is skipped when a job has already
 * started in this process or when the API level is outside 21 to 25.
 */
package com.z1539433181.jxe.service;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public class JobScheduleHelper {

    private static Context appContext;

    private JobScheduler jobScheduler;

    private static JobScheduleHelper instance;

    private final String tag = JobScheduleHelper.class.getSimpleName();

    private JobScheduleHelper(Context context) {
        // Only the first getInstance call builds the object, so the first caller's context is the
        // one kept; later callers' contexts are ignored.
        appContext = context;
        jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static final JobScheduleHelper getInstance(Context context) {
        if (instance == null) {
            instance = new JobScheduleHelper(context);
        }

        return instance;
    }

    @TargetApi(21)
    public void scheduleKeepAliveJob() {
        if (AliveJobService.isRunning() || isSchedulingUnsupported()) {
            return;
        }

        Log.i(tag, "--- startJobScheduler ---");
        // Scheduling again with the same id 1 replaces any job already registered under that id.
        JobInfo.Builder b = new JobInfo.Builder(1,
                new ComponentName(appContext, AliveJobService.class));

        // 每隔30秒执行一次
        b.setPeriodic(30 * 1000);
        // Persisting the job across reboots needs the RECEIVE_BOOT_COMPLETED permission.
        b.setPersisted(true);
        b.setRequiresCharging(true);

        JobInfo jobInfo = b.build();
        jobScheduler.schedule(jobInfo);
    }

    /**
     * 版本低于21或不低于26时不使用JobScheduler调度
     */
    private boolean isSchedulingUnsupported() {

        // For example, SDK 23 makes both flags false and scheduling goes ahead, while SDK 20 or 26
        // makes one true and the job is not scheduled.
        boolean must1 = (Build.VERSION.SDK_INT < 21);
        boolean must2 = (Build.VERSION.SDK_INT >= 26);

        if (must1 || must2) {
            return true;
        }

        return false;
    }
}
