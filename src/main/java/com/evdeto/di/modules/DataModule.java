/*
 * Builds the shared networking and parsing objects: an OkHttpClient with a size-limited disk
 * cache, a Moshi with DateAdapter registered, a default-zone Clock, and an IntentFactory. It also
 * supplies a CookieHandler that layers session handling over the standard CookieManager store.
 * That handler rewrites the outgoing Cookie header on each request and inspects Set-Cookie headers
 * after the store has recorded each response.
 */
package com.evdeto.di.modules;

import android.text.TextUtils;

import com.evdeto.AndroidApplication;
import com.evdeto.data.IntentFactory;
import com.evdeto.data.api.DateAdapter;
import com.evdeto.di.prefs.user.Sid;
import com.f2prateek.rx.preferences.Preference;
import com.squareup.moshi.Moshi;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import org.threeten.bp.Clock;

@dagger.Module
public final class DataModule {
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes; this is the size limit passed to the OkHttp Cache in
     * the "http" directory under the app cache directory.
     */
    static final int DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50MB
    /** Name of the session cookie; its value is kept in the @Sid preference. */
    static final String SID_COOKIE = "sid";

    @Provides @Singleton
    OkHttpClient provideOkHttpClient(AndroidApplication app) {
        OkHttpClient client = new OkHttpClient();
        client.setCache(new Cache(new File(app.getCacheDir(), "http"), DISK_CACHE_SIZE));
        return client;
    }

    @Provides @Singleton
    Moshi provideMoshi() {
        return new Moshi.Builder()
                .add(new DateAdapter())
                .build();
    }

    @Provides @Singleton
    Clock provideClock() {
        return Clock.systemDefaultZone();
    }

    @Provides @Singleton
    IntentFactory provideIntentFactory() {
        return new IntentFactory() {};
    }

    /**
     * Keeps the server's cookies; the session cookie "sid" is always sent from the @Sid preference
     * (set after login) and a "sid" cookie set by the server is written back to it.
     */
    @Provides @Singleton
    CookieHandler provideCookieHandler(@Sid final Preference<String> sid) {
        return new CookieManager() {
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders)
                    throws IOException {
                // CookieManager.get returns an unmodifiable map, so its entries are copied into a
                // HashMap before the Cookie list is replaced.
                Map<String, List<String>> headers = new HashMap<>(super.get(uri, requestHeaders));
                List<String> cookies = new ArrayList<>();
                if (headers.containsKey("Cookie")) {
                    for (String cookie : headers.get("Cookie")) {
                        // Drops any stored sid cookie so that only the preference decides what is
                        // sent. For example, stored ["a=1", "sid=old"] with preference "new" ends
                        // as ["a=1", "sid=new"].
                        if (!cookie.startsWith(SID_COOKIE + "=")) cookies.add(cookie);
                    }
                }
                // When the preference is null or empty, no sid is sent. The Cookie key is still
                // put, possibly with an empty list.
                if (!TextUtils.isEmpty(sid.get())) cookies.add(SID_COOKIE + "=" + sid.get());
                headers.put("Cookie", cookies);
                return headers;
            }

            @Override
            public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
                super.put(uri, responseHeaders);
                for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
                    // Matches only Set-Cookie, ignoring case. The map's null status-line key
                    // compares unequal and is skipped.
                    if (!"Set-Cookie".equalsIgnoreCase(header.getKey())) continue;
                    for (String value : header.getValue()) {
                        List<HttpCookie> cookies;
                        try {
                            cookies = HttpCookie.parse(value);
                        } catch (IllegalArgumentException e) {
                            continue; // ignored, as CookieManager does
                        }
                        for (HttpCookie cookie : cookies) {
                            // The value is copied as-is. If one response sets sid more than once,
                            // the last parsed value is kept.
                            if (SID_COOKIE.equals(cookie.getName())) sid.set(cookie.getValue());
                        }
                    }
                }
            }
        };
    }
}
