/*
 * Shows server-opening lists in three swipeable pages, each a PerOpenServiceFragment created with
 * one of the class's period constants. A TabLayout is bound to the pager, and three separate text
 * tabs sit alongside it. While the pager scrolls, scroller paints the text tab for the current
 * page with a two-colour gradient and the other two in one flat colour. Tapping a text tab moves
 * the pager to its page.
 */
package com.elmefen.btbox.ui;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.fragment.PerOpenServiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 开服列表
 */
public class ServerActivity extends BaseActivity implements View.OnClickListener {


    private TabLayout tabServer;
    private TextView tab, h5tab, distab;
    /**
     * These period codes are passed to PerOpenServiceFragment.getInstance. The pages use them in
     * the order TODAY, YESTERDAY, HISTORY.
     */
    public static final int YESTERDAY = 2;
    public static final int TODAY = 3;
    public static final int HISTORY = 4;

    private ViewPager viewPagerService;
    private ImageView tv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true)
                .init();
        viewPagerService = (ViewPager) findViewById(R.id.server_vp);

        // Page order here must match the tab titles set in initTab and the indices used by
        // scroller and onClick.
        final List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(PerOpenServiceFragment.getInstance(TODAY));
        mFragments.add(PerOpenServiceFragment.getInstance(YESTERDAY));
        mFragments.add(PerOpenServiceFragment.getInstance(HISTORY));

        viewPagerService.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        //缓存页数，默认是1
        viewPagerService.setOffscreenPageLimit(2);
        // During a drag, position is the index of the leftmost visible page, so the highlight
        // changes only when a page fully lands. Dragging from page 0 to page 1 keeps bt_tab
        // highlighted until the scroll settles on 1. With three pages, the offscreen limit of 2
        // keeps all fragments alive.
        viewPagerService.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scroller(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This must run after the adapter is set, because setupWithViewPager builds the tabs from
        // the adapter's page count and getTabAt expects three of them.
        initTab();
    }

    /**
     * 初始化Tabs
     */
    private void initTab() {
        tabServer = (TabLayout) findViewById(R.id.server_tab);
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tabServer.setupWithViewPager(viewPagerService);
        // Titles are set by position, so they follow the fragment order. The third page, which
        // gets HISTORY, carries the opening-soon label.
        tabServer.getTabAt(0).setText("今日开服");
        tabServer.getTabAt(1).setText("昨日开服");
        tabServer.getTabAt(2).setText("即将开服");
        tab = (TextView) findViewById(R.id.bt_tab);
        distab = (TextView) findViewById(R.id.dis_tab);
        h5tab = (TextView) findViewById(R.id.h5_tab);
        tab.setOnClickListener(this);
        h5tab.setOnClickListener(this);
        distab.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    /**
     * 渐变效果
     */
    public void scroller(int i) {
        // Indices outside 0 to 2 change nothing. With three pages, the pager reports no other
        // position.
        switch (i) {

            case 0:
                setTextViewStyles(tab);
                setTextViewStyless(distab);
                setTextViewStyless(h5tab);
                break;
            case 1:
                setTextViewStyles(distab);
                setTextViewStyless(tab);
                setTextViewStyless(h5tab);
                break;
            case 2:
                setTextViewStyles(h5tab);
                setTextViewStyless(tab);
                setTextViewStyless(distab);
                break;
            default:
                break;

        }

    }

    /**
     * 渐变样式
     */
    private void setTextViewStyles(TextView textView) {
        // The gradient runs horizontally from x 0 to the text size times the character count,
        // which estimates the text width. For example, a 40 px size and a 4-character label give
        // 160 px, and CLAMP keeps the end colour past that point.
        LinearGradient linearGradient = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0,
                Color.parseColor("#FF03bafc"), Color.parseColor("#FF085ae5"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    private void setTextViewStyless(TextView textView) {
        // The same colour is used at both ends, so the text draws in one flat colour. This
        // replaces any gradient shader left from an earlier highlight.
        LinearGradient linearGradient = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0,
                Color.parseColor("#FF000000"), Color.parseColor("#FF000000"), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        // Each text tab matches scroller's mapping: bt_tab is page 0, dis_tab is page 1 and h5_tab
        // is page 2. The highlight then follows from the scroll callbacks.
        switch (v.getId()) {
            case R.id.h5_tab:
                viewPagerService.setCurrentItem(2);
                break;
            case R.id.dis_tab:
                viewPagerService.setCurrentItem(1);
                break;
            case R.id.bt_tab:
                viewPagerService.setCurrentItem(0);
                break;
            case R.id.tv_back:
                finish();
        }
    }

}
