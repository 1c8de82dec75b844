/*
 * Counts a TextView up from 0 to a stored number. withNumber records the target and whether it
 * came as an int, and setDuration and setOnEnd configure the run. start builds a fresh
 * ValueAnimator that rewrites the text on each frame and calls the end listener when the animation
 * ends. The setters only store values, so they must be called before start to affect that run.
 */
package com.evdeto.ui.widget.risenum_text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * TextView that counts up from 0 to a number when start() is called. It counts in whole numbers
 * for withNumber(int) and for a whole float (a long count arrives as a float), otherwise with two
 * decimals.
 */
public class RiseNumberTextView extends TextView implements RiseNumberBase {

    /**
     * In milliseconds, as ValueAnimator.setDuration takes it.
     */
    private static final long DEFAULT_DURATION = 1000;

    private float number;
    /**
     * Set by whichever withNumber overload ran last.
     */
    private boolean isInt;
    private long duration = DEFAULT_DURATION;
    private EndListener endListener;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        this.isInt = true;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        this.isInt = false;
        return this;
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        this.endListener = callback;
    }

    @Override
    public void start() {
        ValueAnimator animator;
        // A float with no fraction also counts in whole numbers: 12.0f takes this branch and ends
        // at 12, while 12.5f takes the other branch and ends at "12.50". The (int) cast caps
        // values beyond the int range at Integer.MAX_VALUE.
        if (isInt || number == (long) number) {
            animator = ValueAnimator.ofInt(0, (int) number);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setText(animation.getAnimatedValue().toString());
                }
            });
        } else {
            // Made once per start and shared by every frame of that run; "0.00" always shows two
            // decimals, so 3.1 shows as 3.10.
            final DecimalFormat format = new DecimalFormat("0.00");
            animator = ValueAnimator.ofFloat(0, number);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setText(format.format(animation.getAnimatedValue()));
                }
            });
        }
        // ValueAnimator also calls onAnimationEnd after a cancel, so the listener runs in that
        // case too.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    public interface EndListener {
        /**
         * Called when the count reaches the number.
         */
        void onEndFinish();
    }
}
