/* Stand-in for okhttputils' FileCallBack: saves a download to destFileDir/destFileName and reports on the main looper. */
package com.zhy.http.okhttp.callback;

import java.io.File;

import okhttp3.Call;

public abstract class FileCallBack {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** The file the download is written to. */
    public File getDestFile() {
        return new File(destFileDir, destFileName);
    }

    /** progress runs from 0 to 1; total is the length in bytes, -1 when the server gives none. */
    public abstract void inProgress(float progress, long total);

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(File response);
}
