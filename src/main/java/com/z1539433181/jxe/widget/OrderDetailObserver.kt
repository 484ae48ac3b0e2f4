/*
 * String.toBoolean is true only for "true" in any case, so that reply stays silent. Any other
 * text, even an empty one, is shown as a toast as it is.
 */
package com.z1539433181.jxe.widget

import com.sollevia.ad.extensions.showToast
import com.sollevia.retrofitutilskt.observer.BaseObserver
import com.sollevia.retrofitutilskt.parcelable.CommonResultInfo
import com.z1539433181.jxe.MainActivity

/**
 * Answer to the distance report sent after a grab from the popup; only a refusal is shown.
 */
class OrderDetailObserver(private val activity: MainActivity) : BaseObserver<CommonResultInfo>() {
    override fun onSuccess(t: CommonResultInfo) {
        if (!t.result.toBoolean()) {
            activity.showToast(t.result)
        }
    }
}
