/*
 * Declares the storage of cookies that outlive the process: load all that is saved, save a batch,
 * or wipe everything.
 */
package com.sollevia.retrofitutilskt.cookie.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Stores the cookies of a PersistentCookieJar across runs.
 */
public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void clear();
}
