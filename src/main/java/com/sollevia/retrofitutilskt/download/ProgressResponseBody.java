/*
 * Wraps an OkHttp ResponseBody so that every read of its bytes is counted and reported to the
 * listener on the Android main thread, while content type and length pass straight through.
 */
package com.sollevia.retrofitutilskt.download;

import com.sollevia.retrofitutilskt.download.listener.DownloadListener;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final DownloadListener listener;
    private BufferedSource bufferedSource;
    private long totalBytes;

    public ProgressResponseBody(ResponseBody responseBody, DownloadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
        // Captured once; OkHttp reports -1 when the length is unknown, and that value reaches
        // onProgress unchanged.
        totalBytes = responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so the byte counter in wrapSource lives across every read of this
        // body.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesReaded = super.read(sink, byteCount);
                // End of stream returns -1, which adds nothing but still posts one progress update
                // with the final count. Example: reads of 8192 and 1808 bytes post 8192, 10000 and
                // then 10000 again.
                bytesRead += bytesReaded != -1 ? bytesReaded : 0;
                if (listener != null) {
                    Observable.just(bytesRead).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            listener.onProgress(bytesRead, totalBytes);
                        }
                    });
                }
                return bytesReaded;
            }
        };
    }
}
