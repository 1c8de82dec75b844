/*
 * Custom view that draws a donut progress ring in the largest centred square inside its padding.
 * Each onDraw paints a full grey circle and then the coloured arc over it from the top, and writes
 * the caller's text in the middle. setProgress and setText store their values and redraw; the size
 * comes only from layout.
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
 * Download ring: a full circle filled clockwise from the top by a percentage, with a text in the
 * middle.
 */
public class DonutProgressView extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    /**
     * 4 dp in pixels. The ring is inset by half of it so the stroke is not clipped.
     */
    private final float strokeWidth;

    private int unfinishedColor = Color.parseColor("#dddddd");
    private int finishedColor = Color.parseColor("#22c065");
    private int progress = 0;
    /**
     * Starts empty, so the ring has no label until setText is called.
     */
    private String text = "";

    public DonutProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density scales the stroke, so the ring looks the same thickness on any screen.
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(finishedColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress 0 to 100
     */
    public void setProgress(int progress) {
        // Stored as given; onDraw maps it linearly to degrees without clamping.
        this.progress = progress;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The padded width and height are compared, and the smaller one is the square's side.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + strokeWidth / 2;
        // Centres the square vertically when the view is taller than wide, then insets it by half
        // the stroke.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + strokeWidth / 2;
        ringRect.set(left, top, left + size - strokeWidth, top + size - strokeWidth);

        ringPaint.setColor(unfinishedColor);
        // The full 360-degree track is drawn first, so the coloured arc on top hides the part
        // already done.
        canvas.drawArc(ringRect, 0, 360, false, ringPaint);
        ringPaint.setColor(finishedColor);
        // −90 degrees is 12 o'clock. Progress 25 sweeps 360 × 25 / 100 = 90 degrees, ending at 3
        // o'clock. The butt caps give square ends.
        canvas.drawArc(ringRect, -90, 360f * progress / MAX, false, ringPaint);

        // A quarter of the side: a 160 px ring gets 40 px text.
        textPaint.setTextSize(size / 4);
        // Moves the baseline so the middle of the text's ascent–descent box lies on the ring's
        // centre.
        float baseline = ringRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, ringRect.centerX(), baseline, textPaint);
    }
}
