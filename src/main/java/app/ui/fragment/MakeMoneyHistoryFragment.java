/*
 * Hosts a four-tab history pager whose pages are OlgHistoryFragment children, created once in
 * onCreate and kept in the fragments list. initView attaches TabPagerAdapter to the ViewPager. The
 * adapter takes its page count from fragments and its titles from titles, so both must keep the
 * same length and the same order. The SlidingTabLayout is then bound to the pager, and all pages
 * are kept alive offscreen. loadData and initListener do nothing here.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Four history tabs, each a OlgHistoryFragment whose "type" argument equals its tab
 * index.
 */
public final class MakeMoneyHistoryFragment extends BaseFragment {
    /**
     * Tab titles in page order: pager position i shows titles[i] over fragments.get(i).
     */
    public final String[] titles = {"全部", "进行中", "已中奖", "未中奖"};
    /**
     * Filled once per instance in onCreate. Any entry beyond titles.length would raise getCount
     * above the title count and make getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // For index = 0..3 the child gets type index, so tab 2 gets type 2. The children are built
        // before super.onCreate.
        int length = this.titles.length;
        // Each nested level tests one index, so the outermost else handles index 0 and the
        // innermost else handles index 3. The bundle value is written as a literal in each branch.
        for (int index = 0; index < length; index++) {
            if (index != 0) {
                int type = 1;
                if (index != 1) {
                    type = 2;
                    if (index != 2) {
                        type = 3;
                        if (index != 3) {
                            this.fragments.add(new OlgHistoryFragment());
                        } else {
                            ArrayList<Fragment> arrayList = this.fragments;
                            OlgHistoryFragment makeMoneyOlgHistoryFragment = new OlgHistoryFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            makeMoneyOlgHistoryFragment.setArguments(bundle);
                            arrayList.add(makeMoneyOlgHistoryFragment);
                        }
                    } else {
                        ArrayList<Fragment> arrayList = this.fragments;
                        OlgHistoryFragment makeMoneyOlgHistoryFragment = new OlgHistoryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        makeMoneyOlgHistoryFragment.setArguments(bundle);
                        arrayList.add(makeMoneyOlgHistoryFragment);
                    }
                } else {
                    ArrayList<Fragment> arrayList = this.fragments;
                    OlgHistoryFragment makeMoneyOlgHistoryFragment = new OlgHistoryFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    makeMoneyOlgHistoryFragment.setArguments(bundle);
                    arrayList.add(makeMoneyOlgHistoryFragment);
                }
            } else {
                ArrayList<Fragment> arrayList = this.fragments;
                OlgHistoryFragment makeMoneyOlgHistoryFragment = new OlgHistoryFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                makeMoneyOlgHistoryFragment.setArguments(bundle);
                arrayList.add(makeMoneyOlgHistoryFragment);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops the cached views of the destroyed hierarchy. The child fragments in fragments are
        // kept.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onLazyResume() {
        // The cache is also cleared on lazy resume, so the next lookup goes back to the current
        // root view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override  public int getLayoutId() {
        return R.layout.fragment_make_money_olg_history;
    }

    @Override  public void loadData() {

    }

    @Override  public void initView() {
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vp_make_money_olg_history);
        Intrinsics.checkNotNullExpressionValue(viewPager, "vp_make_money_olg_history");
        // The child fragment manager ties the pages to this fragment's lifecycle instead of the
        // activity's.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        ViewPager viewPagerForLimit = (ViewPager) _$_findCachedViewById(R.id.vp_make_money_olg_history);
        Intrinsics.checkNotNullExpressionValue(viewPagerForLimit, "vp_make_money_olg_history");
        // A limit of titles.length, here 4, is more than the three other pages any page can have,
        // so all four stay created while the user switches tabs. The tab strip is bound after
        // this, once the pager has its adapter, because it takes its labels from getPageTitle.
        viewPagerForLimit.setOffscreenPageLimit(this.titles.length);
        ((SlidingTabLayout) _$_findCachedViewById(R.id.tl_make_money_olg_history)).setViewPager((ViewPager) _$_findCachedViewById(R.id.vp_make_money_olg_history));
    }

    @Override public void initListener() {
    }

    /**
     * FragmentPagerAdapter over the outer fragments list. It holds no copy, so pages and titles
     * are looked up live by position.
     */
    public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        @Override  public int getCount() {
            return MakeMoneyHistoryFragment.this.fragments.size();
        }

        @Override public CharSequence getPageTitle(int position) {
            return MakeMoneyHistoryFragment.this.titles[position];
        }

        /**
         * Returns the prebuilt child for the position. The null check throws if the list holds
         * null at that position.
         */
        @Override public Fragment getItem(int position) {
            Object obj = MakeMoneyHistoryFragment.this.fragments.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "mFragments[position]");
            return (Fragment) obj;
        }

        /**
         * Passes the manager to the one-argument FragmentPagerAdapter constructor and throws
         * NullPointerException for a null manager.
         */
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            if (fragmentManager == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Same lazy id-to-view cache as in the other fragments. It returns null when there is no root
     * view; otherwise it returns the result of findViewById and stores it for later calls.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
