package com.sollevia.retrofitutilskt.cookie;

import okhttp3.CookieJar;

/**
 * A cookie jar that has emptying capabilities
 */
public interface ClearableCookieJar extends CookieJar {

    /**
     * Clear all the session cookies
     */
    void clearSession();

    /**
     * Clear all the cookies
     */
    void clear();
}
