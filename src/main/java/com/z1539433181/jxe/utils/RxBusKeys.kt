/*
 * Holds fixed string keys, each prefixed RXBUS_INDEX_, for posting and matching events, plus a few
 * configuration values, all in one companion object. Each public entry is a read-only property
 * whose getter returns a private compile-time constant, so every caller uses one spelling per key.
 * A sender and a receiver must use the same property for an event to reach its listener. The
 * Alipay account, favorite jobs, jobs resume, avatar, scroll bottom and start or stop working
 * audio constants have no public getter, so only code inside RxBusKeys can read them.
 */
package com.z1539433181.jxe.utils

class RxBusKeys
{
    companion object
    {
        private const val loginDoneKey = "RXBUS_INDEX_LOGIN_DONE"
        // The getter computes nothing and returns the same constant on every call.
        val loginDone: String get() = loginDoneKey

        private const val closeInputPasswordKey = "RXBUS_INDEX_CLOSE_INPUTPASSWORD"
        val closeInputPassword: String get() = closeInputPasswordKey

        private const val refreshUserBalanceKey = "RXBUS_INDEX_REFRESH_USER_BALANCE"
        val refreshUserBalance: String get() = refreshUserBalanceKey

        private const val refreshAlipayAccountKey = "RXBUS_INDEX_REFRESH_ALIPAY_ACCOUNT"
        private const val refreshFavoriteJobsKey = "RXBUS_INDEX_REFRESH_FAVORITE_JOBS"
        private const val jobsResumeGoneKey = "RXBUS_INDEX_JOBS_RESUME_GONE"
        private const val avatarGoneKey = "RXBUS_INDEX_AVATAR_GONE"
        private const val scrollBottomKey = "RXBUS_INDEX_SCROLL_BOTTOM"

        private const val loginOutKey = "RXBUS_INDEX_LOGIN_OUT"
        val loginOut: String get() = loginOutKey

        private const val userTestDoneKey = "RXBUS_INDEX_USER_TEST_DONE"
        val userTestDone: String get() = userTestDoneKey

        private const val refreshOngoingOrdersKey = "RXBUS_INDEX_REFRESH_ONGOING_ORDERS"
        val refreshOngoingOrders: String get() = refreshOngoingOrdersKey

        private const val refreshUserTodayInfoKey = "RXBUS_INDEX_REFRESH_USER_TODAY_INFO"
        val refreshUserTodayInfo: String get() = refreshUserTodayInfoKey

        private const val refreshLocationKey = "RXBUS_INDEX_REFRESH_LOCATION"
        val refreshLocation: String get() = refreshLocationKey

        private const val playAudioPushOrderKey = "RXBUS_INDEX_PLAY_AUDIO_PUSH_ORDER"
        val playAudioPushOrder: String get() = playAudioPushOrderKey

        private const val playAudioStartWorkingKey = "RXBUS_INDEX_PLAY_AUDIO_START_WORKING"
        private const val playAudioOffWorkKey = "RXBUS_INDEX_PLAY_AUDIO_OFF_WORK"

        private const val switchWorkStatusKey = "RXBUS_INDEX_SWITCH_WORK_STATUS"
        val switchWorkStatus: String get() = switchWorkStatusKey

        private const val switchAppointKey = "RXBUS_INDEX_SWITCH_APPOINT"
        val switchAppoint: String get() = switchAppointKey

        private const val actionSubmitOrderKey = "RXBUS_INDEX_ACTION_SUBMIT_ORDER"
        // The property is named submitOrderAction, while its constant is named
        // actionSubmitOrderKey. Callers use the property name.
        val submitOrderAction: String get() = actionSubmitOrderKey

        private const val refreshMessageListKey = "RXBUS_INDEX_REFRESH_MESSAGE_LIST"
        val refreshMessageList: String get() = refreshMessageListKey

        private const val refreshWaitingOrdersCountKey = "RXBUS_INDEX_REFRESH_WAITING_ORDERS_COUNT"
        val refreshWaitingOrdersCount: String get() = refreshWaitingOrdersCountKey

        // 具体的值部分

        private const val wechatAppId = "YOUR_WECHAT_APP_ID"
        // From here the getters return configuration values rather than event keys. Like the keys,
        // each value is fixed at compile time.
        val wechatAppIdValue: String get() = wechatAppId

        private const val appCode = "YOUR_APP_CODE"
        val appCodeValue: String get() = appCode


        private const val secretKey = "YOUR_SECRET_KEY"
        val secretKeyValue: String get() = secretKey

        private const val accessKey = "YOUR_ACCESS_KEY"
        val accessKeyValue: String get() = accessKey

    }
}
