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
 * Mirrors SlideEndRelative for a leftward "slide to start" gesture. It draws a knob whose left
 * edge follows mLastMoveX, which is clamped between getLeft() + 13 and getRight() - bitmap width -
 * 13. onMeasure and reset place the knob at the right end of that range. Releasing within 20 px of
 * getLeft() calls startSlide. Any other release animates the knob rightward through
 * BackDragImgTask on mHandler, or snaps it back at once.
 */
public class SlideStartRelative extends RelativeLayout{
    private ImageView dragBtn = null;
    private Bitmap dragBitmap = null;
    private Context mContext = null;
    /**
     * Evaluated during construction, before layout, and overwritten by onMeasure on every measure
     * pass.
     */
    private int mLastMoveX = getRight();
    //回退的时间，20毫秒动画
    private static int BACK_DURATION = 20;
    private static float VE_HORIZONTAL = 0.7f;
    private SlideInterface slideInterface;

    public void setSlideEnd(SlideInterface slideInterface) {
        this.slideInterface = slideInterface;
    }

    //回退
    private Runnable BackDragImgTask = new Runnable() {

        @Override
        public void run() {
            // Each tick moves the knob right by 14 px, every 20 ms, until it reaches its rest
            // position.
            mLastMoveX = mLastMoveX + (int)(BACK_DURATION * VE_HORIZONTAL);
            invalidate();
            // For example, with getLeft 0, getRight 600 and an 80 px bitmap, the rest position is
            // 507, so a release at 300 takes 15 ticks (300 + 14 * 15 = 510) before reset.
            boolean isReset = mLastMoveX >= getRight() - dragBitmap.getWidth() - 13;
            if(!isReset){
                mHandler.postDelayed(BackDragImgTask, BACK_DURATION);
            } else{
                reset();
            }
        }
    };



    /**
     * Posts to the Looper of the constructing thread and serves only to delay BackDragImgTask.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
        }
    };



    public SlideStartRelative(Context context) {
        super(context);
        mContext = context;
        initDragBitmap();
    }

    public SlideStartRelative(Context context, AttributeSet attrs){
        super(context, attrs, 0);
        mContext = context;
        initDragBitmap();

    }

    public SlideStartRelative(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initDragBitmap();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dragBtn = (ImageView)this.findViewById(R.id.start_btn);

    }

    /**
     * The knob image is decoded once; later calls keep the existing bitmap.
     */
    private void initDragBitmap(){
        if(dragBitmap == null){
            dragBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.keep_btn);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean isConsume = true;
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // mLastMoveX is updated before the hit test, so a touch outside dragBtn still
                // moves the stored position, although the gesture is then not consumed.
                mLastMoveX = (int) event.getX();
                isConsume = downEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                mLastMoveX = x;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                upEvent(event);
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

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //初始化拖动按钮的位置
        mLastMoveX = getRight() - dragBitmap.getWidth() - 13;
    }

    private void invaildDraw(final Canvas canvas) {
        // getLeft and getRight are parent coordinates, while mLastMoveX comes from touch x in this
        // view's own coordinates. Both clamps and the draw position mix the two.
        mLastMoveX = mLastMoveX <= getLeft() + 13  ? getLeft() + 13 : mLastMoveX;
        mLastMoveX = mLastMoveX >= getRight() - dragBitmap.getWidth()-13 ?  getRight() - dragBitmap.getWidth()-13 : mLastMoveX;
        int drawXCor = mLastMoveX;
        int drawYCor = dragBtn.getTop();
        canvas.drawBitmap(dragBitmap,drawXCor <= getLeft() + 13 ? getLeft()+13 : drawXCor, drawYCor, null);
    }

    private boolean downEvent(final MotionEvent event) {
        Rect rect = new Rect();
        dragBtn.getHitRect(rect);
        boolean isHit = rect.contains((int)event.getX(), (int)event.getY());
        return isHit;
    }

    private void upEvent(final MotionEvent event) {
        int x = (int) event.getX();
        // For example, with getLeft 0, a release at 15 is within 20 px and fires startSlide. A
        // release at 300 with dragBtn's left edge at or below 300 starts the rightward animation.
        x = x < getLeft() ? getLeft() : x;
        boolean isSuccess = Math.abs(x - getLeft())<= 20 ? true : false;
        if(isSuccess){
            slideInterface.startSlide();
            reset();
        } else{
            mLastMoveX = x;
            int distance = x - dragBtn.getLeft();
            if(distance >= 0){
                mHandler.postDelayed(BackDragImgTask, BACK_DURATION);
            } else{
                reset();
            }

        }
    }

    /**
     * Uses the same rest position as onMeasure, so the knob returns to the right end after
     * startSlide or an animation finishes.
     */
    private void reset(){
        mLastMoveX = getRight() - dragBitmap.getWidth() - 13;
        invalidate();
    }

    public interface SlideInterface{
        public void startSlide();
    }
}
