/*
 * Custom view that draws a progress gauge in the largest square that fits inside its padding,
 * centred on the free axis. Each onDraw lays the full grey track and then the coloured part over
 * it, both starting at the same angle, and writes "progress%" centred in the ring. setProgress
 * stores the value and redraws; the colours are fixed at construction.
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
 * Open ring (270 degrees, gap at the bottom) filled clockwise by a percentage, with the
 * percentage written in the middle.
 */
public class ArcProgress extends View {

    /**
     * Android measures angles clockwise from 3 o'clock, so 135 degrees is lower left. 135 + 270 =
     * 405, which is 45 degrees, lower right, leaving a 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    /**
     * Progress is a fraction of this value, so setProgress(50) fills half of the 270-degree sweep.
     */
    private static final int MAX = 100;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * 8 dp in pixels. With density 2 it is 16 px.
     */
    private final float strokeWidth;

    private int unfinishedColor = Color.parseColor("#33ffffff");
    private int finishedColor = Color.parseColor("#22c065");
    private int progress = 0;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 8 * getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        // Round caps make both ends of each arc semicircular, so a small progress still shows as a
        // dot.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(finishedColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress 0 to 100
     */
    public void setProgress(int progress) {
        // The value is used as given in the sweep and the label; onDraw does not clamp it.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of the square: the smaller of the padded width and height.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square on the wider axis and insets it by half the stroke, so the stroke
        // stays inside the view. With width 200, height 300, no padding and a 16 px stroke: size
        // 200, left 8, top 58, so the rect spans 8–192 by 58–242.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + strokeWidth / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + strokeWidth / 2;
        arcRect.set(left, top, left + size - strokeWidth, top + size - strokeWidth);

        arcPaint.setColor(unfinishedColor);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(finishedColor);
        // The float constant keeps the sweep fractional. Progress 40 gives 270 × 40 / 100 = 108
        // degrees.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, arcPaint);

        // The text height follows the ring: a 200 px square gives 40 px text.
        textPaint.setTextSize(size / 5);
        // Ascent is negative, so subtracting half of descent + ascent puts the middle of the glyph
        // box on the ring's centre line.
        float baseline = arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", arcRect.centerX(), baseline, textPaint);
    }
}
