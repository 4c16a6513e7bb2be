/*
 * Shows top-up records on two ChargeRecordFragment pages in a ViewPager, built with getInstance(0)
 * and getInstance(1), and keeps two buttons in step with the page as tabs. A button click and a
 * swipe both go through select, which restyles the buttons, changes the column label and sets the
 * pager's page. getData and getpayrecord each load one page of records on an AsyncTask, through
 * GetDataImpl's searchPtbOrder and getGamePayRecords. Both append to lists, the list
 * paymentRecordAdapter was built over, and set isDataOver when the last page arrives.
 */
package com.elmefen.btbox.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.PaymentRecordAdapter;
import com.elmefen.btbox.domain.PayRecordsResult;
import com.elmefen.btbox.fragment.ChargeRecordFragment;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.util.LogUtils;
import com.elmefen.btbox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class PaymentsRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set by either loader when a reply's now_page equals total_page; nothing here clears it.
     */
    private boolean isDataOver = false;
    private TextView navigation_title;
    private ImageView imageView;
    private Context context;

    /**
     * Both loaders append to this one list, so records from searchPtbOrder and getGamePayRecords
     * end up mixed if both run.
     */
    private List<PayRecordsResult.DataBean.ListsBean> lists;
    private LinearLayoutManager mLayoutManager;
    private PaymentRecordAdapter paymentRecordAdapter;
    private Button payment_btn1;
    private Button payment_btn2;
    private ViewPager viewPager;
    private int pagecode = 1;
    private int lastVisibleItem = 0;
    private int type = 0;
    private LinearLayout payment_ll_nodata;
    private TextView payments_tv_payway;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_record);
        lists = new ArrayList<>();
        initView();

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        context = this;
    }

    /**
     * 初始化view
     */
    private void initView() {
        payment_btn1 = (Button) findViewById(R.id.payment_btn1);
        payment_btn2 = (Button) findViewById(R.id.payment_btn2);
        payment_ll_nodata = (LinearLayout) findViewById(R.id.payment_ll_nodata);
        payments_tv_payway = (TextView) findViewById(R.id.payments_tv_payway);
        payment_btn1.setOnClickListener(this);
        payment_btn2.setOnClickListener(this);

        navigation_title = (TextView) findViewById(R.id.navigation_title);
        navigation_title.setText("充值记录");

        imageView = (ImageView) findViewById(R.id.tv_back);
        imageView.setOnClickListener(this);


        mLayoutManager = new LinearLayoutManager(context);
        paymentRecordAdapter = new PaymentRecordAdapter(context, lists);
        viewPager = (ViewPager) findViewById(R.id.payrecord_viewpager);
        // Final because the anonymous adapter below reads it; its two entries fix the page count,
        // so only positions 0 and 1 ever reach select.
        final List<Fragment> mFragments = new ArrayList<Fragment>();

        mFragments.add(ChargeRecordFragment.getInstance(0));
        mFragments.add(ChargeRecordFragment.getInstance(1));

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Logs each page the pager builds; super then either reuses the fragment the
                // FragmentManager already holds for that position or calls getItem.
                LogUtils.e("实例化fragment" + position);
                return super.instantiateItem(container, position);
            }

        };
        viewPager.setAdapter(mAdapter);

        /**
         * 注册ViewPager选中页面改变监听
         */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reuse select so the buttons follow the page; select then calls
                // setCurrentItem for the page already shown.
                select(position);

            }
        });

    }


    /**
     * 获取充值记录
     */
    private void getData(final int pagecode) {
        new AsyncTask<Void, Void, PayRecordsResult>() {
            @Override
            protected PayRecordsResult doInBackground(Void... params) {

                // Runs off the main thread, with the stored user id, username and the requested
                // page; onPostExecute then runs on the main thread, where it can touch views and
                // lists.
                return GetDataImpl.getInstance(PaymentsRecordActivity.this).searchPtbOrder(MyApplication.id, MyApplication.username, pagecode);
            }

            @Override
            protected void onPostExecute(PayRecordsResult result) {
                super.onPostExecute(result);
                // A null result or null lists shows the no-data view and adds nothing; rows
                // already loaded stay.
                if (result == null ||result.getData().getLists()==null) {
                    payment_ll_nodata.setVisibility(View.VISIBLE);
                    return;
                }
                // Last-page check: total_page 4 with now_page 4 sets isDataOver, while now_page 2
                // leaves it false.
                if (result.getData().getTotal_page() == result.getData().getNow_page()) {
                    isDataOver = true;
                }

                for (int i = 0; i < result.getData().getLists().size(); i++) {
                    lists.add(result.getData().getLists().get(i));
                }
                paymentRecordAdapter.notifyDataSetChanged();


            }
        }.execute();
    }

    /**
     * 其他充值记载
     */
    private void getpayrecord(final int pagecode) {
        new AsyncTask<Void, Void, PayRecordsResult>() {
            @Override
            protected PayRecordsResult doInBackground(Void... params) {

                return GetDataImpl.getInstance(PaymentsRecordActivity.this).getGamePayRecords(MyApplication.id, MyApplication.username, pagecode);
            }

            @Override
            protected void onPostExecute(PayRecordsResult result) {
                super.onPostExecute(result);
                // Notifies before the null check as well as after appending, so the adapter
                // refreshes even when the reply fails.
                paymentRecordAdapter.notifyDataSetChanged();
                if (result == null || result.getData().getLists()==null  ) {
                    payment_ll_nodata.setVisibility(View.VISIBLE);

                    return;
                }
                if (result.getData().getTotal_page() == result.getData().getNow_page()) {
                    isDataOver = true;
                }

                for (int i = 0; i < result.getData().getLists().size(); i++) {
                    lists.add(result.getData().getLists().get(i));
                }
                paymentRecordAdapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_btn1:
                select(0);
                break;
            case R.id.payment_btn2:
                select(1);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void select(int i) {
        // Values other than 0 and 1 change nothing.
        switch (i) {
            case 0:
                // Each tab hides the no-data view, so a message left from an empty reply does not
                // stay on screen after a switch.
                payment_ll_nodata.setVisibility(View.GONE);
                payments_tv_payway.setText("充值方式");
                // The selected button gets squre_green_bg with white text and the other a white
                // background with xaingqing text; case 1 swaps them and sets the label 充值游戏.
                payment_btn1.setBackgroundResource(R.drawable.squre_green_bg);
                payment_btn2.setBackgroundResource(R.color.common_white);
                payment_btn1.setTextColor(getResources().getColor(R.color.common_white));
                payment_btn2.setTextColor(getResources().getColor(R.color.xaingqing));
                viewPager.setCurrentItem(0);
                break;
            case 1:
                payment_ll_nodata.setVisibility(View.GONE);
                payments_tv_payway.setText("充值游戏");
                payment_btn1.setBackgroundResource(R.color.common_white);
                payment_btn2.setBackgroundResource(R.drawable.squre_green_bg);
                payment_btn1.setTextColor(getResources().getColor(R.color.xaingqing));
                payment_btn2.setTextColor(getResources().getColor(R.color.common_white));
                viewPager.setCurrentItem(1);

                break;
        }
    }
}
