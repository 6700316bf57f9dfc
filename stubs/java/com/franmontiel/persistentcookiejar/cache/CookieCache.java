// Stand-in for PersistentCookieJar's CookieCache (com.franmontiel.persistentcookiejar.cache.CookieCache): the
// in-memory cookies; adding a cookie replaces the one with the same name, domain and path.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {
    void addAll(Collection<Cookie> cookies);
}
