package com.z1539433181.jxe.fragment

import android.os.Bundle
import android.view.View
import com.trello.rxlifecycle2.components.support.RxFragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Base fragment that loads its content lazily, the first time each of its views becomes visible.
 */
open class ListFragment : RxFragment() {
    private var loaded = false
    /**
     * Whether the retained root view is passed on to super.onViewCreated().
     */
    private var keepView = false
    private var needsLazyLoad = false
    private var rootView: View? = null

    private val TAG: String = ListFragment::class.java.simpleName

    private lateinit var loadingCount: AtomicInteger

    /** True if there are currently any loading requests in progress.  */
    @get:JvmName("loadingNow") protected val isLoading: Boolean
        get() = loadingCount.get() > 0

    /**
     * 首次可见时懒加载，并通知可见性变化
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (rootView == null) {
            return
        }
        if (needsLazyLoad && isVisibleToUser) {
            onLazyLoad()
            needsLazyLoad = false
        }
        if (isVisibleToUser) {
            onUserVisibilityChanged(true)
            loaded = true
        } else {
            if (loaded) {
                loaded = false
                onUserVisibilityChanged(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetState()
        loadingCount = AtomicInteger(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var view = view
        if (rootView == null) {
            rootView = view
            if (this.userVisibleHint) {
                if (needsLazyLoad) {
                    onLazyLoad()
                    needsLazyLoad = false
                }
                onUserVisibilityChanged(true)
                loaded = true
            }
        }
        if (keepView) {
            view = rootView!!
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A view built again for the kept fragment (as a pager does) is lazily loaded again.
        resetState()
    }

    override fun onDestroy() {
        super.onDestroy()
        resetState()
    }

    protected fun incrementLoading() {
        loadingCount.getAndIncrement()
    }

    protected fun decrementLoading() {
        loadingCount.decrementAndGet()
    }

    private fun resetState() {
        needsLazyLoad = true
        loaded = false
        rootView = null
        keepView = false
    }

    open fun onUserVisibilityChanged(visible: Boolean) {}

    open fun onLazyLoad() {}
}
