/*
 * Shows one system notification from the title, content and picture address passed as intent
 * extras. When the content is empty, the text view shows an animated ellipsis instead. A non-empty
 * address loads the picture through Fresco, and a listener adjusts the text views once the final
 * image arrives. If an image is set and there is no content, the text and the gradient are hidden
 * so that only the picture shows.
 */
package com.evdeto.ui.module.social;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import timber.log.Timber;

public class ImSystemNotificationDetailActivity extends BaseActivity {

    @Bind(R.id.im_notifications_bg)
    SimpleDraweeView notificationsBg;

    @Bind(R.id.im_notifications_content)
    TextView notificationsContent;

    @Bind(R.id.im_back_gradient_bg)
    ImageView backGradientBg;

    /**
     * Read once from the intent in init; the image listener reads content again later, after the
     * picture loads.
     */
    private String title;
    private String content;
    private String picUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_system_notification_detail);

        ButterKnife.bind(this);

        init();
    }

    void init() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        picUrl = getIntent().getStringExtra("picUrl");

        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        if (!TextUtils.isEmpty(content)) {
            // Content is parsed as HTML markup, so any tags in it are rendered rather than shown
            // as text.
            notificationsContent.setText(Html.fromHtml(content));
        } else {
            // Placeholder for missing text: an animated ellipsis drawn at the end of the text
            // view, which animates only after start is called.
            AnimationDrawable dancingEllipsis = (AnimationDrawable) ContextCompat.getDrawable(this,
                    R.drawable.dancing_ellipsis);
            notificationsContent.setCompoundDrawablesWithIntrinsicBounds(null, null, dancingEllipsis, null);
            dancingEllipsis.start();
        }

        if (!TextUtils.isEmpty(picUrl)) {
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                            // A null image info means there is no image to show, so the views keep
                            // their current state.
                            if (imageInfo != null) {
                                if (TextUtils.isEmpty(content)) {
                                    backGradientBg.setVisibility(View.GONE);
                                    notificationsContent.setVisibility(View.GONE);
                                }
                                // Removes the ellipsis once a picture arrives, whether or not
                                // there is content.
                                notificationsContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            }
                        }

                        @Override
                        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                            Timber.d("Intermediate image received");
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            Timber.e(throwable, "Error loading %s", id);
                        }
                    })
                    .setUri(picUrl)
                    .build();

            // Setting the controller starts the load; without an address the view gets no
            // controller at all.
            notificationsBg.setController(draweeController);
        }
    }
}
