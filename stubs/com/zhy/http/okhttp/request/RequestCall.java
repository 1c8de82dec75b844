/* Stand-in for okhttputils' RequestCall: runs a request with okhttp3 on its background threads. */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Downloads the body into the callback's file; inProgress, then onResponse or onError (also
     * for a non-2xx answer), are called on the main looper.
     */
    public void execute(final FileCallBack callback) {
        // Unlike okhttputils, whose callbacks also get onBefore before the request starts and
        // onAfter once it ends, this stub calls only inProgress, onResponse and onError.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient client;
        try {
            client = OkHttpUtils.clientFor(request.url());
        } catch (IllegalStateException e) {
            // okhttp3 could not set up TLS on this platform
            sendError(mainHandler, null, e, callback);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(mainHandler, call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final File file = save(mainHandler, response, callback);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file);
                        }
                    });
                } catch (IOException e) {
                    sendError(mainHandler, call, e, callback);
                } finally {
                    response.body().close();
                }
            }
        });
    }

    private static File save(final Handler mainHandler, Response response, final FileCallBack callback) throws IOException {
        final long total = response.body().contentLength();
        File file = callback.getDestFile();
        file.getParentFile().mkdirs();
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long sum = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                sum += n;
                final float progress = sum * 1.0f / total;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.inProgress(progress, total);
                    }
                });
            }
        } finally {
            out.close();
        }
        return file;
    }

    private static void sendError(Handler mainHandler, final Call call, final Exception e, final FileCallBack callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }
}
