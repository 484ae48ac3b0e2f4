/*
 * Holds cookies in a CookieCache for request lookups and mirrors the persistent ones into a
 * CookiePersistor. The constructor seeds the cache from the persistor, and responses add to both
 * stores. Each request lookup also prunes expired cookies from both. Every public method is
 * synchronized on the jar, so the two stores are updated together.
 */
package com.sollevia.retrofitutilskt.cookie;

import android.util.Log;

import com.sollevia.retrofitutilskt.cookie.cache.CookieCache;
import com.sollevia.retrofitutilskt.cookie.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * A cookie jar that auto management the cookies.
 */
public class PersistentCookieJar implements ClearableCookieJar {
    private final String TAG = PersistentCookieJar.class.getSimpleName();
    private CookieCache cache;
    private CookiePersistor persistor;

    public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;

        // Persisted cookies are loaded as they are; any that have already expired are dropped at
        // the next loadForRequest.
        this.cache.addAll(persistor.loadAll());
    }

    @Override
    synchronized public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Log.i(TAG, "--- csaveFromResponse ---" + cookies.get(0).name());
        // Cookies go to the in-memory cache; only persistent ones go to the persistor, so a
        // later clearSession drops session cookies.
        cache.addAll(cookies);
        persistor.saveAll(filterPersistentCookies(cookies));
    }

    private static List<Cookie> filterPersistentCookies(List<Cookie> cookies) {
        List<Cookie> persistentCookies = new ArrayList<>();

        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistentCookies.add(cookie);
            }
        }

        return persistentCookies;
    }

    @Override
    synchronized public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> tempFilteredCookies = new ArrayList<>();
        List<Cookie> filteredCookies = new ArrayList<>();
        List<Cookie> validCookies = new ArrayList<>();
        Log.i(TAG, "--- cloadForRequest ---" + url);
        // Fills the list with the cached cookies that match the url
        for (Cookie currentCookie : cache) {
            Log.i(TAG, "--- currentCookie ---" + currentCookie.name());
            // Expired cookies are neither returned nor kept; valid cookies that don't match this
            // url still go into validCookies and survive.
            if (isCookieExpired(currentCookie)) {
                tempFilteredCookies.add(currentCookie);
                continue;
            }
            validCookies.add(currentCookie);
            if (currentCookie.matches(url)) {
                Log.i(TAG, "--- currentCookie Success---");
                filteredCookies.add(currentCookie);
            }
        }

        // The stores are rewritten only when something expired. Example: the cache holds expired
        // A, session B and persistent C; the cache becomes B and C, and the persistor holds only
        // C.
        if (!tempFilteredCookies.isEmpty()) {
            cache.clear();
            cache.addAll(validCookies);
            persistor.clear();
            persistor.saveAll(filterPersistentCookies(validCookies));
        }

        return filteredCookies;
    }


    /**
     * @return True if the cookie's expiry time has already passed, false otherwise
     */
    private static boolean isCookieExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    synchronized public void clearSession() {
        Log.i(TAG, "--- clearSession ---");
        // Rebuilding from the persistor leaves only the cookies that were persistent when they
        // were saved.
        cache.clear();
        cache.addAll(persistor.loadAll());
    }

    @Override
    synchronized public void clear() {
        Log.i(TAG, "--- clear ---");
        cache.clear();
        persistor.clear();
    }
}
