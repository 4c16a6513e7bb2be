/*
 * Shows a two-page downloads screen in a ViewPager with no tab strip and a back button that
 * finishes the activity. Its adapter has a fixed page count and builds a new fragment for each
 * position it is asked for, instead of keeping a list.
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
import app.ui.fragment.MyDownloadFragment;
import app.ui.fragment.MyDownloadUpdateFragment;

import com.elmefen.btbox.R;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

/**
 * 我的下载
 */
public final class MyDownloadActivity extends BaseActivity {
    public final static int DEFAULT_PAGE = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_download;
    }

    @Override
    public void initView() {
        TextView tv_title = (TextView) this.findCachedView(R.id.tv_title);
        tv_title.setText("我的下载");
        ViewPager vp_my_download = (ViewPager) this.findCachedView(R.id.vp_my_download);
        // No tab strip is bound here, so pages change only by swiping.
        vp_my_download.setAdapter(new MyDownloadActivity.DownloadPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((ImageButton) this.findCachedView(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MyDownloadActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final class DownloadPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            // A fixed count, so getItem is asked only for positions 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment mFragment;
            // A fresh instance is returned each time getItem is called. Position 0 gives
            // MyDownloadFragment and 1 gives MyDownloadUpdateFragment. The default branch cannot
            // be reached while getCount returns 2.
            switch (position) {
                case 0:
                    mFragment = new MyDownloadFragment();
                    return mFragment;
                case 1:
                    mFragment = new MyDownloadUpdateFragment();
                    return mFragment;
                default:
                    mFragment = new MyDownloadFragment();
                    return mFragment;
            }

        }

        public DownloadPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

    public HashMap _$_findViewCache;

    /**
     * Caches views by id in a lazily created map. The first call for an id runs findViewById and
     * later calls reuse the stored view, unless the stored value was null.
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
