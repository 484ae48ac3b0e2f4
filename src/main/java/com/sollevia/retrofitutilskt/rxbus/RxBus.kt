/*
 * Keeps one process-wide PublishSubject: post pushes any object in, subscribe filters it by class,
 * and a subscriber sees only events posted after it subscribed, never earlier ones.
 */
package com.sollevia.retrofitutilskt.rxbus

import com.trello.rxlifecycle2.LifecycleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * The app's event bus: posted events reach, on the posting thread, every live subscriber of their
 * type. Subscriptions end with the lifecycle they are bound to.
 */
class RxBus private constructor() {
    /**
     * Serialized so posts from several threads reach subscribers one at a time.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun <T> subscribe(eventType: Class<T>, lifecycle: LifecycleTransformer<T>, consumer: Consumer<T>): Disposable =
        bus.ofType(eventType).compose(lifecycle).subscribe(consumer)

    companion object {
        private val instance = RxBus()
        fun getInstance() = instance
    }
}
