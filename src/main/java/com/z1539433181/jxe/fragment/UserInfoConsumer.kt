package com.z1539433181.jxe.fragment

import com.sollevia.retrofitutilskt.parcelable.UserInfo
import io.reactivex.functions.Consumer

internal object UserInfoConsumer : Consumer<UserInfo> {

    // The result is not used.
    override fun accept(t: UserInfo?) {
    }
}
