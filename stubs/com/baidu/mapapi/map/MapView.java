/* Stand-in for the Baidu Map SDK's MapView: a plain FrameLayout holding a BaiduMap (no map renderer). */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Like the SDK's view it starts with the map surface at index 0 and the logo at index 1, so
 * removeViewAt(1) takes the logo away; here both are empty views.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** No controls are drawn here. */
    public void showScaleControl(boolean show) {
    }

    /** No controls are drawn here. */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
