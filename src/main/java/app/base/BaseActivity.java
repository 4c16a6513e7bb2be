/*
 * Base activity that runs a fixed start-up order: set the layout from getLayoutId, then call
 * initView, initListener and initData, then apply ImmersionBar and the status bar style. It
 * registers itself as the current PageView in the CurrentViewHolder singleton on create and
 * unregisters itself on destroy.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.elmefen.btbox.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.Map;

import app.image.page.CurrentViewHolder;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity implements CurrentViewHolder.PageView {
    public ImmersionBar immersionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs so that subclasses can find their views.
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
     * Runs after the default ImmersionBar init, so a subclass that overrides it replaces the white
     * background, dark font and fitsSystemWindows style.
     */
    public void initStatusBar() {             //默认状态栏样式
        ImmersionBar bar = ImmersionBar.with(this);
        // 状态栏颜色为白色
        int color = androidx.core.content.ContextCompat.getColor(this, R.color.white);
        bar.statusBarColorInt(color);
        bar.fitsSystemWindows(true);
        bar.statusBarDarkFont(true, 1.0F);
        bar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the holder only if it still points to this activity. An activity created later
        // that has already replaced the entry stays registered.
        if (CurrentViewHolder.getInstance().pageView == this) {
            CurrentViewHolder.getInstance().pageView = null;
        }
        // ImmersionBar 3 drops its observer and cached bars by itself when this activity is
        // destroyed.
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    /**
     * Empty default implementations of CurrentViewHolder.PageView; subclasses override them when
     * they need to react.
     */
    @Override
    public void onPageStop() {
    }

    @Override
    public void onBackPressed2() {

    }
}
