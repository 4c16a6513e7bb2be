/*
 * Shows a two-tab collection screen in which a ViewPager pages through fragments built in onCreate
 * and a SlidingTabLayout shows the labels from titles. MyCollectionClickHandler handles the back,
 * manage, select-all and delete buttons. It reads and writes the public editMode, currentPage and
 * per-tab flags on this activity and posts events to the fragments. Fragments post
 * EventMyCollectionUpdateMsg back over EventBus, and onMyCollectionUpdate keeps the shared
 * select-all label and the flags in step with them. The page listener restores the label from the
 * visible tab's flag whenever the user switches tabs.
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
import app.ui.fragment.MyCollectionFragment;
import app.ui.fragment.MyCollectionGoodFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.EventMyCollectionUpdateMsg;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的收藏
 */
public final class MyCollectionActivity extends BaseActivity {

    /**
     * Tab labels. Entry i labels fragments entry i, and getPageTitle(position) reads this array
     * directly, so the two lists must keep the same length.
     */
    public final String[] titles = {"攻略/活动", "在售小号"};
    /**
     * Filled in onCreate and served as-is by the pager adapter: index 0 holds a
     * MyCollectionGoodFragment and index 1 a MyCollectionFragment.
     */
    public final ArrayList<Fragment> fragments = new ArrayList();
    /**
     * Set and cleared only by MyCollectionClickHandler's manage button; it decides whether the
     * next tap enters or leaves manage mode.
     */
    public boolean editMode;
    /**
     * While true, tab 0's button reads "全选" and the next tap posts code 2; after that tap it is
     * false and the label reads "取消全选". The handler resets it to true whenever manage mode is
     * entered.
     */
    public boolean firstTabAllSelected = true;
    public boolean secondTabAllSelected = true;
    /**
     * Index of the selected page, starting at 0 like the ViewPager. The click handler uses it to
     * tag its events with the visible tab.
     */
    public int currentPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        TextView tv_title = (TextView) this.findCachedView(R.id.tv_title);
        tv_title.setText("我的收藏");
        TextView tv_right = (TextView) this.findCachedView(R.id.tv_right);
        tv_right.setText("收藏管理");
        tv_right = (TextView) this.findCachedView(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        ViewPager vp_my_collection = (ViewPager) this.findCachedView(R.id.vp_my_collection);
        // The adapter reads fragments and titles, so both must be filled before this runs.
        vp_my_collection.setAdapter(new MyCollectionActivity.CollectionPagerAdapter(getSupportFragmentManager()));
        SlidingTabLayout tl_my_collection = (SlidingTabLayout) this.findCachedView(R.id.tl_my_collection);
        // Binding the tab strip to the pager makes it take its labels from getPageTitle and follow
        // page swipes.
        tl_my_collection.setViewPager((ViewPager) this.findCachedView(R.id.vp_my_collection));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((ImageButton) this.findCachedView(R.id.iv_back)).setOnClickListener(new MyCollectionClickHandler(0, this));
        ((ViewPager) this.findCachedView(R.id.vp_my_collection)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded first, so later clicks on select-all or delete are posted for the tab
                // now shown.
                MyCollectionActivity.this.currentPage = position;

                // Both tabs share one label, so on a switch it is rewritten from that tab's own
                // flag. For example, selecting tab 1 while secondTabAllSelected is false shows
                // "取消全选". Any other position leaves the label unchanged.
                if (position != 0) {
                    if (position != 1) {
                        return;
                    }
                    if (!MyCollectionActivity.this.secondTabAllSelected) {
                        TextView tv_my_collection_all = (TextView) MyCollectionActivity.this.findCachedView(R.id.tv_my_collection_all);
                        tv_my_collection_all.setText("取消全选");
                    } else {
                        TextView tv_my_collection_all = (TextView) MyCollectionActivity.this.findCachedView(R.id.tv_my_collection_all);
                        tv_my_collection_all.setText("全选");
                    }
                } else if (!MyCollectionActivity.this.firstTabAllSelected) {
                    TextView tv_my_collection_all = (TextView) MyCollectionActivity.this.findCachedView(R.id.tv_my_collection_all);
                    tv_my_collection_all.setText("取消全选");
                } else {
                    TextView tv_my_collection_all = (TextView) MyCollectionActivity.this.findCachedView(R.id.tv_my_collection_all);
                    tv_my_collection_all.setText("全选");
                }

            }
        });
        ((TextView) this.findCachedView(R.id.tv_right)).setOnClickListener(new MyCollectionClickHandler(1, this));
        ((TextView) this.findCachedView(R.id.tv_my_collection_all)).setOnClickListener(new MyCollectionClickHandler(2, this));
        ((TextView) this.findCachedView(R.id.tv_my_collection_del)).setOnClickListener(new MyCollectionClickHandler(3, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 0;

        // Adds one fragment per title so the adapter's count matches the number of labels. The
        // default branch runs only if titles grows beyond two entries.
        for (int length = this.titles.length; i < length; ++i) {
            switch (i) {
                case 0:
                    this.fragments.add(new MyCollectionGoodFragment());
                    break;
                case 1:
                    this.fragments.add(new MyCollectionFragment());
                    break;
                default:
                    this.fragments.add(new MyCollectionGoodFragment());
            }
        }

        // The list is complete before base creation runs, so the adapter never sees a partial
        // list.
        super.onCreate(savedInstanceState);
        // Registration lets onMyCollectionUpdate receive selection-state events from the
        // fragments.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with EventBus.getDefault().register(this) in onCreate; keep both so the two calls
        // stay balanced over the activity's life.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void onMyCollectionUpdate(EventMyCollectionUpdateMsg eventMyCollectionUpdateMsg) {
        // isAll true puts the label back to "全选" and sets that tab's flag to true; false does the
        // reverse. The label changes even if pos is not the visible tab, and any pos other than 0
        // or 1 is ignored.
        if (eventMyCollectionUpdateMsg.getPos() == 0) {
            if (eventMyCollectionUpdateMsg.isAll()) {
                TextView tv_my_collection_all = (TextView) this.findCachedView(R.id.tv_my_collection_all);
                tv_my_collection_all.setText("全选");
                this.firstTabAllSelected = true;
            } else {
                TextView tv_my_collection_all = (TextView) this.findCachedView(R.id.tv_my_collection_all);
                tv_my_collection_all.setText("取消全选");
                this.firstTabAllSelected = false;
            }
        } else if (eventMyCollectionUpdateMsg.getPos() == 1) {
            if (eventMyCollectionUpdateMsg.isAll()) {
                TextView tv_my_collection_all = (TextView) this.findCachedView(R.id.tv_my_collection_all);
                tv_my_collection_all.setText("全选");
                this.secondTabAllSelected = true;
            } else {
                TextView tv_my_collection_all = (TextView) this.findCachedView(R.id.tv_my_collection_all);
                tv_my_collection_all.setText("取消全选");
                this.secondTabAllSelected = false;
            }
        }

    }

    public final class CollectionPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            // The page count follows the fragments list rather than a fixed number.
            return MyCollectionActivity.this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so a position beyond its length would throw.
            return MyCollectionActivity.this.titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance for a position every time.
            return MyCollectionActivity.this.fragments.get(position);
        }

        public CollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

    public HashMap _$_findViewCache;

    /**
     * Looks views up lazily by id in a map that is created on first use. The first call for
     * R.id.tv_title runs findViewById and stores the view, so a second call is answered from the
     * map. A null result is stored too, but reads back as null, so the lookup is retried on the
     * next call.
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
