// Stand-in for EasyRefreshLayout (com.ajguan.library.EasyRefreshLayout): wraps one scrolling
// child; pulling down at its top starts a refresh, pulling up at its end loads more (unless the
// load model is NONE). Each runs until refreshComplete/loadMoreComplete.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    private EasyEvent event;
    private LoadModel loadModel = LoadModel.COMMON_MODEL;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addEasyEvent(EasyEvent event) {
        this.event = event;
    }

    public void setLoadMoreModel(LoadModel loadModel) {
        this.loadModel = loadModel;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && getChildCount() > 0 && event != null) {
            View child = getChildAt(0);
            float dy = ev.getY() - downY;
            if (dy > touchSlop * 4 && !child.canScrollVertically(-1) && !refreshing && !loadingMore) {
                refreshing = true;
                event.onRefreshing();
            } else if (dy < -touchSlop && !child.canScrollVertically(1) && loadModel != LoadModel.NONE && !refreshing && !loadingMore) {
                loadingMore = true;
                event.onLoadMore();
            }
        }
        return false;
    }
}
