/*
 * Download callbacks, each delivered on the Android main thread.
 */
package com.sollevia.retrofitutilskt.download.listener;

import java.io.File;

public interface DownloadListener {

    void onProgress(long currentBytes, long totalBytes);

    void onSuccess(File file);

    void onError(Throwable e);
}
