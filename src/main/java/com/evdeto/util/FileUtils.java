/*
 * Static file helpers: recursive delete and size, for cache folders; a byte-count formatter; and a
 * power-of-two sample size read from an image's bounds alone.
 */
package com.evdeto.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * 文件工具：删除、统计大小 (缓存清理)、图片采样率
 */
public class FileUtils {

    //图片最长边的上限
    private static final int MAX_BITMAP_SIZE = 2048;

    //删除文件，或连同目录下的全部内容删除目录
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // listFiles is null for a plain file or an unreadable directory, which is then deleted
        // directly. Children go first because a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    //文件或目录 (递归) 的字节数
    public static long getFileSizes(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file reports its length; a missing file reports 0.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFileSizes(child);
        }
        return size;
    }

    //字节数转为 B / KB / MB / GB
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Each unit step is 1024, so 1536 gives 1.50KB.
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }

    /**
     * 采样率 (2 的幂)，使图片最长边不超过 MAX_BITMAP_SIZE；只读取图片尺寸
     */
    public static int calculateBitmapSampleSize(Uri bitmapUri, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the width and height are filled in; no pixels are decoded.
        options.inJustDecodeBounds = true;
        InputStream is = context.getContentResolver().openInputStream(bitmapUri);
        try {
            BitmapFactory.decodeStream(is, null, options);
        } finally {
            // The stream is closed even if decoding throws.
            is.close();
        }
        int sampleSize = 1;
        // Doubles until both sides fit, using integer division. For 5000 by 3000 the result is 4:
        // 5000/2 = 2500 is still over 2048, but 5000/4 = 1250 is not.
        while (options.outHeight / sampleSize > MAX_BITMAP_SIZE || options.outWidth / sampleSize > MAX_BITMAP_SIZE) {
            sampleSize = sampleSize << 1;
        }
        return sampleSize;
    }
}
