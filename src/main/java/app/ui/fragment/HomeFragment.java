/*
 * Hosts the home screen: a four-tab ViewPager under a SlidingTabLayout header, plus a search bar
 * whose alpha decides between a white (light) and a blue-on-dark (dark) header theme. onCreate
 * builds one child fragment per title and seeds a stored alpha of 0 for each page; initView then
 * wires the pager, the tabs and a page listener. updateSearchAlpha takes a page index and an alpha
 * and flips the theme at 0.5, but only for pages 0 and 1. When the page changes, the leaving
 * page's alpha is saved and the entering page's alpha is restored, while pages 2 and 3 force the
 * dark theme with an opaque search bar. Each theme change posts EventChangeHomeStateBarMsg, and
 * visibility changes post EventHomeTabVisibleMsg.
 */
package app.ui.fragment;

import android.graphics.drawable.Drawable;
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
import com.elmefen.btbox.bean.EventChangeHomeStateBarMsg;
import com.elmefen.btbox.bean.EventHomeTabVisibleMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import android.util.TypedValue;

public final class HomeFragment extends BaseFragment {
    /**
     * Maps a view id to its View. It is created lazily in _$_findCachedViewById and emptied in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Index of the selected tab, starting at 0. Only onPageSelected changes it; it picks the title
     * view enlarged to 18sp and the page whose alpha updates are accepted.
     */
    public int currentPage;

    /**
     * Its length sets how many child fragments onCreate builds and the pager's offscreen limit.
     * getPageTitle indexes it by pager position.
     */
    public final String[] tabTitles = {"推荐", "精品大作", "BT合集", "折扣专区"};
    /**
     * Filled in onCreate in title order; TabPagerAdapter reads its size and items.
     */
    public final ArrayList<Fragment> fragments = new ArrayList();
    public int scrollDistance = 550;
    /**
     * Page index to the last search bar alpha on that page. onCreate seeds 0f for every index, and
     * onPageSelected overwrites the entry of the page being left.
     */
    public HashMap<Integer, Float> topAlphas = new HashMap();
    /**
     * True while the white theme is shown. updateSearchAlpha flips it, and onPageSelected reads it
     * to reapply the matching theme on pages 0 and 1.
     */
    public boolean lightMode = true;

    /**
     * Dark header: blue selected text and indicator, dark unselected text, dark search background,
     * hint and icons, with the current title kept at 18sp. It does not touch lightMode, which each
     * caller sets itself.
     */
    public final void applyDarkTheme() {
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) _$_findCachedViewById(R.id.tl_home);
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.color_blue));
        SlidingTabLayout tabLayoutForUnselect = (SlidingTabLayout) _$_findCachedViewById(R.id.tl_home);
        tabLayoutForUnselect.setTextUnselectColor(getResources().getColor(R.color.color_1b1b1b));
        SlidingTabLayout tabLayoutForIndicator = (SlidingTabLayout) _$_findCachedViewById(R.id.tl_home);
        tabLayoutForIndicator.setIndicatorColor(getResources().getColor(R.color.color_blue));
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_home_search);
        textView.setBackground(getResources().getDrawable(R.drawable.bg_home_search_dark_shape));
        ((TextView) _$_findCachedViewById(R.id.tv_home_search)).setHintTextColor(getResources().getColor(R.color.color_BFBFBF));
        ((SlidingTabLayout) _$_findCachedViewById(R.id.tl_home)).getTitleView(this.currentPage).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        // Posts true to signal the dark state; applyLightTheme posts false.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventChangeHomeStateBarMsg(true));
        ((ImageView) _$_findCachedViewById(R.id.iv_home_search_msg)).setImageResource(R.mipmap.icon_home_notice_dark);
        ((ImageView) _$_findCachedViewById(R.id.iv_home_search_down)).setImageResource(R.mipmap.icon_home_down_dark);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_search_dark);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // intrinsic minimum size first; without this the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) _$_findCachedViewById(R.id.tv_home_search)).setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Mirror of applyDarkTheme with white text, indicator and icons and the light search
     * background, posting EventChangeHomeStateBarMsg(false).
     */
    public final void applyLightTheme() {
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) _$_findCachedViewById(R.id.tl_home);
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.white));
        SlidingTabLayout tabLayoutForUnselect = (SlidingTabLayout) _$_findCachedViewById(R.id.tl_home);
        tabLayoutForUnselect.setTextUnselectColor(getResources().getColor(R.color.white));
        SlidingTabLayout tabLayoutForIndicator = (SlidingTabLayout) _$_findCachedViewById(R.id.tl_home);
        tabLayoutForIndicator.setIndicatorColor(getResources().getColor(R.color.white));
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_home_search);
        textView.setBackground(getResources().getDrawable(R.drawable.bg_home_search_shape));
        ((TextView) _$_findCachedViewById(R.id.tv_home_search)).setHintTextColor(getResources().getColor(R.color.color_F5F7F9));
        ((SlidingTabLayout) _$_findCachedViewById(R.id.tl_home)).getTitleView(this.currentPage).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventChangeHomeStateBarMsg(false));
        ((ImageView) _$_findCachedViewById(R.id.iv_home_search_msg)).setImageResource(R.mipmap.icon_home_notice_white);
        ((ImageView) _$_findCachedViewById(R.id.iv_home_search_down)).setImageResource(R.mipmap.icon_home_down_white);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_search_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) _$_findCachedViewById(R.id.tv_home_search)).setCompoundDrawables(drawable, null, null, null);
    }

    // Sets the search bar alpha for the current page and switches the header theme at half opacity.
    public final void updateSearchAlpha(int i, float f) {
        // Alpha updates for any page other than the selected one are ignored.
        if (i == this.currentPage) {
            View searchView = _$_findCachedViewById(R.id.view_home_search);
            searchView.setAlpha(f);
            int page = this.currentPage;
            // Only pages 0 and 1 switch themes; pages 2 and 3 keep the dark theme that
            // onPageSelected set.
            if (page == 0 || page == 1) {
                // Example: lightMode false and f 0.3 gives light; lightMode true and f 0.5 gives
                // dark, since the dark test is inclusive. The return skips the dark test, which a
                // value under 0.5 could not pass.
                if (!this.lightMode) {
                    View searchViewForLight = _$_findCachedViewById(R.id.view_home_search);
                    if (searchViewForLight.getAlpha() < ((float) 0.5)) {
                        this.lightMode = true;
                        applyLightTheme();
                        return;
                    }
                }
                if (this.lightMode) {
                    View searchViewForDark = _$_findCachedViewById(R.id.view_home_search);
                    if (searchViewForDark.getAlpha() >= ((float) 0.5)) {
                        this.lightMode = false;
                        applyDarkTheme();
                    }
                }
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view, or looks it up under the fragment's root view and caches it. With
     * no root view (before the view is created or after it is destroyed) it returns null and
     * caches nothing. A null lookup result is stored but retried next time, since only non-null
     * hits are returned from the cache.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initListener() {
        ((TextView) _$_findCachedViewById(R.id.tv_home_search)).setOnClickListener(new HomeHeaderClickListener(0, this));
        ((ImageView) _$_findCachedViewById(R.id.iv_home_search_down)).setOnClickListener(new HomeHeaderClickListener(1, this));
        ((ImageView) _$_findCachedViewById(R.id.iv_home_search_msg)).setOnClickListener(new HomeHeaderClickListener(2, this));
    }

    @Override
    public void initView() {
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vp_home);
        // The child fragment manager keeps the page fragments nested inside this fragment.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        ViewPager homePager = (ViewPager) _$_findCachedViewById(R.id.vp_home);
        // A limit equal to the tab count (4) keeps every page alive once it has been created.
        homePager.setOffscreenPageLimit(this.tabTitles.length);
        ((SlidingTabLayout) _$_findCachedViewById(R.id.tl_home)).setViewPager((ViewPager) _$_findCachedViewById(R.id.vp_home));
        ((SlidingTabLayout) _$_findCachedViewById(R.id.tl_home)).getTitleView(this.currentPage).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        ((ViewPager) _$_findCachedViewById(R.id.vp_home)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                ((SlidingTabLayout) HomeFragment.this._$_findCachedViewById(R.id.tl_home)).getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                // Reselecting the same page only re-enlarges its title.
                if (HomeFragment.this.currentPage != i) {
                    Map map = HomeFragment.this.topAlphas;
                    int previousPage = HomeFragment.this.currentPage;
                    View searchView = HomeFragment.this._$_findCachedViewById(R.id.view_home_search);
                    // Saves the leaving page's alpha so it can be restored when the user comes
                    // back.
                    map.put(Integer.valueOf(previousPage), Float.valueOf(searchView.getAlpha()));
                    ((SlidingTabLayout) HomeFragment.this._$_findCachedViewById(R.id.tl_home)).getTitleView(HomeFragment.this.currentPage).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    HomeFragment.this.currentPage = i;
                    // Pages 2 and 3 get the dark theme and full opacity. lightMode is left as it
                    // was, so returning to page 0 or 1 reapplies the theme those pages last had.
                    if (i >= 2) {
                        HomeFragment.this.applyDarkTheme();
                        View searchViewForOpaque = HomeFragment.this._$_findCachedViewById(R.id.view_home_search);
                        searchViewForOpaque.setAlpha(1.0f);
                        return;
                    }
                    // Reapplies the theme the flag holds, because a visit to page 2 or 3 may have
                    // forced dark.
                    if (HomeFragment.this.lightMode) {
                        HomeFragment.this.applyLightTheme();
                    } else {
                        HomeFragment.this.applyDarkTheme();
                    }
                    HomeFragment homeFragment = HomeFragment.this;
                    int page = homeFragment.currentPage;
                    // Every index has an entry from onCreate. Example: page 0 left at 0.8 (dark,
                    // lightMode false), then page 1 with its stored 0: applyDarkTheme runs first,
                    // then updateSearchAlpha(1, 0) sees 0 < 0.5 and switches to light.
                    Object obj = HomeFragment.this.topAlphas.get(Integer.valueOf(i));
                    if (obj != null) {
                        homeFragment.updateSearchAlpha(page, ((Number) obj).floatValue());
                        return;
                    }
                    throw new NullPointerException();
                }
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Builds pages in title order: 0 CommandFragment, 1 GoodFragment, 2 CollectionFragment, 3
        // DiscountFragment. NewGameFirstFragment covers any index above 3, which four titles never
        // reach.
        int length = this.tabTitles.length;
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                this.fragments.add(new CommandFragment());
            } else if (i == 1) {
                this.fragments.add(new GoodFragment());
            } else if (i != 2) {
                this.fragments.add(i != 3 ? new NewGameFirstFragment() : new DiscountFragment());
            } else {
                this.fragments.add(new CollectionFragment());
            }
            // Every page starts with a transparent search bar.
            this.topAlphas.put(Integer.valueOf(i), Float.valueOf(0.0f));
        }
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        // Clears the cache so views from a destroyed view hierarchy are not handed out after it is
        // recreated.
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Broadcasts the visibility hint on the default EventBus.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventHomeTabVisibleMsg(isVisibleToUser));
    }

    /**
     * Serves pages from fragments and titles from tabTitles by the same position, so both must
     * keep the same length.
     */
    public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            // A null manager fails here with NullPointerException rather than inside the pager.
            super(Objects.requireNonNull(fragmentManager));
        }

        @Override
        public int getCount() {
            return HomeFragment.this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return HomeFragment.this.tabTitles[i];
        }

        @Override
        public Fragment getItem(int i) {
            Object obj = HomeFragment.this.fragments.get(i);
            return (Fragment) obj;
        }
    }
}
