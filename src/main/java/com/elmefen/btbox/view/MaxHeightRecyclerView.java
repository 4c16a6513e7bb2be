/*
 * RecyclerView whose height can be capped by an attribute read from XML; below the cap it grows
 * with its content.
 */
package com.elmefen.btbox.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.elmefen.btbox.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 means no cap. The one-argument constructor never reads attributes, so views built in code
     * keep 0.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads index 0 of the styleable. When the attribute is missing, the current value 0 comes
        // back.
        mMaxHeight = ta.getLayoutDimension(0, mMaxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive cap becomes an AT_MOST spec. With a 300px cap, 120px of items measure at
        // 120px, while 900px of items stop at 300px and scroll. A cap of 0, or the negative
        // MATCH_PARENT or WRAP_CONTENT constants, keeps the parent's spec.
        super.onMeasure(widthMeasureSpec, mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec);
    }
}
