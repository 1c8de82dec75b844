/*
 * Draws a knob bitmap that follows horizontal drags, for a rightward "slide to stop" gesture.
 * onTouchEvent records the finger x in mLastMoveX and invalidates, and onDraw renders the bitmap
 * with its right edge at that x. On release, upEvent either fires stopSlide or starts
 * BackDragImgTask on mHandler. That task steps the knob back left every 20 ms until it is near
 * dragBtn's right edge, then reset returns it to x = 5. mLastMoveX is the single piece of state
 * shared by the touch, draw and animation paths.
 */
package com.evdeto.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evdeto.R;

/**
 * Horizontal slider whose knob is dragged to the right. Releasing within 20 px of the right edge calls
 * stopSlide().
 */
public class SlideEndRelative extends RelativeLayout{
    private ImageView dragBtn = null;
    private Bitmap dragBitmap = null;
    private Context mContext = null;
    /**
     * Right edge of the drawn knob in this view's coordinates. The value 5 is the rest position
     * used by reset.
     */
    private int mLastMoveX = 5;
    private static int BACK_DURATION = 20;
    private static float VE_HORIZONTAL = 0.7f;
    private SlideInterface slideInterface = null;

    public void setSlideEnd(SlideInterface slideInterface) {
        this.slideInterface = slideInterface;
    }

    //回退
    private Runnable BackDragImgTask = new Runnable() {

        @Override
        public void run() {
            // Each tick subtracts (int)(20 * 0.7) = 14 px. The task stops once mLastMoveX is
            // within 8 px of dragBtn's right edge. For example, a release at 400 with dragBtn's
            // right edge at 100 takes 21 ticks (400 - 14 * 21 = 106), about 420 ms, and then reset
            // snaps the knob to 5.
            mLastMoveX = mLastMoveX - (int)(BACK_DURATION * VE_HORIZONTAL);
           invalidate();
            boolean isReset = Math.abs(mLastMoveX - dragBtn.getRight())>8 ? false : true;
            if(!isReset){
                mHandler.postDelayed(BackDragImgTask, BACK_DURATION);
            } else{
                reset();
            }
        }
    };



    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the view. It is used only to delay BackDragImgTask, and handleMessage adds nothing.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
        }
    };



    public SlideEndRelative(Context context) {
        super(context);
        mContext = context;
    }

    public SlideEndRelative(Context context, AttributeSet attrs){
        super(context, attrs, 0);
        mContext = context;
        initDragBitmap();

    }

    public SlideEndRelative(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initDragBitmap();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // dragBtn is looked up only after inflation, so onDraw and touch handling rely on a child
        // with id slide_btn_img being present.
        dragBtn = (ImageView)this.findViewById(R.id.slide_btn_img);
    }

    private void initDragBitmap(){
        if(dragBitmap == null){
            dragBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.stop_btn);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean isConsume = true;
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A gesture is taken only when it starts inside dragBtn's hit rect. Returning
                // false here means the rest of that gesture is not delivered to this view. A hit
                // also cancels any running back animation.
                isConsume = downEvent(event);
                if(isConsume){
                    mHandler.removeCallbacks(BackDragImgTask);
                    mLastMoveX = x;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mLastMoveX = x;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                upEvent(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            default:
                isConsume = super.onTouchEvent(event);
                break;
        }
        return isConsume;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        invaildDraw(canvas);
    }

    private void invaildDraw(final Canvas canvas) {
        // A position at or past the width is pulled back to width - 13. The bitmap is drawn ending
        // at mLastMoveX, and if its left edge would go negative it is drawn at x = 13 instead. For
        // example, with width 600 and a bitmap 80 px wide, mLastMoveX 650 becomes 587 and the
        // bitmap is drawn from 507.
        mLastMoveX = mLastMoveX >= getWidth() ?  getWidth() - 13  : mLastMoveX;
        int drawXCor = mLastMoveX - dragBitmap.getWidth();
        int drawYCor = dragBtn.getTop();
        canvas.drawBitmap(dragBitmap, drawXCor < 0 ? 13 : drawXCor, drawYCor, null);
    }

    private boolean downEvent(final MotionEvent event) {
        Rect rect = new Rect();
        dragBtn.getHitRect(rect);
        boolean isHit = rect.contains((int)event.getX(), (int)event.getY());
        return isHit;
    }

    private void upEvent(final MotionEvent event) {
        int x = (int) event.getX();
        // Release points past the right edge count as the edge itself. For example, with width
        // 600, a release at 585 is 15 px away, which triggers stopSlide and resets the knob.
        x = x > getWidth() ? getWidth() : x;
        boolean isSuccess = Math.abs(x - getWidth())<= 20 ? true : false;
        if(isSuccess){
            slideInterface.stopSlide();
            reset();
        } else{
            mLastMoveX = x;
            // A release left of dragBtn's right edge resets at once, and only releases at or
            // beyond that edge animate back.
            int distance = x - dragBtn.getRight();
            if(distance >= 0){
                mHandler.postDelayed(BackDragImgTask, BACK_DURATION);
            } else{
                reset();
            }

        }
    }

    /**
     * With the bitmap wider than 5 px, x = 5 makes invaildDraw place the bitmap at the 13 px left
     * margin.
     */
    private void reset(){
        mLastMoveX = 5;
        invalidate();
    }

    public interface SlideInterface{
        public void stopSlide();
    }
}
