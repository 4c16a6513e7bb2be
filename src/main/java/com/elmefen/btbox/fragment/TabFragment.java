/*
 * Builds a home screen with two swipeable game-list pages and keeps three sets of header controls
 * in step with the pager. initView inflates nothing itself; it finds views in fragment_view, fills
 * a FragmentAdapter with one MainFragmentXY and one MainFragmentBT page, and binds both
 * SlidingTabLayout and MyTabLayout to the same ViewPager. A custom row of TextViews with underline
 * views also drives the pager through onClick, and scroller repaints that row from the pager's
 * scroll callback. The text is coloured by setting a LinearGradient shader on each TextView's
 * paint.
 */
package com.elmefen.btbox.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.ui.SearchActivity;
import com.elmefen.btbox.util.MyTabLayout;
import com.elmefen.btbox.util.OnPagerChangeListenerImp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The two labels are passed to both tab widgets, so their order must match the page order in
     * initView's fragment list: index 0 for the first page, index 1 for the second.
     */
    private String[] titles = {"新游", "推荐"};
    private RelativeLayout search;
    /**
     * Holds the pager index that was visible when search was last tapped.
     */
    private int edition;
    private ViewPager viewPager;
    private MyTabLayout tabLayouts;
    private SlidingTabLayout tabLayout;
    private GradientDrawable mIndicatorDrawable;
    private TextView xy_tab, bt_tab, dis_tab;
    /**
     * One underline view per header TextView; scroller keeps exactly one of the three visible.
     */
    private View xyview, bTview, jingzhuangview;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_tab, container, false);
        // fragment_view must be assigned before initView runs, because every findViewById call in
        // initView goes through it.
        initView();
        return fragment_view;
    }

    private void initView() {

        search = (RelativeLayout) fragment_view.findViewById(R.id.home_search_edit);

        search.setOnClickListener(this);
        viewPager = (ViewPager) fragment_view.findViewById(R.id.fragment_tab_viewpager);
        tabLayout = (SlidingTabLayout) fragment_view.findViewById(R.id.fragment_tab_tablayout);
        tabLayouts = (MyTabLayout) fragment_view.findViewById(R.id.tab_layout);

        // List position is the pager index: position 0 is the MainFragmentXY page and position 1
        // is the MainFragmentBT page.
        List<Fragment> list = new ArrayList<>();

        list.add(MainFragmentXY.getInstance(BT));
        list.add(MainFragmentBT.getInstance(BT));
        FragmentAdapter adapter = new FragmentAdapter(getFragmentManager(), list);
        viewPager.setAdapter(adapter);
        tabLayout.setIndicatorWidth(15);
        // The indicator width is set before the pager is attached. The titles array supplies the
        // labels, so its length should equal the adapter's page count.
        tabLayout.setViewPager(viewPager, titles);

        List<String> titiles = Arrays.asList(titles);
        tabLayouts.setTitle(titiles);
        // Both tab strips follow the same ViewPager, so a swipe or a tab tap on either one moves
        // the other as well.
        tabLayouts.setupWithViewPager(viewPager);

        xy_tab = (TextView) fragment_view.findViewById(R.id.xy_tab);
        bt_tab = (TextView) fragment_view.findViewById(R.id.bt_tab);
        dis_tab = (TextView) fragment_view.findViewById(R.id.dis_tab);

        xyview = fragment_view.findViewById(R.id.xyview);
        bTview = fragment_view.findViewById(R.id.BTview);
        jingzhuangview = fragment_view.findViewById(R.id.jingzhuangview);

        xy_tab.setOnClickListener(this);
        bt_tab.setOnClickListener(this);
        dis_tab.setOnClickListener(this);


        // A new listener is added on every initView call, including the calls made from
        // setUserVisibleHint.
        viewPager.addOnPageChangeListener(new OnPagerChangeListenerImp() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled reports the left page of the pair being shown. While dragging
                // from page 0 toward page 1, i stays 0 and only becomes 1 once page 1 has fully
                // settled, so the highlight switches late rather than halfway through the drag.
                scroller(i);
            }
            @Override
            public void onPageSelected(int i) {
            }
        });

    }

    /**
     * 修改指示器状态
     *
     * @param flag 切换位置
     */
    public void scroller(int flag) {
        // Each case highlights one header TextView with the gradient, paints the other two black,
        // and shows only the matching underline. Cases 0, 1 and 2 map to xy_tab, bt_tab and
        // dis_tab.
        switch (flag) {
            case 0:
                setTextViewStyles(xy_tab);
                setTextViewStyless(dis_tab);
                setTextViewStyless(bt_tab);
                jingzhuangview.setVisibility(View.GONE);
                bTview.setVisibility(View.GONE);
                xyview.setVisibility(View.VISIBLE);
                break;
            case 1:
                setTextViewStyless(xy_tab);
                setTextViewStyless(dis_tab );
                setTextViewStyles(bt_tab);
                jingzhuangview.setVisibility(View.GONE);
                bTview.setVisibility(View.VISIBLE);
                xyview.setVisibility(View.GONE);
                break;
            case 2:
                setTextViewStyless(xy_tab);
                setTextViewStyles(dis_tab);
                setTextViewStyless(bt_tab );
                jingzhuangview.setVisibility(View.VISIBLE);
                bTview.setVisibility(View.GONE);
                xyview.setVisibility(View.GONE);
                break;


        }


    }
    /**
     * 点亮指示器的颜色
     */
    private void setTextViewStyles(TextView textView) {
        // The gradient length is an estimate: text size times character count. For example, 40 px
        // text with two characters gives a gradient from x=0 to x=80. CLAMP keeps the end colour
        // for anything painted past that point.
        float textW = textView.getPaint().getTextSize() * textView.getText().length();

        LinearGradient linearGradient = new LinearGradient(0,0  ,  textW ,0,
                Color.parseColor("#FF03bafc"), Color.parseColor("#FF085ae5"), Shader.TileMode.CLAMP);
        // invalidate is needed because changing the paint's shader does not trigger a redraw by
        // itself.
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();}
    /**
     * 熄灭指示器的颜色
     */
    private void setTextViewStyless(TextView textView) {
        float textW = textView.getPaint().getTextSize() * textView.getText().length();

        // Start and end colours are the same, so this shader paints solid black. It replaces the
        // blue gradient rather than clearing the shader.
        LinearGradient linearGradient = new LinearGradient(0,0  ,  textW ,0,              Color.parseColor("#FF000000") , Color.parseColor("#FF000000") , Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_search_edit:
                // The page index is read before the activity starts, while the pager still shows
                // the user's page.
                edition = viewPager.getCurrentItem();
                Intent intent3 = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent3);
                break;

            case R.id.xy_tab:
                // Selecting a page fires onPageScrolled, which then updates the header highlight
                // through scroller.
                viewPager.setCurrentItem(0);
                break;

            case R.id.bt_tab:
                viewPager.setCurrentItem(1);
                break;
            case R.id.dis_tab:
                viewPager.setCurrentItem(2);
                break;
        }

    }

    /**
     * 设置指示器宽度与文字等宽
     * @param indicator 指示器
     * @param leftPadding tab左右间距
     */
    public void setIndicatorWidth(@NonNull final TabLayout indicator, final int leftPadding) {

        // Posting defers the work until after the next layout pass, so the tab views exist and
        // usually already have a measured width.
        indicator.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的slidingTabIndicator属性
                    Field mTabStripField = indicator.getClass().getDeclaredField("slidingTabIndicator");
                    mTabStripField.setAccessible(true);
                    // The field is looked up on indicator's runtime class. If that class has no
                    // field named slidingTabIndicator, NoSuchFieldException is thrown and no tab
                    // is changed.
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(indicator);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的textView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab's width is decided only by the text width
                        // assigned below.
                        tabView.setPadding(0, 0, 0, 0);
                        //测量文字宽度，使tab与文字等宽
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet. measure(0, 0)
                        // passes UNSPECIFIED specs, which yields the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // The same margin goes on both sides, so adjacent tabs end up 2 ×
                        // leftPadding apart.
                        params.leftMargin = leftPadding;
                        params.rightMargin = leftPadding;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // Reflection failures are only printed. Tabs already processed in the loop
                    // keep their new sizes, and the rest stay as they were.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        /**
         * The adapter has its own copy of the titles; getPageTitle indexes it by page position.
         */
        private String[] title = new String[]{"新游", "推荐"};

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only when the FragmentManager has no fragment stored
            // for that position yet.
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }


    public int dip2px(int dip) {
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        // The 0.5 rounds to nearest before truncation. For example, 15 dip at density 2.75 gives
        // 41.25 + 0.5 = 41.75, which becomes 41.
        return (int) (dip * scale + 0.5);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips calls that arrive before onCreateView. Later calls re-run initView,
        // which builds a new adapter and rebinds the tab widgets.
        if (getUserVisibleHint() && fragment_view != null) {
            initView();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Turns off status-bar colour transformation and asks for dark status-bar icons for this
        // fragment.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)
                .init();
    }
}
