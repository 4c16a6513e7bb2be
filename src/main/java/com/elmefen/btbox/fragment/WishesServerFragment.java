/*
 * Hosts three PerOpenServiceFragment pages in a ViewPager and keeps three selectors in step with
 * it: a RadioGroup, a TabLayout and three text tabs. dealView builds the radio id list, the child
 * pages and their adapter, then initTab binds the TabLayout and hooks the text tabs. Any selector
 * moves the pager, and page callbacks check the matching radio button and recolor the text tabs
 * through scroller. Page index is the shared key across all of them.
 */
package com.elmefen.btbox.fragment;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.util.OnPagerChangeListenerImp;

import java.util.ArrayList;
import java.util.List;

public class WishesServerFragment extends WishesBaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Codes passed to each child page through PerOpenServiceFragment.getInstance; the list order
     * in dealView, not these values, decides which page index each one gets.
     */
    public final static int TODAY = 3;
    public final static int YESTERDAY = 2;
    public final static int HISTORY = 4;
    private String edition;
    private ViewPager viewPagerService;
    private RadioGroup radioGroup;
    /**
     * Radio button ids indexed by page: entry i is checked when page i is selected, so its order
     * must match the fragment list built in dealView.
     */
    private List<Integer> radioButtonList;
    private RadioButton serviceHistory, serviceImmediate, serviceToday;
    private TabLayout tabServer;
    private TextView tab;
    private TextView distab;
    private TextView h5tab;

    public static WishesServerFragment getInstance(String edition) {
        WishesServerFragment wishesServerFragment = new WishesServerFragment();
        wishesServerFragment.setEdition(edition);
        return wishesServerFragment;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_server;
    }

    @Override
    protected void dealView(View view) {
        radioButtonList = new ArrayList<Integer>();
        radioGroup = (RadioGroup) findViewById(R.id.radio_group_service);
        radioButtonList.add(R.id.radio_button_today);
        radioButtonList.add(R.id.radio_button_immediate);
        radioButtonList.add(R.id.radio_button_history);

        // Checking the default button before the listener is set keeps onCheckedChanged from
        // firing now, while viewPagerService is still null and setCurrentItem would throw.
        radioGroup.check(R.id.radio_button_today);
        radioGroup.setOnCheckedChangeListener(this);

        viewPagerService = (ViewPager) findViewById(R.id.view_pager_open_service);
        final List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(PerOpenServiceFragment.getInstance(TODAY));
        mFragments.add(PerOpenServiceFragment.getInstance(YESTERDAY));
        mFragments.add(PerOpenServiceFragment.getInstance(HISTORY));
        viewPagerService.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // With three pages, a limit of 2 keeps every page alive, so moving between the first and
        // last never destroys and recreates a child.
        viewPagerService.setOffscreenPageLimit(2);
        viewPagerService.addOnPageChangeListener(new OnPagerChangeListenerImp(){
            @Override
            public void onPageSelected(int position) {
                // The position indexes radioButtonList, so the radio row follows swipes, tab taps
                // and text-tab clicks alike.
                radioGroup.check(radioButtonList.get(position));
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the left-most visible page and this runs on every scroll frame, so during a
                // drag from page 1 to page 2 the highlight stays on distab until the swipe
                // settles.
                scroller(i);
            }
        });

        // Must run after setAdapter, because the TabLayout builds its tabs from the adapter and
        // getTabAt(0) to getTabAt(2) expect three pages.
        initTab();
    }

    private void initTab() {
        tabServer = (TabLayout) findViewById(R.id.server_tab);
        tabServer.setupWithViewPager(viewPagerService);
        // Text is set here because setupWithViewPager creates the tabs with the adapter's titles,
        // which are null for a FragmentPagerAdapter without getPageTitle.
        tabServer.getTabAt(0).setText("今日开服");
        tabServer.getTabAt(1).setText("昨日开服");
        tabServer.getTabAt(2).setText("即将开服");
        tab = (TextView) findViewById(R.id.bt_tab);
        distab = (TextView) findViewById(R.id.dis_tab);
        h5tab = (TextView) findViewById(R.id.h5_tab);
        tab.setOnClickListener(this);
        h5tab.setOnClickListener(this);
        distab.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Unknown ids are ignored; moving the page fires onPageSelected, which checks the same
        // button again.
        switch (checkId) {
            case R.id.radio_button_today:
                viewPagerService.setCurrentItem(0);
                break;
            case R.id.radio_button_immediate:
                viewPagerService.setCurrentItem(1);
                break;
            case R.id.radio_button_history:
                viewPagerService.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_tab:
                viewPagerService.setCurrentItem(0);
                break;
            case R.id.dis_tab:
                viewPagerService.setCurrentItem(1);
                break;
            case R.id.h5_tab:
                viewPagerService.setCurrentItem(2);
                break;
        }
    }
    /**
     * Draws the text with a horizontal gradient from x=0 to text size times character count; size
     * 42 px and 4 characters give a 168 px span, and CLAMP holds the end color beyond it.
     */
    private void setTextViewStyles(TextView textView) {
        LinearGradient linearGradient = new LinearGradient(
                0,
                0,
                textView.getPaint().getTextSize() * textView.getText().length(),
                0,
                Color.parseColor("#FF03bafc"),
                Color.parseColor("#FF085ae5"),
                Shader.TileMode.CLAMP);
        // Changing the shader does not redraw on its own, so invalidate is needed for the new
        // colors to show.
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * Same geometry, but both stops are the same opaque black, so the text draws flat black and
     * loses the highlight.
     */
    private void setTextViewStyless(TextView textView) {
        LinearGradient linearGradient = new LinearGradient(
                0,
                0,
                textView.getPaint().getTextSize() * textView.getText().length(),
                0,
                Color.parseColor("#FF000000"),
                Color.parseColor("#FF000000"),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * Highlights the tab at position and resets the other two; positions outside 0 to 2 change
     * nothing.
     */
    public void scroller(int position) {
        switch (position) {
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

}
