/*
 * Hosts three child pages in a ViewPager paired with a SlidingTabLayout, and shows the selected
 * tab's title larger. onCreate fills fragments before the base class runs and registers with
 * EventBus; onDestroy unregisters. initView connects the adapter, tab layout and page listener to
 * views found through findCachedView. That cache is emptied in onDestroyView and onLazyResume, so
 * later lookups hit the current view tree. An EventMainTabChangeMsg moves the pager to the given
 * tab without animation.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.EventMainTabChangeMsg;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class MakeMoneyFragment extends BaseFragment {

  /**
   * Maps int view ids to views found under getView(). Filled lazily by findCachedView.
   */
  public HashMap viewCache;
  /**
   * Tab titles. Their order must match the fragments built in onCreate, and the adapter indexes
   * them by position.
   */
  public final String[] titles = {"任务赚金", "试玩赚金", "金币夺宝"};
  public final ArrayList<Fragment> fragments = new ArrayList<>();
  /**
   * Index of the tab whose title is at 18sp. Starts at 0 and is moved by onPageSelected, which
   * also shrinks the old title back to 14sp.
   */
  public int currentTab;
  public final class TabAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public TabAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    /**
     * The page count comes from fragments, so it is 0 until onCreate has filled the list.
     */
    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      // position comes from the pager and stays below getCount, so get stays in range.
      Object fragment = fragments.get(position);
      Intrinsics.checkNotNullExpressionValue(fragment, "mFragments[position]");
      return (Fragment) fragment;
    }
  }

  /**
   * Returns the cached view for id, or looks it up under getView() and caches it. While there is
   * no root view it returns null and caches nothing. An id that is not found is stored as null, so
   * it is looked up again on the next call.
   */
  public View findCachedView(int id) {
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

  @Override
  public void onDestroyView() {
    // The cached views belong to the view tree being destroyed, so a recreated view must be looked
    // up again.
    super.onDestroyView();
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public void onLazyResume() {
    // Only drops cached views so the next access does a fresh lookup; no data is reloaded here.
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_make_money;
  }

  @Override
  public void loadData() {
  }

  @Override
  public void initView() {
    ViewPager vpMakeMoney = (ViewPager) this.findCachedView(R.id.vp_make_money);
    Intrinsics.checkNotNullExpressionValue(vpMakeMoney, "vp_make_money");
    vpMakeMoney.setAdapter(new TabAdapter(this.getChildFragmentManager()));
    vpMakeMoney = (ViewPager) this.findCachedView(R.id.vp_make_money);
    Intrinsics.checkNotNullExpressionValue(vpMakeMoney, "vp_make_money");
    // With the limit equal to the title count (3), all three pages stay alive while swiping, so
    // each child keeps its state.
    vpMakeMoney.setOffscreenPageLimit(titles.length);
    ((SlidingTabLayout) this.findCachedView(R.id.tl_make_money))
        .setViewPager((ViewPager) this.findCachedView(R.id.vp_make_money));
    // Sets only the initially selected title to 18sp; the other titles keep whatever size the tab
    // layout gives them.
    View v = ((SlidingTabLayout) findCachedView(R.id.tl_make_money)).getTitleView(currentTab);
    ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
    ((ViewPager) this.findCachedView(R.id.vp_make_money)).setOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          }

          @Override
          public void onPageScrollStateChanged(int state) {
          }

          @Override
          public void onPageSelected(int position) {
            View title = ((SlidingTabLayout) MakeMoneyFragment.this.findCachedView(R.id.tl_make_money)).getTitleView(position);
            ((TextView) title).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            // Reselecting the current tab only re-applies 18sp. Otherwise the old title drops to
            // 14sp before currentTab moves. Example: with currentTab 0, selecting 2 sets title 2
            // to 18sp and title 0 to 14sp, then currentTab becomes 2.
            if (currentTab == position) {
              return;
            }

            title = ((SlidingTabLayout) MakeMoneyFragment.this.findCachedView(R.id.tl_make_money)).getTitleView(currentTab);
            ((TextView) title).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            currentTab = position;
          }
        });
  }

  /**
   * Types 0, 1 and 2 map to the search, download and message actions in HeaderClickListener.
   */
  @Override
  public void initListener() {
    ((TextView) this.findCachedView(R.id.tv_hall_search)).setOnClickListener(new HeaderClickListener(0, this));
    ((ImageView) this.findCachedView(R.id.iv_search_dark_down)).setOnClickListener(new HeaderClickListener(1, this));
    ((ImageView) this.findCachedView(R.id.iv_search_dark_msg)).setOnClickListener(new HeaderClickListener(2, this));

  }

  /**
   * Delivered while registered, from onCreate to onDestroy, even when the view is gone. getPosTab
   * is used as the page index as-is, and the call needs a live view, because findCachedView
   * returns null without one.
   */
  @org.greenrobot.eventbus.Subscribe
  public final void onChangeMainTabEvent(EventMainTabChangeMsg eventMainTabChangeMsg) {
    Intrinsics.checkNotNullParameter(eventMainTabChangeMsg, "eventMainTabChangeMsg");
    ((ViewPager) this.findCachedView(R.id.vp_make_money)).setCurrentItem(eventMainTabChangeMsg.getPosTab(), false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Builds one fragment per title in title order: index 0 is MakeMoneyTaskFragment, 1 is
    // MakeMoneyTryFragment and 2 is MakeMoneyFragment2. The list is filled before
    // super.onCreate is called.
    int count = titles.length;

    for (int index = 0; index < count; ++index) {
      ArrayList<Fragment> list;
      BaseFragment fragment;
      BaseFragment created;
      switch (index) {
        case 1:
          list = this.fragments;
          created = new MakeMoneyTryFragment();
          fragment = created;
          break;
        case 2:
          list = this.fragments;
          created = new MakeMoneyFragment2();
          fragment = created;
          break;
        case 0:
        default:
          list = this.fragments;
          created = new MakeMoneyTaskFragment();
          fragment = created;
      }

      list.add(fragment);
    }

    super.onCreate(savedInstanceState);
    // Paired with unregister in onDestroy, so events reach this fragment for its whole lifetime
    // and not just while its view exists.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

}
