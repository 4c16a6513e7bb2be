/*
 * Shows a two-tab benefits screen. A ViewPager serves the list fragments built in onCreate and a
 * SlidingTabLayout shows the titles. Filling the fragments before super.onCreate means the adapter
 * set in initView sees them complete. The back button finishes the activity.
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
import app.ui.fragment.GameListFragment;
import app.ui.fragment.OfficialListFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 活动福利
 * 官方动态列表、游戏活动列表
 */

public final class MyFLActivity extends BaseActivity {

    /**
     * Tab labels matched by index to fragments. getPageTitle(position) reads this array, so it
     * must hold at least as many entries as fragments.
     */
    public final String[] titles = {"官方动态", "游戏活动"};
    /**
     * Index 0 holds an OfficialListFragment and index 1 a GameListFragment, in the same order as
     * titles.
     */
    public final ArrayList<Fragment> fragments = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_f_l;
    }

    @Override
    public void initView() {
        TextView tv_title = (TextView) this.findCachedView(R.id.tv_title);
        tv_title.setText("活动福利");
        ViewPager vp_my_fl = (ViewPager) this.findCachedView(R.id.vp_my_fl);
        vp_my_fl.setAdapter(new MyFLActivity.FlPagerAdapter(getSupportFragmentManager()));
        SlidingTabLayout tl_my_fl = (SlidingTabLayout) this.findCachedView(R.id.tl_my_fl);
        // Binding makes the tab strip take its labels from getPageTitle and follow swipes.
        tl_my_fl.setViewPager((ViewPager) this.findCachedView(R.id.vp_my_fl));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((ImageButton) this.findCachedView(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MyFLActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 0;

        // Adds one fragment per title. The default branch runs only if titles gains a third entry.
        for (int length = this.titles.length; i < length; ++i) {
            switch (i) {
                case 0:
                    this.fragments.add(new OfficialListFragment());
                    break;
                case 1:
                    this.fragments.add(new GameListFragment());
                    break;
                default:
                    this.fragments.add(new OfficialListFragment());
            }
        }

        // Runs only once the fragment list is complete.
        super.onCreate(savedInstanceState);
    }

    public final class FlPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            return MyFLActivity.this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so fragments must not hold more entries than titles.
            return MyFLActivity.this.titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the same stored instance for a position on every call.
            return MyFLActivity.this.fragments.get(position);
        }

        public FlPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

    public HashMap _$_findViewCache;

    /**
     * Caches views by id in a map created on first use. A repeat call for an id whose view was
     * found skips findViewById.
     */
    public View findCachedView(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
