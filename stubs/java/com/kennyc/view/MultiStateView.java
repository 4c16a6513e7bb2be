// Stand-in for MultiStateView 1.x (com.kennyc.view.MultiStateView): a FrameLayout that shows one
// of its content, error, empty and loading views by the int view state. The state views come from
// the layout attributes msv_errorView, msv_emptyView and msv_loadingView (layout references) and
// the first state from msv_viewState, read by name from the layout; the content view is the child
// the layout puts inside.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final SparseArray<View> views = new SparseArray<>();
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView(attrs, "msv_errorView", VIEW_STATE_ERROR);
        stateView(attrs, "msv_emptyView", VIEW_STATE_EMPTY);
        stateView(attrs, "msv_loadingView", VIEW_STATE_LOADING);
        viewState = attrs.getAttributeIntValue(RES_AUTO, "msv_viewState", VIEW_STATE_CONTENT);
        showState();
    }

    private void stateView(AttributeSet attrs, String name, int state) {
        int layout = attrs.getAttributeResourceValue(RES_AUTO, name, 0);
        if (layout != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            views.put(state, view);
            super.addView(view, -1, view.getLayoutParams());
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (views.indexOfValue(child) < 0 && views.get(VIEW_STATE_CONTENT) == null) {
            views.put(VIEW_STATE_CONTENT, child);
        }
        super.addView(child, index, params);
        showState();
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        showState();
    }

    private void showState() {
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).setVisibility(views.keyAt(i) == viewState ? View.VISIBLE : View.GONE);
        }
    }
}
