/*
 * GridView that measures its height to fit every row instead of limiting it to the space its
 * parent offers.
 */
package com.elmefen.btbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
//EXACTLY：一般是设置了明确的值或者是MATCH_PARENT AT_MOST：表示子布局限制在一个最大值内，一般为WARP_CONTENT
//UNSPECIFIED:表示子布局想要多大就多大，一般出现在自定义的父控件

        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);    //整型右移2位
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
