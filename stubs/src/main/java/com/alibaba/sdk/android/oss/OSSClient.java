// Stand-in for the Aliyun OSS client (cloud storage): stores uploads in a local folder instead of a bucket.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An upload first asks the credential provider for a token (so the app's STS request happens as
 * with the real service), then copies the file to {@code <oss.dir>/<bucket>/<key>}, where the
 * system property {@code oss.dir} defaults to {@code <java.io.tmpdir>/oss}. Progress and the
 * completion callback run on a worker thread, as with the SDK; a missing file or a failed token
 * request ends in onFailure with a ClientException and no ServiceException (none comes from a
 * server).
 */
public class OSSClient {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        // Only the concurrency shapes this stub: the timeouts and maxErrorRetry are never read, so
        // a failed copy is not retried, unlike the SDK.
        this.executor = Executors.newFixedThreadPool(Math.max(1, conf.getMaxConcurrentRequest()), r -> {
            Thread t = new Thread(r, "oss-request");
            t.setDaemon(true);
            return t;
        });
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        executor.execute(() -> {
            PutObjectResult result;
            try {
                result = putObject(request);
            } catch (ClientException e) {
                OSSLog.logDebug("put " + request.getObjectKey() + " failed: " + e.getMessage());
                completedCallback.onFailure(request, e, null);
                return;
            }
            completedCallback.onSuccess(request, result);
        });
        // This handle is tied to no job, so the upload can't be cancelled or awaited through it,
        // unlike the SDK's task.
        return new OSSAsyncTask<>();
    }

    private PutObjectResult putObject(PutObjectRequest request) throws ClientException {
        OSSFederationToken token;
        try {
            token = credentialProvider.getFederationToken();
        } catch (ClientException e) {
            throw e;
        } catch (Exception e) {
            throw new ClientException("Get federation token failed", e);
        }
        if (token == null || token.getTempAK() == null || token.getSecurityToken() == null) {
            throw new ClientException("Get federation token failed: no token");
        }
        File source = new File(String.valueOf(request.getUploadFilePath()));
        if (!source.isFile()) {
            throw new ClientException("File does not exist: " + request.getUploadFilePath());
        }
        String root = System.getProperty("oss.dir",
                new File(System.getProperty("java.io.tmpdir"), "oss").getPath());
        File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
        OSSLog.logDebug("put " + endpoint + "/" + request.getBucketName() + "/" + request.getObjectKey()
                + " -> " + target);
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        long total = source.length();
        long done = 0;
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) progress.onProgress(request, done, total);
            }
        } catch (IOException e) {
            throw new ClientException("Write " + target + " failed", e);
        }
        // The result is empty, with no ETag or server fields, which the SDK's result carries.
        return new PutObjectResult();
    }
}
