/* Stand-in for the UpYun block-upload SDK's UpYunUtils: builds the upload policy and its signature. */
package com.upyun.block.api.utils;

import android.util.Base64;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class UpYunUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Base64 of the JSON form of the parameters. */
    public static String getPolicy(Map<String, Object> params) {
        String json = new JSONObject(params).toString();
        return Base64.encodeToString(json.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /** Lower-case hex MD5 of "policy&secret". */
    public static String getSignature(Map<String, Object> params, String formApiSecret) {
        return md5(getPolicy(params) + "&" + formApiSecret);
    }

    /** Lower-case hex MD5 of a string. */
    public static String md5(String text) {
        MessageDigest digest = newMd5();
        digest.update(text.getBytes(UTF_8));
        return hex(digest.digest());
    }

    /** Lower-case hex MD5 of a file's content. */
    public static String md5(File file) throws IOException {
        MessageDigest digest = newMd5();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return hex(digest.digest());
    }

    private static MessageDigest newMd5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
