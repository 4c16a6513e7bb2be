/*
 * Hosts five fragments in a ViewPager and keeps a bottom CommonTabLayout in step with it: picking
 * a tab moves the pager, and swiping the pager moves the tab highlight. Other screens switch pages
 * or change the status bar text colour by posting EventBus events. The activity receives these
 * from its register call in initData until its unregister call in onDestroy. Pausing posts its own
 * event for any subscriber.
 */
package com.elmefen.btbox;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.base.TabEntity;
import app.image.UpdateChecker;
import app.ui.fragment.HallFragment;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.MakeMoneyFragment;
import app.ui.fragment.MyFragment;
import app.ui.fragment.VideoTabFragment;

import com.elmefen.btbox.bean.EventChangeHomeStateBarMsg;
import com.elmefen.btbox.bean.EventChangeMainHallEvent;
import com.elmefen.btbox.bean.EventChangeMyStateBarMsg;
import com.elmefen.btbox.bean.EventCommandHotClickMsg;
import com.elmefen.btbox.bean.EventMainPauseMsg;
import com.elmefen.btbox.bean.EventMainTabChangeMsg;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * Main screen: the five tab pages in a ViewPager with a bottom tab bar.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Built once with the activity. An index here is both the page position and the tab position,
     * so the main_tabs string array must hold one title per entry, in the same order.
     */
    public final Fragment[] pages = {new HomeFragment(), new HallFragment(), new VideoTabFragment(),
            new MakeMoneyFragment(), new MyFragment()};
    /**
     * Assigned in initView and then used by initListener and every event handler, so initView has
     * to run before them or they meet a null reference.
     */
    public ViewPager viewPager;
    public CommonTabLayout tabLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_tabs;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_main);
        tabLayout = findViewById(R.id.tab_main);
        // A limit of 5 with 5 pages keeps every other page, at most 4 away, alive, so switching
        // never rebuilds a page's view.
        viewPager.setOffscreenPageLimit(pages.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the same prebuilt instance on each call instead of creating a fragment
                // here.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // Tabs are built only from the string array, so the tab count follows that array and not
        // pages.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : getResources().getStringArray(R.array.main_tabs)) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        tabLayout.setTabData(tabs);
    }

    @Override
    public void initListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes onto the tab bar so the highlight follows the visible page.
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void initData() {
        // Enables the @Subscribe handlers below; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        UpdateChecker.INSTANCE.checkUpdate(this, false);
    }

    /**
     * No threadMode is given, so each handler runs on whatever thread posts the event.
     */
    @Subscribe
    public void onTabChange(EventMainTabChangeMsg msg) {
        // ViewPager clamps the position into 0..4, so an out-of-range value lands on the first or
        // last page.
        viewPager.setCurrentItem(msg.getPos(), false);
    }

    @Subscribe
    public void onHallChange(EventChangeMainHallEvent msg) {
        viewPager.setCurrentItem(msg.getPos(), false);
    }

    @Subscribe
    public void onHotTheme(EventCommandHotClickMsg msg) {
        // Always index 1, the HallFragment page, whatever the message holds.
        viewPager.setCurrentItem(1, false);
    }

    @Subscribe
    public void onHomeStateBar(EventChangeHomeStateBarMsg msg) {
        // isDark true asks ImmersionBar for dark status bar text. This handler and the next do the
        // same thing, so whichever event arrives last decides.
        ImmersionBar.with(this).statusBarDarkFont(msg.isDark()).init();
    }

    @Subscribe
    public void onMyStateBar(EventChangeMyStateBarMsg msg) {
        ImmersionBar.with(this).statusBarDarkFont(msg.isDark()).init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted after the superclass pause has run.
        EventBus.getDefault().post(new EventMainPauseMsg());
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches the activity while it is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
