/*
 * Draws a rounded progress bar in onDraw from the fields that the two setters change before
 * calling invalidate. The bar has three layers: a translucent track over the whole view, a fill
 * whose width is currentCount/maxCount of the view clamped to 0..1, and a right-aligned label.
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
 * Horizontal bar with rounded ends, filled by current/max (full when current reaches max), with a
 * label at its right end.
 */
public class SpringProgressView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both round rects in every onDraw, so drawing allocates no rectangle.
     */
    private final RectF rect = new RectF();

    private int bgColor = Color.parseColor("#33ffffff");
    private int fillColor = Color.parseColor("#22c065");
    private float maxCount;
    private float currentCount;
    private String label = "";

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount, String label) {
        this.currentCount = currentCount;
        this.label = label;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;

        rect.set(0, 0, width, height);
        barPaint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, barPaint);

        // A maxCount of 0 or less gives no fill instead of dividing by it. For example, 50 of 200
        // gives 0.25, a negative count gives 0, and 250 of 200 is clamped to 1.
        float fraction = maxCount > 0 ? Math.min(1f, Math.max(0f, currentCount / maxCount)) : 0f;
        if (fraction > 0) {
            // At least as wide as it is high, so the rounded ends stay whole.
            rect.set(0, 0, Math.max(height, width * fraction), height);
            barPaint.setColor(fillColor);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
        }

        textPaint.setTextSize(height * 0.6f);
        // ascent is negative and descent positive, so subtracting half their sum centres the text
        // on the bar. The text size is 60% of the height, e.g. 12 for a 20-pixel bar, and the
        // label ends radius short of the right edge, inside the rounded end.
        float baseline = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(label, width - radius, baseline, textPaint);
    }
}
