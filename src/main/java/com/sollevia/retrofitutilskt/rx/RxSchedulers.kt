package com.sollevia.retrofitutilskt.rx

import io.reactivex.g

/**
 * RxSchedulers
 * <p>
 * RxJava 线程切换
 */

 object RxSchedulers {
    /**
     * A new transformer is built on every call.
     */
    fun <T> ioMainTransformer(): g<T, T> {
        return g { upstream -> upstream.b(io.reactivex.e.a.a()).a(io.reactivex.android.b.a.a()) }
    }
}
