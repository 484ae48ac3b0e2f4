/*
 * Forwards a PostmanInfo over the shared RxBus and keeps nothing, so a listener that subscribes
 * after the post never gets it.
 */
package com.sollevia.retrofitutilskt.store

import com.sollevia.retrofitutilskt.parcelable.PostmanInfo
import com.sollevia.retrofitutilskt.rxbus.RxBus

/**
 * Hands the rider's registration form on: it is posted on the RxBus, where the certification
 * screen listens for PostmanInfo.
 */
class PostmanInfoStore private constructor() {
    fun setPostmanInfo(info: PostmanInfo) = RxBus.getInstance().post(info)

    companion object {
        private val instance = PostmanInfoStore()
        fun getInstance() = instance
    }
}
