/*
 * Custom badge view that sizes itself to its text: onMeasure takes the text height plus padding as
 * the height and widens only when the text needs it. onDraw fills the whole measured area with a
 * rounded rectangle whose radius is half the height, then writes the text centred in white.
 * setText triggers both a new layout and a redraw, because the width depends on the text.
 */
package com.evdeto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Unread-count badge: a red pill, as wide as its text needs and at least round, with the text in
 * white.
 */
public class DraggableFlagView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * 4 dp of space on each side of the text, used in both dimensions.
     */
    private final float padding;

    private String text = "";

    public DraggableFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        padding = 4 * density;
        bgPaint.setColor(Color.parseColor("#ff3b30"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // An 11 sp-like size scaled by density, set once here; the measured height depends on it.
        textPaint.setTextSize(11 * density);
    }

    public void setText(String text) {
        this.text = text;
        // The measured width depends on the text, so a relayout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the font's ascent-to-descent span plus padding above and below, rounded
        // up. It does not depend on the text content.
        int height = (int) Math.ceil(textPaint.descent() - textPaint.ascent() + 2 * padding);
        // The width never falls below the height, so a one-digit count gives a circle, while "99+"
        // gives a pill as wide as the text plus padding.
        int width = Math.max(height, (int) Math.ceil(textPaint.measureText(text) + 2 * padding));
        // resolveSize keeps the wanted size unless the parent's spec is EXACTLY or a smaller
        // AT_MOST.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        // A radius of half the height makes the short ends fully round; with equal width and
        // height the shape is a circle.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        // Vertically centres the text's ascent–descent box in the badge, the same way the ring
        // views do.
        float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
    }
}
