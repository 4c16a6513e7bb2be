// Stand-in for WheelPicker (com.aigestudio.wheelpicker.WheelPicker): a vertical wheel of items,
// the selected one in the middle; dragging moves the selection by whole rows and reports the
// newly selected item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private int selectedItemPosition;
    private OnItemSelectedListener listener;
    private float downY;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List data) {
        this.data = data;
        if (selectedItemPosition >= data.size()) {
            selectedItemPosition = Math.max(0, data.size() - 1);
        }
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int rowHeight() {
        return Math.max(1, getHeight() / VISIBLE_ROWS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int row = (int) (paint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(row * VISIBLE_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int row = rowHeight();
        int middle = VISIBLE_ROWS / 2;
        for (int i = 0; i < VISIBLE_ROWS; i++) {
            int position = selectedItemPosition - middle + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(i == middle ? Color.BLACK : Color.GRAY);
            float baseline = row * i + row / 2f - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Dragging up moves towards later items; a tap selects the row tapped.
                int rows = Math.abs(event.getY() - downY) < rowHeight() / 2f
                        ? (int) (event.getY() / rowHeight()) - VISIBLE_ROWS / 2
                        : Math.round((downY - event.getY()) / rowHeight());
                // The selection changes only when the finger lifts, by whole rows, with no fling
                // or scroll animation, whereas the library's wheel scrolls with momentum and then
                // settles on an item.
                int position = Math.max(0, Math.min(selectedItemPosition + rows, data.size() - 1));
                if (position != selectedItemPosition && !data.isEmpty()) {
                    selectedItemPosition = position;
                    invalidate();
                    if (listener != null) {
                        listener.onItemSelected(this, data.get(position), position);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
