/*
 * Base fragment that calls loadData once per created view, and only when the view exists and the
 * fragment is visible. Visibility comes from setUserVisibleHint in pager use or from
 * onHiddenChanged in show/hide use. Both of these paths, and onCreateView, call lazyLoadData,
 * which checks all three flags before loading.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：视图已创建且可见时只加载一次数据
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Starts false, so nothing loads until setUserVisibleHint(true) or onHiddenChanged(false) has
     * been called.
     */
    public boolean userVisible;
    public boolean viewCreated;
    /**
     * Reset to true on each onCreateView so that a recreated view loads again. lazyLoadData clears
     * it before calling loadData.
     */
    public boolean dataPending = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            userVisible = true;
            lazyLoadData();
        } else {
            userVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataPending = true;
        View view = inflater.inflate(getLayoutId(), container, false);
        viewCreated = true;
        // If the fragment is already visible, loadData runs here, before onViewCreated calls
        // initView and initListener.
        lazyLoadData();
        return view;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            lazyLoadData();
        } else {
            userVisible = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onLazyResume is the hook subclasses override to act on every resume.
        onLazyResume();
    }

    public void onLazyResume() {

    }

    /**
     * This base shows no loading view; a screen that shows one hides it here.
     */
    public void hideLoading() {
    }

    /**
     * A subclass that caches the views it found empties that cache here; this base keeps none.
     */
    public void clearFindViewByIdCache() {
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void loadData();

    public abstract void initListener();

    /**
     * Example: a visibility hint of true arrives first, and nothing loads because viewCreated is
     * false. onCreateView then passes all three checks and loads. A later hint of true finds
     * dataPending false and does nothing.
     */
    public final void lazyLoadData() {
        if (viewCreated && userVisible && dataPending) {
            dataPending = false;
            loadData();
        }
    }

}
