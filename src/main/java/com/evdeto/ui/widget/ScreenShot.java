package com.evdeto.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.evdeto.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 截屏工具: screenshots of an activity, composed with another picture, saved and shrunk.
 */
public class ScreenShot {

    /**
     * Draws the activity's decor view into a bitmap and cuts off the status bar, so the picture
     * starts at the top of the action bar.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        Bitmap full = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(full));

        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        return Bitmap.createBitmap(full, 0, statusBarHeight, full.getWidth(), full.getHeight() - statusBarHeight);
    }

    /**
     * A copy of background with foreground drawn over it, its top-left corner at (0, top). The map
     * view draws nothing into a screenshot, so its own snapshot is laid over it this way.
     */
    public static Bitmap getComposeBitMap(Bitmap background, Bitmap foreground, int top) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(foreground, 0, top, null);
        return result;
    }

    /**
     * Saves the bitmap as a PNG file in the cache directory (Config.getCachePath()).
     */
    public static void shoot(Bitmap bitmap) {
        File dir = new File(Config.getCachePath());
        dir.mkdirs();
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shrinks the bitmap by the smallest power of two that brings both sides to maxSize or less;
     * one that already fits comes back at full size, as a new bitmap.
     */
    public static Bitmap revitionImageSize(Bitmap bitmap, int maxSize) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] data = out.toByteArray();
        out.close();

        int i = 0;
        while ((bitmap.getWidth() >> i) > maxSize || (bitmap.getHeight() >> i) > maxSize) {
            i++;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1 << i;
        InputStream in = new ByteArrayInputStream(data);
        Bitmap result = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return result;
    }
}
