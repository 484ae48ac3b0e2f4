// Stand-in for the Aliyun OSS upload result (cloud storage): the app reads nothing from it.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
