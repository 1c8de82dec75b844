/* Stand-in for the yongchun image selector's ImageCropActivity: no crop screen here, it returns the image uncropped. */
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * startCrop starts it for request code 69; it finishes with RESULT_OK and the given path under
 * "outputPath".
 */
public class ImageCropActivity extends Activity {

    public static final String EXTRA_PATH = "extraPath";
    public static final String OUTPUT_PATH = "outputPath";
    public static final int REQUEST_CROP = 69;

    public static void startCrop(Activity activity, String path) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(OUTPUT_PATH, getIntent().getStringExtra(EXTRA_PATH)));
        finish();
    }
}
