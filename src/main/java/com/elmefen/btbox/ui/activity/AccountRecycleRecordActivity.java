/*
 * Shows a screen of seven tabbed record lists: a ViewPager whose pages are all the same fragment
 * class, each told which tab it is, with a SlidingTabLayout bound to it for the titles. The titles
 * list drives both the page count and the tab labels, so adding or removing an entry changes both
 * together. The back button finishes the activity, and views are looked up through a small
 * per-activity id cache.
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
import app.ui.fragment.AccountRecycleRecordFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class AccountRecycleRecordActivity extends BaseActivity {
    /**
     * Order matters here: each entry's index is passed to its fragment as the type, so position 0
     * gets type 0 and the last of the seven gets type 6.
     */
    public ArrayList<String> titles = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"全部", "审核中", "已售出", "未通过", "已下架", "可赎回", "已赎回"});

    public final class RecordPagerAdapter extends FragmentPagerAdapter {
        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return AccountRecycleRecordActivity.this.titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return AccountRecycleRecordActivity.this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so each tab's fragment is normally built once and keeps the index it was
            // given under the key type.
            Fragment fragment = new AccountRecycleRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", position);
            fragment.setArguments(bundle);
            return fragment;
        }


    }

    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_recycle_record;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        textView.setText("回收记录");
        ViewPager viewPager = (ViewPager) findCachedView(R.id.vp_account_recycle_record);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        viewPager.setAdapter(new RecordPagerAdapter(supportFragmentManager));
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findCachedView(R.id.stl_account_recycle_record);
        // The tab layout is attached after the adapter is set, so it can read the seven titles
        // through getPageTitle.
        slidingTabLayout.setViewPager((ViewPager) findCachedView(R.id.vp_account_recycle_record));
        ViewPager viewPager2 = (ViewPager) findCachedView(R.id.vp_account_recycle_record);
        // The limit equals the tab count, so with seven tabs up to six pages on either side stay
        // alive and no tab's fragment is torn down while switching tabs.
        viewPager2.setOffscreenPageLimit(this.titles.size());
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
    }

    // Looks a view up once and keeps it by id.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A view that findViewById returns as null is stored as null too, so the get above finds
        // nothing and the lookup runs again on the next call.
        if (view == null) {
            View foundView = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), foundView);
            return foundView;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

}
