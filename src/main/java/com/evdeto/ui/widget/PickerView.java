package com.evdeto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll picker of strings. The selected item is drawn in the middle row, its neighbours above and
 * below, smaller and fainter the farther they are. Dragging vertically moves the selection one item
 * per row height; on release the listener gets the selected item if it changed.
 */
public class PickerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<String> dataList = new ArrayList<>();
    private int selectedIndex = 0;
    private int rowNumber = 5;
    private float textSize;
    private int textColor = Color.parseColor("#333333");

    private float lastY;
    // How far the rows are dragged from their rest position, less than one row height.
    private float moveOffset;
    private int indexAtDown;

    private OnMySelectListener selectListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 20 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The selection keeps its index, moved to the last item if the new list is shorter.
     */
    public void setData(List<String> data) {
        dataList = data;
        selectedIndex = Math.max(0, Math.min(selectedIndex, dataList.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setOnSelectListener(OnMySelectListener listener) {
        this.selectListener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * @param textSize size of the selected item, in pixels
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float maxWidth = 0;
        for (String s : dataList) {
            maxWidth = Math.max(maxWidth, paint.measureText(s));
        }
        int width = (int) Math.ceil(maxWidth + textSize) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(rowNumber * textSize * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float getItemHeight() {
        return (float) getHeight() / rowNumber;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) return;
        float itemHeight = getItemHeight();
        float middle = getHeight() / 2f;
        float x = getWidth() / 2f;
        int half = rowNumber / 2 + 1;
        paint.setColor(textColor);
        for (int i = -half; i <= half; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= dataList.size()) continue;
            float y = middle + i * itemHeight + moveOffset;
            // 0 in the middle row, 1 at the top or bottom edge.
            float distance = Math.min(1f, Math.abs(y - middle) / middle);
            paint.setTextSize(textSize * (1f - 0.4f * distance));
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(dataList.get(index), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                indexAtDown = selectedIndex;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = getItemHeight();
                // Dragging down brings the previous item to the middle, dragging up the next one.
                while (moveOffset > itemHeight / 2 && selectedIndex > 0) {
                    selectedIndex--;
                    moveOffset -= itemHeight;
                }
                while (moveOffset < -itemHeight / 2 && selectedIndex < dataList.size() - 1) {
                    selectedIndex++;
                    moveOffset += itemHeight;
                }
                // No dragging past the first or last item.
                if (selectedIndex == 0 && moveOffset > 0
                        || selectedIndex == dataList.size() - 1 && moveOffset < 0) {
                    moveOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveOffset = 0;
                invalidate();
                if (selectedIndex != indexAtDown && selectListener != null) {
                    selectListener.onSelect(dataList.get(selectedIndex));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnMySelectListener {
        void onSelect(String text);
    }
}
