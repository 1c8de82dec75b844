/* Stand-in for okhttputils' OkHttpUtils: GET requests run with okhttp3. */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.Collections;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * okhttp3 3.2 sets up TLS when a client is built, reading the platform's socket factory, which
 * fails where that factory is not the one it knows (e.g. under Robolectric). So plain http URLs
 * use a client without TLS, and the TLS client is built only for the first https URL.
 */
public class OkHttpUtils {

    private static OkHttpClient plainClient;
    private static OkHttpClient tlsClient;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static synchronized OkHttpClient clientFor(HttpUrl url) {
        if (url.isHttps()) {
            if (tlsClient == null) {
                tlsClient = new OkHttpClient();
            }
            return tlsClient;
        }
        if (plainClient == null) {
            plainClient = new OkHttpClient.Builder()
                    .connectionSpecs(Collections.singletonList(ConnectionSpec.CLEARTEXT))
                    .build();
        }
        return plainClient;
    }
}
