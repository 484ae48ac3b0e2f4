/*
 * OSS upload progress callback that only writes the current and total byte counts of a put-object
 * request to the debug log.
 */
package com.z1539433181.jxe

import android.util.Log
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest

class PutObjectProgressListener : OSSProgressCallback<PutObjectRequest> {

    override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize)
    }

}
