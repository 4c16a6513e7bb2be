/*
 * Shows a two-tab voucher screen: a ViewPager of fragments tied to a SlidingTabLayout, under a
 * title bar whose right-hand text opens the voucher history screen. The starting tab comes from
 * the "pos" intent extra, which the companion start method writes and onCreate reads before
 * super.onCreate; initView then selects that tab. onCreate builds the fragment list from the
 * titles array, and the inner pager adapter reads both lists by index, so the page count follows
 * fragments and the page titles follow titles. VoucherActivityClickListener handles clicks, with
 * this activity as its target.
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
import app.ui.fragment.VoucherExchangeFragment;
import app.ui.fragment.VoucherMyFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VoucherActivity extends BaseActivity {
    public static final VoucherActivityCompanion Companion = new VoucherActivityCompanion(null);
    /**
     * Lazily created map from a view id to the View found for it; only findViewCached uses it.
     */
    public HashMap viewCache;
    public int position;
    public final String[] titles;
    public final ArrayList<Fragment> fragments;

    /**
     * Looks a view up once and reuses it afterwards. A null result is stored too, but get then
     * returns null again, so the lookup is simply repeated on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Intent intent = this.getIntent();
        // A missing extra gives tab 0; initView applies the value without animation.
        this.position = intent.getIntExtra("pos", 0);
        String[] titles = this.titles;
        int i = 0;

        // Adds one fragment per title index: index 0 gets VoucherExchangeFragment, index 1 gets
        // VoucherMyFragment, and any higher index adds nothing. The constructor sets two titles,
        // so this yields two pages, which matches what getCount and getPageTitle expect.
        for (int length = titles.length; i < length; ++i) {
            switch (i) {
                case 0:
                    this.fragments.add(new VoucherExchangeFragment());
                    break;
                case 1:
                    this.fragments.add(new VoucherMyFragment());
            }
        }
        // Runs only after position and fragments are set, so anything the base onCreate triggers
        // already sees both.
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        TextView textView = (TextView) this.findViewCached(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_title");
        textView.setText("兑换代金券");
        textView = (TextView) this.findViewCached(R.id.tv_right);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_right");
        textView.setText("兑换记录");
        textView = (TextView) this.findViewCached(R.id.tv_right);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_right");
        textView.setVisibility(View.VISIBLE);
        ViewPager pager = (ViewPager) this.findViewCached(R.id.vp_voucher);
        Intrinsics.checkNotNullExpressionValue(pager, "vp_voucher");
        // The adapter is set before setViewPager because the tab layout builds its tabs from the
        // pager's adapter.
        pager.setAdapter(new VoucherActivity.VoucherPagerAdapter(this.getSupportFragmentManager()));
        ((SlidingTabLayout) this.findViewCached(R.id.tl_voucher)).setViewPager((ViewPager) this.findViewCached(R.id.vp_voucher));
        ((ViewPager) this.findViewCached(R.id.vp_voucher)).setCurrentItem(position, false);
    }

    @Override
    public void initListener() {
        ((ImageButton) this.findViewCached(R.id.iv_back)).setOnClickListener(new VoucherActivityClickListener(0, this));
        ((TextView) this.findViewCached(R.id.tv_right)).setOnClickListener(new VoucherActivityClickListener(1, this));
    }

    public VoucherActivity() {
        String[] titles = new String[]{"金币兑换", "我的代金券"};
        this.titles = titles;
        this.fragments = new ArrayList();
    }

    /**
     * Opens the screen on its first tab.
     */
    public static void start(Context context) {
        // Passes mask 0, so pos 0 is used as given.
        VoucherActivityCompanion.start(Companion, context, 0, 0);
    }

    /**
     * Holds the static start helper that launches this activity on a chosen tab.
     */
    public final static class VoucherActivityCompanion {
        public VoucherActivityCompanion(DefaultConstructorMarker marker) {
        }

        /**
         * Builds the launch intent with the tab index under "pos". Bit value 2 in mask replaces
         * pos with 0: mask 2 with pos 1 opens tab 0, while mask 0 with pos 1 opens tab 1. The
         * companion argument is never read.
         */
        public static void start(VoucherActivityCompanion companion, Context context, int pos, int mask) {
            int targetPos;
            if ((mask & 2) != 0) {
                targetPos = 0;
            } else {
                targetPos = pos;
            }

            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, VoucherActivity.class);
            intent.putExtra("pos", targetPos);
            context.startActivity(intent);
        }

    }

    // Fails with a null pointer error when no fragment manager is given
    private static FragmentManager requireFragmentManager(FragmentManager manager) {
        if (manager == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return manager;
    }

    public final class VoucherPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            // The page count comes from fragments, not titles; getPageTitle indexes titles with
            // the same positions, so titles needs at least as many entries as fragments.
            return VoucherActivity.this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return VoucherActivity.this.titles[position];
        }

        public VoucherPagerAdapter(FragmentManager manager) {
            super(requireFragmentManager(manager));
        }

        @Override
        public Fragment getItem(int position) {
            Object fragment = VoucherActivity.this.fragments.get(position);
            Intrinsics.checkNotNullExpressionValue(fragment, "mFragments[position]");
            return (Fragment) fragment;
        }
    }
}
