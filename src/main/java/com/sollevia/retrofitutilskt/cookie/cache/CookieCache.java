/*
 * Declares the in-memory cookie set: iteration yields what is held, addAll merges with
 * replacement, and clear empties it.
 */
package com.sollevia.retrofitutilskt.cookie.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The in-memory cookies of a PersistentCookieJar.
 */
public interface CookieCache extends Iterable<Cookie> {

    /**
     * Adds the cookies, replacing any held cookie with the same name, domain and path.
     */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
