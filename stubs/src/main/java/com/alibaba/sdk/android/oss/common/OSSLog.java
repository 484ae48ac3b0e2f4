// Stand-in for the Aliyun OSS log switch (cloud storage): logs the stand-in's uploads to logcat once enabled.
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {
    private static volatile boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void logDebug(String message) {
        if (enabled) Log.d("OSS-Android-SDK", message);
    }
}
