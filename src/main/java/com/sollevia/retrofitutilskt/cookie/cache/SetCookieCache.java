/*
 * Backs the cache with a LinkedHashMap keyed by name, domain and path, so adding a cookie with the
 * same three parts overwrites the entry but keeps its original iteration position.
 */
package com.sollevia.retrofitutilskt.cookie.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * A set of cookies keyed by name, domain and path; a newer cookie replaces the older one.
 */
public class SetCookieCache implements CookieCache {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    /**
     * Example: cookie sid on a.com with path / gives the key "sid|a.com|/"; value and expiry are
     * not part of the key.
     */
    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(key(cookie), cookie);
        }
    }

    @Override
    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
