/* Stand-in for the UpYun block-upload SDK's UploaderManager: "uploads" by copying the file into a local bucket folder. */
package com.upyun.block.api.main;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.upyun.block.api.listener.CompleteListener;
import com.upyun.block.api.listener.ProgressListener;
import com.upyun.block.api.utils.UpYunUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The bucket folders live under the directory named by the system property "evdeto.upyun.dir",
 * else under java.io.tmpdir/upyun (on Android java.io.tmpdir is the app's cache dir). upload()
 * reads bucket, save-key and return_url from the policy as the server would, fills the save-key
 * placeholders ({year} {mon} {day} {hour} {min} {sec} {random} {random32} {filename} {suffix}
 * {.suffix} {filemd5}), copies the file to bucket/path block by block and answers with the JSON
 * {"path", "bucket_name", "file_size"}; with a return_url the answer is that redirect's echo:
 * {"args": {those fields}, "url": return_url?query}. The signature is not checked (no secret here).
 * The copy runs on the caller's thread; the answer comes later, as over the network: it is posted
 * to the main looper, so the listeners a caller sets right after starting the upload hear it.
 */
public class UploaderManager {

    private static final int BLOCK_SIZE = 500 * 1024;
    private static final int EXPIRATION_SECONDS = 600;
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\.?\\w+)\\}");
    private static final Map<String, UploaderManager> instances = new HashMap<>();

    private final String bucket;
    private final Random random = new Random();

    private UploaderManager(String bucket) {
        this.bucket = bucket;
    }

    public static synchronized UploaderManager getInstance(String bucket) {
        UploaderManager manager = instances.get(bucket);
        if (manager == null) {
            manager = new UploaderManager(bucket);
            instances.put(bucket, manager);
        }
        return manager;
    }

    /** Seconds; no connection is made here. */
    public void setConnectTimeout(int seconds) {
    }

    /** Seconds; no connection is made here. */
    public void setResponseTimeout(int seconds) {
    }

    public Map<String, Object> fetchFileInfoDictionaryWith(File file, String saveKey) throws IOException {
        long size = file.length();
        Map<String, Object> info = new HashMap<>();
        info.put("bucket", bucket);
        info.put("save-key", saveKey);
        info.put("expiration", System.currentTimeMillis() / 1000 + EXPIRATION_SECONDS);
        info.put("file_size", size);
        info.put("file_blocks", (size + BLOCK_SIZE - 1) / BLOCK_SIZE);
        info.put("file_hash", UpYunUtils.md5(file));
        return info;
    }

    public void upload(String policy, String signature, File file, ProgressListener progressListener,
                       final CompleteListener completeListener) throws IOException, JSONException {
        JSONObject params = new JSONObject(new String(Base64.decode(policy, Base64.NO_WRAP), "UTF-8"));
        String bucketName = params.optString("bucket", bucket);
        String path = fillSaveKey(params.getString("save-key"), file);

        File target = new File(new File(rootDir(), bucketName), path);
        target.getParentFile().mkdirs();
        long total = file.length();
        long sent = 0;
        InputStream in = new FileInputStream(file);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] block = new byte[BLOCK_SIZE];
            int n;
            while ((n = in.read(block)) != -1) {
                out.write(block, 0, n);
                sent += n;
                progressListener.transferred(sent, total);
            }
        } finally {
            in.close();
            out.close();
        }

        JSONObject answer = new JSONObject();
        answer.put("path", path);
        answer.put("bucket_name", bucketName);
        answer.put("file_size", String.valueOf(total));
        String returnUrl = params.optString("return_url", null);
        if (returnUrl != null) {
            StringBuilder query = new StringBuilder();
            for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                String key = keys.next();
                query.append(query.length() == 0 ? "" : "&").append(key).append('=')
                        .append(URLEncoder.encode(answer.getString(key), "UTF-8"));
            }
            JSONObject echo = new JSONObject();
            echo.put("args", answer);
            echo.put("url", returnUrl + (returnUrl.contains("?") ? "&" : "?") + query);
            answer = echo;
        }
        final String result = answer.toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                completeListener.result(true, result, null);
            }
        });
    }

    /** The folder of the bucket folders; the server stand-in serves the pictures from here. */
    public static File rootDir() {
        String dir = System.getProperty("evdeto.upyun.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "upyun");
    }

    private String fillSaveKey(String saveKey, File file) throws IOException {
        Calendar now = Calendar.getInstance();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String suffix = dot >= 0 ? name.substring(dot + 1) : "";
        StringBuffer filled = new StringBuffer();
        Matcher m = PLACEHOLDER.matcher(saveKey);
        while (m.find()) {
            String value;
            switch (m.group(1)) {
                case "year": value = String.format("%04d", now.get(Calendar.YEAR)); break;
                case "mon": value = String.format("%02d", now.get(Calendar.MONTH) + 1); break;
                case "day": value = String.format("%02d", now.get(Calendar.DAY_OF_MONTH)); break;
                case "hour": value = String.format("%02d", now.get(Calendar.HOUR_OF_DAY)); break;
                case "min": value = String.format("%02d", now.get(Calendar.MINUTE)); break;
                case "sec": value = String.format("%02d", now.get(Calendar.SECOND)); break;
                case "random": value = randomHex(16); break;
                case "random32": value = randomHex(32); break;
                case "filename": value = dot >= 0 ? name.substring(0, dot) : name; break;
                case "suffix": value = suffix; break;
                case ".suffix": value = suffix.isEmpty() ? "" : "." + suffix; break;
                case "filemd5": value = UpYunUtils.md5(file); break;
                default: value = m.group(); break;
            }
            m.appendReplacement(filled, Matcher.quoteReplacement(value));
        }
        m.appendTail(filled);
        return filled.toString();
    }

    private String randomHex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) {
            hex.append(Integer.toHexString(random.nextInt(16)));
        }
        return hex.toString();
    }
}
