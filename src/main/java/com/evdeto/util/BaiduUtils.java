/*
 * Returns a view's height, falling back to its natural measured height when the view has not been
 * laid out yet.
 */
package com.evdeto.util;

import android.view.View;

/**
 * BaiduUtils: 地图截图相关工具
 */
public class BaiduUtils {

    /**
     * 控件高度 (截图时标题栏的偏移)；尚未布局时先测量
     */
    public static int getViewHeight(View view) {
        int height = view.getHeight();
        if (height == 0) {
            // UNSPECIFIED in both directions lets the view take its full wanted size.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }
        return height;
    }
}
