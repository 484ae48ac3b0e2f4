/*
 * Downloads one URL into destDir/fileName on an RxJava io thread and reports to a DownloadListener
 * on the Android main thread. download() builds a fresh OkHttpClient whose network interceptor
 * wraps the body in ProgressResponseBody, so progress is reported while FileSaver copies it.
 * Success or any failure is then posted to the listener.
 */
package com.sollevia.retrofitutilskt.download;

import com.sollevia.retrofitutilskt.download.listener.DownloadListener;
import com.sollevia.retrofitutilskt.download.utils.FileSaver;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {


    private String url;
    private String destDir;
    private String fileName;
    private Call call;

    public Downloader(String url, String destDir, String fileName) {
        this.url = url;
        this.destDir = destDir;
        this.fileName = fileName;
    }

    public void download(final DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // A new client is built for each download so that its interceptor captures this listener;
        // call is replaced each time.
        call = createClient(listener).newCall(request);
        Observable.just(call)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<Call>() {
                    @Override
                    public void accept(Call call) throws IOException {
                        // Runs synchronously on the io thread. An IOException from execute, the
                        // status check or saving is turned by RxJava into a call to the error
                        // consumer below.
                        Response response = call.execute();
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected code " + response);
                        }
                        // Reading the body drives the ProgressResponseBody counter, so onProgress
                        // calls happen during this copy.
                        FileSaver.saveStream(destDir, fileName, response.body().byteStream());
                        response.close();
                        if (listener != null) {
                            // The File uses the same destDir and fileName that FileSaver wrote to;
                            // onSuccess is posted to the main thread only when a listener was
                            // given.
                            Observable.just(new File(destDir, fileName)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    listener.onSuccess(file);
                                }
                            });
                        }
                    }
                },  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Errors are moved to the main thread before onError is called; with no
                        // listener they are dropped there.
                        Observable.just(e).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }
                        });
                    }
                });


    }


    private OkHttpClient createClient(final DownloadListener listener) {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // An explicit identity encoding keeps OkHttp from asking for gzip itself,
                        // so the body counted by the network interceptor holds the same bytes that
                        // get saved.
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("Accept-Encoding", "identity")
                                .build());
                    }
                })
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Runs on the response as it comes from the network; listener may be null,
                        // and ProgressResponseBody checks that before each notification.
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), listener))
                                .build();
                    }
                })
                .build();
    }

}
