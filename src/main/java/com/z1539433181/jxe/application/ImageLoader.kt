/*
 * Chains Glide calls behind the app's own entry point: with() takes the context's RequestManager,
 * load() starts a Drawable request, the Builder options adjust it, and into() starts the load into
 * the view.
 */
package com.z1539433181.jxe.application

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The app's image loading, over Glide: ImageLoader.with(context).load(url or drawable id)...into(view).
 */
object ImageLoader {
    @JvmStatic
    fun with(context: Context) = Request(Glide.with(context))

    class Request(private val manager: RequestManager) {
        // Takes any model Glide accepts, such as the URL strings that the order rows pass.
        fun load(model: Any?) = Builder(manager.load(model))
    }

    /**
     * Each option stores the builder that Glide returns in request, so options stack in call order
     * and only into() uses the result.
     */
    class Builder(private var request: RequestBuilder<Drawable>) {
        fun placeholder(resourceId: Int) = apply { request = request.placeholder(resourceId) }
        fun error(resourceId: Int) = apply { request = request.error(resourceId) }
        fun fitCenter() = apply { request = request.fitCenter() }
        fun signature(key: Key) = apply { request = request.signature(key) }
        /** The app's usual options: fitted in the view, all versions cached. */
        fun applyDefaults() = apply { request = request.fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL) }
        /** The request already loads a Drawable. */
        fun asDrawable() = this
        fun into(view: ImageView) = request.into(view)
    }
}
