/*
 * Screen that shows one image, full size, without the action bar. It reads the image URL from the
 * IMG_URL extra of the launching intent and loads it into a Fresco SimpleDraweeView. Tapping the
 * surrounding layout closes the screen.
 */
package com.evdeto.ui.module.mycenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdeto.R;
import com.evdeto.ui.components.BaseActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageShowActivity extends BaseActivity implements View.OnClickListener{
    private Intent intent;
    private String headUrl;
    /**
     * Intent extra key that callers must use to pass the image URL.
     */
    public static final String IMG_URL = "imgUrl";

    @Bind(R.id.head_icon)
    SimpleDraweeView headIcon;
    @Bind(R.id.head_ry)
    RelativeLayout headRy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityGraph().inject(this);
        // Fresco must be initialised before setContentView, because inflating a SimpleDraweeView
        // requires an initialised Fresco.
        Fresco.initialize(this);
        setContentView(R.layout.activity_img_show);
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void init() {
        getMainActionbar().setVisibility(View.GONE);
        intent = getIntent();
        headUrl = intent.getStringExtra(IMG_URL);
        // A missing or empty extra leaves the view with no image set, and no URL is parsed.
        if (!TextUtils.isEmpty(headUrl)){ /** 设置用户头像 */
            headIcon.setImageURI(Uri.parse(headUrl));
        }
    }

    private void setListener() {
        headRy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the container is the only way this screen closes itself.
            case R.id.head_ry:
                finish();
                break;
        }
    }
}
