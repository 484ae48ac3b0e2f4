/*
 * Gives a reusable transformer for compose that subscribes upstream work on the IO scheduler and
 * delivers results on the Android main thread.
 */
package com.sollevia.retrofitutilskt.rx

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * RxSchedulers
 * <p>
 * RxJava 线程切换
 */

 object RxSchedulers {
    fun <T> ioMainTransformer(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
    }
}
