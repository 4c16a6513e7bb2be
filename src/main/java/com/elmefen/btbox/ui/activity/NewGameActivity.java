/*
 * Hosts the new-game screen as a ViewPager of two fragment pages under a SlidingTabLayout, with
 * tab labels taken from tabTitles. onCreate fills fragments before super.onCreate runs, so the
 * list is complete whenever the adapter built in initView reads it. Companion.start opens the
 * screen with a "pos" extra, and initView reads it back to choose the first visible page.
 * findCachedView keeps each looked-up View in viewCache so repeated lookups skip findViewById.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.ui.fragment.NewGameAppointmentFragment;
import app.ui.fragment.NewGameFirstFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新游首发
 */
public final class NewGameActivity extends BaseActivity {

    /**
     * Tab labels in page order; their count also sets how many fragments onCreate builds, so both
     * lists stay the same length.
     */
    public final  String[] tabTitles = new String[]{"最新首发","新游预约"};

    /**
     * Page fragments indexed like tabTitles; filled once in onCreate and handed out unchanged by
     * the adapter.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public static final Companion Companion = new Companion();
    /**
     * Created on first use by findCachedView and maps a view id to the View found for it.
     */
    public HashMap viewCache;

    public static final class Companion {

        private Companion() {
        }

        
        /**
         * Starts the screen with pos as the initial tab index; for example pos 1 opens on the
         * second tab, and initView falls back to 0 when the extra is missing.
         */
        public  void start(Context context,int pos) {
            final Intent i = new Intent(context, NewGameActivity.class);
            i.putExtra("pos",pos);
            context.startActivity(i);
        }

    }

    /**
     * Serves fragments and tabTitles by position, so the two must have equal length or a lookup
     * goes out of range.
     */
    public final class NewGameFragmentAdapter extends FragmentPagerAdapter {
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
            // Returns the instance built in onCreate rather than creating a new one, so each page
            // keeps its prebuilt fragment.
            Fragment fragment = fragments.get(position);
            return fragment;
        }

        public NewGameFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_game;
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        textView.setText("新游首发");

        ViewPager viewPager = (ViewPager) findCachedView(R.id.vp_new_game);
        // The adapter is set before the tab strip is bound to the pager, since the tabs are built
        // from its count and titles; the page from the "pos" extra is then selected without
        // animation.
        viewPager.setAdapter(new NewGameFragmentAdapter(getSupportFragmentManager()));
        ((SlidingTabLayout) findCachedView(R.id.tl_new_game)).setViewPager((ViewPager)findCachedView(R.id.vp_new_game));
        ((ViewPager) findCachedView(R.id.vp_new_game)).setCurrentItem(getIntent().getIntExtra("pos",0),false);
    }

    @Override
    public void initListener() {
        ((ImageButton)findCachedView(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NewGameActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Creates the map on the first call, then returns the stored View for an id and calls
     * findViewById only when nothing is stored for it.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Builds one fragment per tab title: index 1 gets the appointment fragment and every other
        // index a NewGameFirstFragment, so two titles give first-release then appointment.
        for (int i = 0,length = this.tabTitles.length; i < length; i++) {
            if (i != 0) {
                if (i != 1) {
                    fragments.add(new NewGameFirstFragment());
                } else {
                    fragments.add(new NewGameAppointmentFragment());
                }
            } else {
                fragments.add(new NewGameFirstFragment());
            }
        }
        // Runs after the list is filled, so the pages exist before the base-class setup.
        super.onCreate(bundle);
    }
}
