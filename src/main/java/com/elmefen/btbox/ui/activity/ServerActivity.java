/*
 * Hosts the server-opening list as three tabs, each a ServerListFragment told which list to show
 * by its "type" argument. The pages sit in a ViewPager bound to a SlidingTabLayout. onCreate
 * builds the fragments before super.onCreate, and initView connects the pager adapter and the tab
 * strip. The back button closes the screen.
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
import app.ui.fragment.ServerListFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 开服列表
 */
public final class ServerActivity extends BaseActivity {

    /**
     * Tab labels in page order; their count fixes how many fragments are built, and each label's
     * index becomes that fragment's type.
     */
    public final String[] tabTitles = new String[]{
            "即将开服", "今日开服", "明日开服"
    };

    /**
     * One ServerListFragment per tab, in the same order as tabTitles.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public HashMap viewCache;

    /**
     * Reads fragments and tabTitles by position, so the two must have equal length.
     */
    public final class ServerPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment, so the "type" argument set in onCreate is kept.
            Fragment fragment = fragments.get(position);
            return fragment;
        }

        public ServerPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_server;
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        textView.setText("开服列表");
        ViewPager viewPager = (ViewPager) findCachedView(R.id.vp_server);
        // The adapter must be in place before the tab strip binds to the pager, since the tabs
        // come from its count and titles.
        viewPager.setAdapter(new ServerPagerAdapter(getSupportFragmentManager()));
        ((SlidingTabLayout) findCachedView(R.id.tl_server)).setViewPager((ViewPager) findCachedView(R.id.vp_server));
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ServerActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Creates the cache map on first call, then returns the stored View for an id and calls
     * findViewById only when nothing is stored.
     */
    public View findCachedView(int i) {
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            hashMap = new HashMap();
        }
        this.viewCache = hashMap;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Type follows the tab index: 0 for the first tab, 1 for the second and 2 for the third.
        for (int i = 0; i < this.tabTitles.length; i++) {
            ArrayList<Fragment> arrayList = this.fragments;
            ServerListFragment serverListFragment =new ServerListFragment();
            // Arguments are set before the fragment is attached, so the fragment can read its type
            // when it is created.
            Bundle arguments = new Bundle();
            arguments.putInt("type", i);
            serverListFragment.setArguments(arguments);
            arrayList.add(serverListFragment);
        }
        // The fragments exist before the base-class setup runs.
        super.onCreate(bundle);
    }
}
