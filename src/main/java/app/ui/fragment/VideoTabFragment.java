/*
 * Hosts a two-page video section: a ViewPager of child fragments, a sliding tab strip bound to it
 * and a search header. onCreate builds the page fragments before the view exists. initView wires
 * the pager, the strip and the page-change listener, and initListener attaches
 * HomeSearchClickListener to the three header controls. The selected tab's title is drawn at 17sp,
 * and the previously selected one goes back to 15sp through selectedTab. Each visibility hint is
 * posted on EventBus as an EventVideoTabVisibleMsg.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.EventVideoTabVisibleMsg;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import android.util.TypedValue;

public final class VideoTabFragment extends BaseFragment
{
    /**
     * Id-to-view memo used by findCachedView, emptied in onDestroyView and onLazyResume.
     */
    public HashMap viewCache;
    /**
     * The tab count comes from this array: onCreate builds one page per title, and initView keeps
     * that many pages alive.
     */
    public final String[] tabTitles = {"精选视频", "点赞历史"};
    /**
     * Filled in onCreate, index-aligned with tabTitles; TabPagerAdapter serves pages from it and
     * takes its count from it.
     */
    public final ArrayList<Fragment> fragments = new ArrayList();
    /**
     * Index of the tab whose title is enlarged; it starts at 0, matching the pager's first page.
     */
    public int selectedTab = 0;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_video_tab;
    }

    @Override
    public void initView()
    {
        ViewPager viewPager = (ViewPager) findCachedView(R.id.vp_video_tab);
        Intrinsics.checkNotNullExpressionValue(viewPager, "vp_video_tab");
        // Uses the child fragment manager because the pages live inside this fragment.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        viewPager = (ViewPager) findCachedView(R.id.vp_video_tab);
        Intrinsics.checkNotNullExpressionValue(viewPager, "vp_video_tab");
        // A limit equal to the page count keeps every page alive offscreen; with two titles that
        // is 2.
        viewPager.setOffscreenPageLimit(this.tabTitles.length);
        ((SlidingTabLayout) findCachedView(R.id.tl_video_tab)).setViewPager((ViewPager) findCachedView(R.id.vp_video_tab));
        ((SlidingTabLayout) findCachedView(R.id.tl_video_tab)).getTitleView(this.selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        ((ViewPager) findCachedView(R.id.vp_video_tab)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((SlidingTabLayout) VideoTabFragment.this.findCachedView(R.id.tl_video_tab)).getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
                // The new title is enlarged first; if it is already selectedTab, there is no old
                // title to shrink. Example: selectedTab 0, swipe to 1, title 1 becomes 17sp, title
                // 0 becomes 15sp, and selectedTab becomes 1.
                if (VideoTabFragment.this.selectedTab == position) {
                    return;
                }
                ((SlidingTabLayout) VideoTabFragment.this.findCachedView(R.id.tl_video_tab)).getTitleView(VideoTabFragment.this.selectedTab).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                VideoTabFragment.this.selectedTab = position;
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ((SlidingTabLayout) findCachedView(R.id.tl_video_tab)).setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ViewPager viewPager = (ViewPager) VideoTabFragment.this.findCachedView(R.id.vp_video_tab);
                Intrinsics.checkNotNullExpressionValue(viewPager, "vp_video_tab");
                // Moving the pager fires onPageSelected above, which updates the title sizes.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int p1)
            {
            }
        });
    }

    @Override
    public void loadData()
    {
    }

    @Override
    public void initListener()
    {
        ((TextView) findCachedView(R.id.tv_home_search)).setOnClickListener(new HomeSearchClickListener(HomeSearchClickListener.SEARCH, this));
        ((ImageView) findCachedView(R.id.iv_home_search_down)).setOnClickListener(new HomeSearchClickListener(HomeSearchClickListener.DOWNLOAD, this));
        ((ImageView) findCachedView(R.id.iv_home_search_msg)).setOnClickListener(new HomeSearchClickListener(HomeSearchClickListener.MSG, this));
    }

    /**
     * Pages and count come from the outer fragments list, titles from tabTitles.
     */
    public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String[] mTags = VideoTabFragment.this.tabTitles;
            // Indexes tabTitles by pager position, so fragments must not outnumber tabTitles or
            // this throws ArrayIndexOutOfBoundsException.
            return mTags[position];
        }

        @Override
        public Fragment getItem(int position) {
            Object obj = VideoTabFragment.this.fragments.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "mFragments[position]");
            return (Fragment) obj;
        }

        @Override
        public int getCount() {
            return VideoTabFragment.this.fragments.size();
        }
    }

    /**
     * Clearing the cache makes later lookups search under getView() again instead of returning
     * views from an earlier layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Index 0 gets the feed page, index 1 the record page, and any further index a
        // MakeMoneyFragmentPlaceholder, one page per title.
        int length = this.tabTitles.length;
        for (int i = 0; i < length; i += 1) {
            if (i == 0) {
                this.fragments.add(new VideoFeedFragment());
            } else if (i != 1) {
                this.fragments.add(new MakeMoneyFragmentPlaceholder());
            } else {
                this.fragments.add(new VideoRecordFragment());
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLazyResume()
    {
        // Same reset as onDestroyView, applied on a lazy resume.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posted for both true and false, so subscribers learn when the tab is hidden as well as
        // when it is shown.
        EventVideoTabVisibleMsg eventVideoTabVisibleMsg = new EventVideoTabVisibleMsg(isVisibleToUser);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventVideoTabVisibleMsg);
    }

    /**
     * Finds a view under getView() once and memoizes it by id. It returns null and caches nothing
     * while getView() is null. A null from findViewById is stored but reads back as a miss, so it is searched
     * again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
