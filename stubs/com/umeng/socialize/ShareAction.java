/* Stand-in for Umeng social's ShareAction: hands the text, link or image to Android's ACTION_SEND chooser. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * share() puts title, text, target URL and media links into EXTRA_TEXT (title also into
 * EXTRA_SUBJECT); a file or bitmap image is first stored in MediaStore and sent as EXTRA_STREAM.
 * The chooser lets the user pick the app, whatever the platform. Once the chooser is started the
 * callback gets onResult; an image that cannot be read or a missing chooser gives onError.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private String title;
    private String targetUrl;
    private UMImage image;
    private UMVideo video;
    private UMusic music;
    /**
     * Only onResult and onError are ever called here; the SDK's listener also gets onCancel when
     * the user backs out, which never happens in this stub.
     */
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMVideo video) {
        this.video = video;
        return this;
    }

    public ShareAction withMedia(UMusic music) {
        this.music = music;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        List<String> lines = new ArrayList<>();
        addLine(lines, title);
        addLine(lines, text);
        addLine(lines, targetUrl);
        addLine(lines, video != null ? video.getUrl() : null);
        addLine(lines, music != null ? music.getUrl() : null);
        addLine(lines, image != null ? image.getUrl() : null);
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        if (!lines.isEmpty()) {
            send.putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", lines));
        }
        send.setType("text/plain");
        try {
            if (image != null && (image.getBitmap() != null || image.getFile() != null)) {
                String stored = image.getBitmap() != null
                        ? MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                image.getBitmap(), title, text)
                        : MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                image.getFile().getAbsolutePath(), image.getFile().getName(), text);
                if (stored == null) {
                    throw new FileNotFoundException("image not stored");
                }
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, Uri.parse(stored));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(Intent.createChooser(send, null));
        } catch (FileNotFoundException | ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    private static void addLine(List<String> lines, String line) {
        if (!TextUtils.isEmpty(line)) {
            lines.add(line);
        }
    }
}
