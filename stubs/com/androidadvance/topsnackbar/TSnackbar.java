/* Stand-in for TSnackbar: a small text bar added on top of the given parent that removes itself after the duration. */
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TSnackbar {

    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final long SHORT_MILLIS = 1500;
    private static final long LONG_MILLIS = 2750;

    private final ViewGroup parent;
    private final TextView view;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF323232);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, padding, padding, padding);
    }

    /**
     * parent: the view the bar is laid over (a ViewGroup, else its parent); duration:
     * LENGTH_SHORT, LENGTH_LONG or milliseconds.
     */
    public static TSnackbar make(View parent, CharSequence text, int duration) {
        // Uses the view itself when it is a ViewGroup, else its direct parent; the library's make
        // instead searches up the tree for a CoordinatorLayout or the window's content frame.
        ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : (ViewGroup) parent.getParent();
        return new TSnackbar(group, text, duration);
    }

    public View getView() {
        return view;
    }

    public void show() {
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        long millis = duration == LENGTH_SHORT ? SHORT_MILLIS : duration == LENGTH_LONG ? LONG_MILLIS : duration;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(view);
            }
        }, millis);
    }
}
