/*
 * Writes each cookie as one string entry in a private SharedPreferences file, and rebuilds cookies
 * by parsing each entry's cookie text against the URL stored beside it.
 */
package com.sollevia.retrofitutilskt.cookie.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps each cookie in SharedPreferences as the URL it belongs to and its Set-Cookie text.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String url(Cookie cookie) {
        return (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path();
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : preferences.getAll().values()) {
            // Splits at the first newline only; an entry with no newline, an unparseable URL or
            // unparseable cookie text is skipped rather than failing the whole load.
            String[] parts = String.valueOf(value).split("\n", 2);
            HttpUrl url = HttpUrl.parse(parts[0]);
            Cookie cookie = url == null || parts.length < 2 ? null : Cookie.parse(url, parts[1]);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            // Keyed by URL and name, so saving the same cookie again overwrites its entry; the
            // value's first line is the URL that loadAll splits off before parsing the rest.
            editor.putString(url(cookie) + "|" + cookie.name(), url(cookie) + "\n" + cookie);
        }
        editor.apply();
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }
}
