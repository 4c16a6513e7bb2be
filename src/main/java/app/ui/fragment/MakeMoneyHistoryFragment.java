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
     * Order defines tab order and each child's type. fragments must stay the same length as
     * titles, because the adapter counts one list and indexes the other.
     */
    public final String[] titles = {"全部", "进行中", "已中奖", "未中奖"};
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // For i2 = 0..3 the child gets type i2, so tab 2 gets type 2. The children are built
        // before super.onCreate.
        int length = this.titles.length;
        for (int i2 = 0; i2 < length; i2++) {
            if (i2 != 0) {
                int i3 = 1;
                if (i2 != 1) {
                    i3 = 2;
                    if (i2 != 2) {
                        i3 = 3;
                        if (i2 != 3) {
                            // Reached only if titles grows past four entries. That child gets no
                            // arguments.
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
                        ArrayList<Fragment> arrayList2 = this.fragments;
                        OlgHistoryFragment makeMoneyOlgHistoryFragment2 = new OlgHistoryFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", 2);
                        makeMoneyOlgHistoryFragment2.setArguments(bundle2);
                        arrayList2.add(makeMoneyOlgHistoryFragment2);
                    }
                } else {
                    ArrayList<Fragment> arrayList3 = this.fragments;
                    OlgHistoryFragment makeMoneyOlgHistoryFragment3 = new OlgHistoryFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("type", 1);
                    makeMoneyOlgHistoryFragment3.setArguments(bundle3);
                    arrayList3.add(makeMoneyOlgHistoryFragment3);
                }
            } else {
                ArrayList<Fragment> arrayList4 = this.fragments;
                OlgHistoryFragment makeMoneyOlgHistoryFragment4 = new OlgHistoryFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 0);
                makeMoneyOlgHistoryFragment4.setArguments(bundle4);
                arrayList4.add(makeMoneyOlgHistoryFragment4);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onLazyResume() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override  public int getLayoutId() {
        return R.layout.fragment_make_money_olg_history;
    }

    /**
     * Nothing to load here; each child tab requests its own data.
     */
    @Override  public void loadData() {

    }

    @Override  public void initView() {
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.vp_make_money_olg_history);
        Intrinsics.checkNotNullExpressionValue(viewPager, "vp_make_money_olg_history");
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(R.id.vp_make_money_olg_history);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "vp_make_money_olg_history");
        // With four tabs, a limit of 4 keeps every page alive, so switching tabs never rebuilds a
        // child.
        viewPager2.setOffscreenPageLimit(this.titles.length);
        ((SlidingTabLayout) _$_findCachedViewById(R.id.tl_make_money_olg_history)).setViewPager((ViewPager) _$_findCachedViewById(R.id.vp_make_money_olg_history));
    }

    @Override public void initListener() {
    }

    /**
     * Serves the outer fragments and titles lists by position, and returns the same child
     * instances on every call.
     */
    public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        @Override  public int getCount() {
            return MakeMoneyHistoryFragment.this.fragments.size();
        }

        @Override public CharSequence getPageTitle(int i2) {
            return MakeMoneyHistoryFragment.this.titles[i2];
        }

        @Override public Fragment getItem(int i2) {
            Object obj = MakeMoneyHistoryFragment.this.fragments.get(i2);
            Intrinsics.checkNotNullExpressionValue(obj, "mFragments[position]");
            return (Fragment) obj;
        }

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // A null manager reaches super first. The check then ends in throw null.
            if (fragmentManager == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Returns null while the fragment has no view. A null result from findViewById is stored, and
     * the next call looks it up again.
     */
    public View _$_findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i2);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache.put(i2, view);
        }
        return view;
    }
}
