package app.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.elmefen.btbox.R;

import i0.b.c.j;

import java.util.Iterator;
import java.util.Map;

import app.image.page.CurrentViewHolder;
import b.k.a.BarParams;
import b.k.a.ImmersionBar;

public abstract class BaseActivity extends j implements CurrentViewHolder.PageView {
    public ImmersionBar immersionBar;

    /**
     * Order matters. The layout is set before initView so views exist, and listeners come before
     * initData. The default bar is initialised before initStatusBar overrides it, and the page
     * registers itself last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initListener();
        initData();
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        initStatusBar();
        CurrentViewHolder.getInstance().pageView = this;
    }

    /**
     * Subclasses override this for a different bar; the default color is white.
     */
    public void initStatusBar() {             //默认状态栏样式
        ImmersionBar bar = ImmersionBar.with(this);
        // 状态栏颜色为白色
        int color = i0.h.c.a.b(bar.a_4, R.color.white);
        BarParams params = bar.e;
        params.a = color;
        params.g = true;
        // Replaces l only while it is still 0, so an earlier non-zero value is kept.
        if (bar.l == 0) {
            bar.l = 4;
        }
        bar.e(true, 1.0F);
        bar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            Activity activity = immersionBar.a_4;
            // Skipped if either is null. Clearing j makes a repeated onDestroy skip the
            // unregister.
            if (activity != null && immersionBar.j != null) {
                activity.getContentResolver().unregisterContentObserver(immersionBar.j);
                immersionBar.j = null;
            }
            // Entries are removed through the iterator, which lets them be deleted while
            // iterating.
            Iterator<Map.Entry<String, ImmersionBar>> iterator = ImmersionBar.s.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ImmersionBar> entry = iterator.next();
                if (entry.getKey().contains(immersionBar.g)
                        || entry.getKey().equals(immersionBar.g)) {
                    iterator.remove();
                }
            }
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    /**
     * Empty defaults; subclasses override as needed.
     */
    @Override
    public void onPageStop() {
    }

    @Override
    public void onBackPressed2() {

    }
}
