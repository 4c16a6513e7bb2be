// Stand-in for YC pagerlib (com.yc.pagerlib.pager.VerticalViewPager): a ViewPager for vertical
// paging; here it pages as a ViewPager does.
package com.yc.pagerlib.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
