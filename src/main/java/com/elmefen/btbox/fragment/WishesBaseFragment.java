/*
 * An abstract base for fragments. onCreateView stores the activity and the container's context,
 * inflates the layout id from setLayout, and hands the root view to dealView before returning it.
 * findViewById searches that stored root, so it only works once inflation has happened, from
 * dealView onward. initImmersionBar switches the status bar to dark text.
 */
package com.elmefen.btbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;

public abstract class WishesBaseFragment extends BaseFragment {

    protected static final String TAG = "BaseFragment";
    /**
     * 上下文*
     */
    protected Context mContext;

    /**
     * FragmentActivity强类型上下文*
     */
    protected FragmentActivity mActivity;

    /**
     * 根节点视图*
     */
    private View mView;

    public WishesBaseFragment() {
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mActivity = getActivity();
        // mContext is only set when a container is given; otherwise it stays null for subclasses.
        if (container != null) {
            this.mContext = container.getContext();
        }
        this.mView = inflater.inflate(setLayout(), container, false);
        dealView(mView);
        return this.mView;
    }

    protected abstract int setLayout();
    protected abstract void dealView(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 在根视图中查找控件，viewId 为 -1 时返回 null
     *
     * @param viewId viewId
     * @return view
     */
    protected <V extends View> V findViewById(int viewId) {
        // -1 acts as a "no view" id and returns null without a lookup.
        if (viewId == -1) {
            return null;
        }
        // mView is null until onCreateView has inflated the layout, so calls made before that
        // throw.
        return mView.findViewById(viewId);
    }



    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }
}
