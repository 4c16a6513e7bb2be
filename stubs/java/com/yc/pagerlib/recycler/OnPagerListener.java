// Stand-in for YC pagerlib (com.yc.pagerlib.recycler.OnPagerListener).
package com.yc.pagerlib.recycler;

public interface OnPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
