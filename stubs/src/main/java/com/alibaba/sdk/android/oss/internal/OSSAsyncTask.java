// Stand-in for the Aliyun OSS task handle (cloud storage): the app keeps no handle on its uploads.
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
}
