/*
 * Shows two tabs in a ViewPager linked to a SlidingTabLayout: tab 0 holds RebateApplyFragment and
 * tab 1 holds RebateRecordFragment. onCreate creates the fragments before super.onCreate.
 * TabPagerAdapter then serves pages from fragments and titles from tabTitles by the same index.
 */
package com.elmefen.btbox.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.ui.fragment.RebateApplyFragment;
import app.ui.fragment.RebateRecordFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyRebateActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    /**
     * Index-aligned with tabTitles. getCount uses this list's size, so a title without a fragment
     * is never shown.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final String[] tabTitles = {"申请线下福利", "进度查询"};

    public final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            Object obj = fragments.get(i);
            return (Fragment) obj;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Titles come from tabTitles, not from the fragments.
            return tabTitles[i];
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_rebate;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_title);
        textView.setText("申请线下福利");
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vp_my_rebate);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // The offscreen limit equals the tab count, keeping both pages alive while switching. The
        // tab layout is attached after the adapter is set because it builds its tabs from the
        // adapter's page titles.
        ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(R.id.vp_my_rebate);
        viewPager2.setOffscreenPageLimit(tabTitles.length);
        ((SlidingTabLayout) _$_findCachedViewById(R.id.tl_my_rebate)).setViewPager((ViewPager) _$_findCachedViewById(R.id.vp_my_rebate));
    }

    @Override
    public void initListener() {
        ((ImageButton) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MyRebateActivity.this.finish();
            }
        });
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Builds one fragment per title by index. Only indexes 0 and 1 have a fragment, so a third
        // title would add none.
        for (int i = 0; i < tabTitles.length; i++) {
            if (i != 0) {
                if (i == 1) {
                    fragments.add(new RebateRecordFragment());
                }
            } else {
                fragments.add(new RebateApplyFragment());
            }
        }
        super.onCreate(bundle);
    }
}
