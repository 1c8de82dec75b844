/*
 * Prepares marker bitmaps for a map: a small scaled marker from the mylocation resource, and tab
 * markers that draw an avatar cropped to a circle into a fixed square and lay a frame image over
 * it. The constructor decodes the resources and renders default man and woman tabs. The public
 * drawOthertTab fetches a remote avatar through the Fresco pipeline, renders it into the same tab
 * layout inside a postprocessor and hands the result to a BitmapSubscriber. getInstance lazily
 * creates one shared object, and releaceResource recycles every held bitmap and drops that shared
 * object.
 */
package com.evdeto.ui.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;

import com.evdeto.Config;
import com.evdeto.R;
import com.evdeto.util.executor.ThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

public class LocationBmpUtils {
    /**
     * onSubscribe gets the decoded bitmap, but the reference holding it is closed as soon as the
     * call returns, so a subscriber that keeps it longer should copy it.
     */
    public interface BitmapSubscriber {
        void onSubscribe(Bitmap bitmap);

        void onFailure();
    }

    private Bitmap mylocationTab;

    private Bitmap otherlocationBmp;

    private Bitmap manAvatarDef;

    private Bitmap womanAvatarDef;

    private Bitmap manAvatarTabDef;

    private Bitmap womanAvatarTabDef;

    private Rect avatarRect;

    private static LocationBmpUtils locationBmpUtils;

    /**
     * The context is used only when no shared instance exists yet; later calls ignore it.
     */
    public static LocationBmpUtils getInstance(Context context) {
        if (locationBmpUtils == null) {
            locationBmpUtils = new LocationBmpUtils(context);
        }
        return locationBmpUtils;
    }

    public void drawOthertTab(final Context context, String url, final BitmapSubscriber bitmapSubscriber, ThreadExecutor threadExecutor) {
        Postprocessor redMeshPostprocessor = new BasePostprocessor() {
            @Override
            public CloseableReference<Bitmap> process(
                    Bitmap sourceBitmap,
                    PlatformBitmapFactory bitmapFactory) {
                // Same 35 by 44.66 dp size as the default tabs, so fetched avatars line up with
                // the default markers.
                CloseableReference<Bitmap> bitmapRef =
                        bitmapFactory.createBitmap(
                                DensityUtil.dip2px(context, 35), DensityUtil.dip2px(context, 44.66f));
                try {
                    Bitmap destBitmap = bitmapRef.get();
                    drawOthertTab(sourceBitmap, destBitmap);
                    // The clone is what the pipeline receives, while the finally block closes the
                    // local reference; returning bitmapRef itself would hand back an already
                    // closed reference.
                    return CloseableReference.cloneOrNull(bitmapRef);
                } finally {
                    CloseableReference.closeSafely(bitmapRef);
                }
            }
        };

        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(Config.getImgWith60(url)))
                .setPostprocessor(redMeshPostprocessor)
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(request, null);
        // Both callbacks run on the given executor.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            protected void onNewResultImpl(
                    DataSource<CloseableReference<CloseableImage>> dataSource) {
                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                if (imageReference != null) {
                    try {
                        CloseableImage image = imageReference.get();
                        // Only static bitmaps reach the subscriber; a null or non-static image
                        // produces neither onSubscribe nor onFailure.
                        if (image != null && image instanceof CloseableStaticBitmap) {
                            CloseableStaticBitmap closeableStaticBitmap =
                                    (CloseableStaticBitmap) image;
                            Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                            bitmapSubscriber.onSubscribe(bitmap);
                        }
                    } finally {
                        imageReference.close();
                    }
                }
            }

            @Override
            protected void onFailureImpl(
                    DataSource<CloseableReference<CloseableImage>> dataSource) {
                bitmapSubscriber.onFailure();
            }
        }, threadExecutor);
    }

    public LocationBmpUtils(Context context) {
        Bitmap mylocationBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.mylocation);
        // The resource is redrawn scaled into a 15 by 20 dp bitmap that keeps the decoded bitmap's
        // config, after which the original is recycled.
        mylocationTab = Bitmap.createBitmap(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 20), mylocationBmp.getConfig());
        Canvas canvas = new Canvas(mylocationTab);
        canvas.drawBitmap(mylocationBmp, null, new Rect(0, 0, mylocationTab.getWidth(), mylocationTab.getHeight()), null);
        mylocationBmp.recycle();
        otherlocationBmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.other_location);
        manAvatarDef = BitmapFactory.decodeResource(context.getResources(), R.mipmap.man_img);
        womanAvatarDef = BitmapFactory.decodeResource(context.getResources(), R.mipmap.woman_img);
        manAvatarTabDef = Bitmap.createBitmap(DensityUtil.dip2px(context, 35), DensityUtil.dip2px(context, 44.66f), Bitmap.Config.ARGB_8888);
        womanAvatarTabDef = Bitmap.createBitmap(DensityUtil.dip2px(context, 35), DensityUtil.dip2px(context, 44.66f), Bitmap.Config.ARGB_8888);
        // Avatar area inside the tab, in dp from left 2, top 1.33 to right 28, bottom 27.33, which
        // is a 26 by 26 dp square.
        avatarRect = new Rect(DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 1.33f), DensityUtil.dip2px(context, 28), DensityUtil.dip2px(context, 27.33f));
        // Must run after avatarRect and otherlocationBmp are set, because the private
        // drawOthertTab reads both.
        drawOthertTab(manAvatarDef, manAvatarTabDef);
        drawOthertTab(womanAvatarDef, womanAvatarTabDef);
    }

    private Bitmap drawOthertTab(Bitmap avatarBitmap, Bitmap destBitmap) {
        Canvas canvas = new Canvas(destBitmap);
        // Adds anti-aliasing and bitmap filtering to every draw on this canvas, which smooths the
        // scaling of the avatar and the frame.
        canvas.setDrawFilter(
                new PaintFlagsDrawFilter(
                        0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Scratch bitmap of the avatar's size that receives the circular crop; it is recycled once
        // the crop has been drawn into the tab.
        Bitmap avatarCanvas = Bitmap.createBitmap(avatarBitmap.getWidth(), avatarBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.drawBitmap(getCircleBitmap(avatarBitmap, avatarCanvas), new Rect(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight()),
                avatarRect, mPaint);
        avatarCanvas.recycle();
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Rect fullRect = new Rect(0, 0, destBitmap.getWidth(), destBitmap.getHeight());
        // The frame is stretched over the whole tab and drawn after the avatar, so its opaque
        // parts cover the avatar.
        canvas.drawBitmap(otherlocationBmp, new Rect(0, 0, otherlocationBmp.getWidth(),
                otherlocationBmp.getHeight()), fullRect, mPaint);
        return destBitmap;
    }

    public Bitmap getMyselfTab() {
        return mylocationTab;
    }

    public Bitmap getManTabDefault() {
        return manAvatarTabDef;
    }

    public Bitmap getWomanTabDefault() {
        return womanAvatarTabDef;
    }

    /**
     * Paints a white circle, then draws the source with SRC_IN so it is kept only where the circle
     * is. destBitmap must be at least as large as source. For a 120 by 80 source, r is 80, and the
     * circle at (60, 40) with radius 40 leaves transparent strips 20 px wide at the left and
     * right.
     */
    private Bitmap getCircleBitmap(Bitmap source, Bitmap destBitmap) {
        Canvas canvas = new Canvas(destBitmap);
        Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        mPaint.setColor(Color.rgb(255, 255, 255));
        int r;
        if (source.getWidth() > source.getHeight()) {
            r = source.getHeight();
        } else {
            r = source.getWidth();
        }
        canvas.drawCircle(source.getWidth() / 2, source.getHeight() / 2, r / 2, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, mPaint);
        return destBitmap;
    }

    /**
     * Drawing with these bitmaps is not possible afterwards, and getInstance builds a new instance
     * on its next call.
     */
    public void releaceResource() {
        // The static reference is cleared only when it points at this object, so releasing another
        // instance leaves the shared one in place.
        if (locationBmpUtils == this) {
            locationBmpUtils = null;
        }
        mylocationTab.recycle();
        otherlocationBmp.recycle();
        manAvatarDef.recycle();
        womanAvatarDef.recycle();
        manAvatarTabDef.recycle();
        womanAvatarTabDef.recycle();
    }
}
