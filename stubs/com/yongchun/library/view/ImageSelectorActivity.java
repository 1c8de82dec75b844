/* Stand-in for the yongchun image selector's ImageSelectorActivity: no gallery here, it returns at once. */
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Given an image path in EXTRA_PATH it finishes with RESULT_OK and that path as the one entry of
 * the "outputList" ArrayList<String>; without one it picks nothing and finishes with
 * RESULT_CANCELED. The caller's other extras (max count, mode, camera, preview, crop) are ignored.
 */
public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_PATH = "extraPath";
    public static final String REQUEST_OUTPUT = "outputList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, paths));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
