/*
 * Shows the trade record screen as four tabs. Each page is a TradeRecordFragment whose "type"
 * argument is its tab index. The SlidingTabLayout is bound to the same ViewPager, so the tab strip
 * and the pages stay in step, and the tab titles come from tabTitles through the adapter.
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
import app.ui.fragment.TradeRecordFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class TradeRecordActivity extends BaseActivity {
    public HashMap viewCache;
    /**
     * The order of this list sets each page's type value, from 0 for the first title to 3 for the
     * last.
     */
    public ArrayList<String> tabTitles = new ArrayList<>(Arrays.asList("全部", "已购买", "出售中", "已出售"));

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_record;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        TextView tv_title = (TextView)this.findCachedView(R.id.tv_title);
        tv_title.setText("交易记录");
        ViewPager vp_trade_record = (ViewPager)this.findCachedView(R.id.vp_trade_record);
        FragmentManager manager = getSupportFragmentManager();
        vp_trade_record.setAdapter(new TradeRecordActivity.TabPagerAdapter(manager));
        ((SlidingTabLayout)this.findCachedView(R.id.stl_trade_record)).setViewPager((ViewPager)this.findCachedView(R.id.vp_trade_record));
        ViewPager vp_trade_record_son =  (ViewPager)this.findCachedView(R.id.vp_trade_record);
        int tabTitles_size = this.tabTitles.size();
        // The limit equals the tab count (4), so every page stays alive and switching tabs does
        // not recreate the fragments.
        vp_trade_record_son
               .setOffscreenPageLimit(tabTitles_size );
    }

    @Override
    public void initListener() {
        ((ImageButton)this.findCachedView(R.id.iv_back)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TradeRecordActivity.this.finish();
            }
        }));
    }

    public View findCachedView(int i) {

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);

            this.viewCache.put(i, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final class TabPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            // The page count follows tabTitles, so adding a title adds a tab and a page.
            return TradeRecordActivity.this.tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TradeRecordActivity.this.tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for that
            // position, so each page is built once and then reused.
            Fragment fragment = new TradeRecordFragment();
            Bundle bundle = new Bundle();
            // The position is passed as type; for example, the third tab gets 2.
            bundle.putInt("type", position);
            fragment.setArguments((Bundle)bundle);
            return fragment;
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }


}
