/**
 * Stand-in for the OkGo HTTP library (not served by a registry): keeps cookies in SharedPreferences,
 * one entry per host holding its cookies in Set-Cookie form, one per line.
 */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore {
    private final SharedPreferences mPrefs;

    public SPCookieStore(Context context) {
        mPrefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    /**
     * Each save re-reads and rewrites the host's whole entry, with no in-memory cache; the
     * library's store keeps cookies in memory and saves each one under its own key.
     */
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = savedCookies(url);
        for (Cookie cookie : cookies) {
            for (int i = kept.size() - 1; i >= 0; i--) {
                Cookie old = kept.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    kept.remove(i);
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                kept.add(cookie);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : kept) {
            sb.append(cookie.toString()).append('\n');
        }
        mPrefs.edit().putString(url.host(), sb.toString()).apply();
    }

    /** The unexpired cookies saved for the url's host that match the url. */
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : savedCookies(url)) {
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private List<Cookie> savedCookies(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        String saved = mPrefs.getString(url.host(), null);
        if (TextUtils.isEmpty(saved)) {
            return cookies;
        }
        long now = System.currentTimeMillis();
        for (String line : saved.split("\n")) {
            Cookie cookie = Cookie.parse(url, line);
            if (cookie != null && cookie.expiresAt() > now) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
