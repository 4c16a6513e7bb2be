/*
 * Shows the user's feedback entries as a paged list, fetched through NetWork.requestMyFeedBack
 * with MyApplication.id and a page number. Pages are requested on creation, on pull-to-refresh, on
 * scrolling to the bottom of the NestedScrollView, and after a started screen returns RESULT_OK.
 * Every path goes through getData, whose callback appends to datas, the list the adapter displays.
 * pagecode and isDateOver carry paging state between calls, and each reload path clears datas and
 * resets both first.
 */
package com.elmefen.btbox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.MyFeedBackAdapter;
import com.elmefen.btbox.domain.MyFeedBackResult;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/*
  *我的反馈
 */
public class MyFeedBackActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private LinearLayout notdata;
    private EasyRefreshLayout easyrefreshlayout;
    private List<MyFeedBackResult.DataBean> datas;
    private RecyclerView rylview;
    private LinearLayoutManager mLayoutManager;
    private MyFeedBackAdapter adapter;
    private NestedScrollView nestedScrollView;

    /**
     * Next page to request. Scroll paging passes pagecode++, which sends the current value and
     * then advances it. Refresh and a returned result restart it at page 1.
     */
    private int pagecode = 1;
    /**
     * Set when a page comes back empty or with fewer than 5 rows; while true, reaching the bottom
     * ends load-more instead of requesting. Only refresh and onActivityResult clear it.
     */
    private boolean isDateOver = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mykeepbacklayout);
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
        // initview sends the page-1 request and leaves pagecode at 2; initdata then builds datas
        // and the adapter that getData's callback fills.
        initview();
        initdata();
    }

    private void initdata() {
        // The one list the adapter shows: getData appends to it and reloads clear it in place and
        // pass the same list to setNewData.
        datas = new ArrayList<>();
        rylview.setHasFixedSize(true);
        rylview.setItemAnimator(null);
        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rylview.setLayoutManager(mLayoutManager);
        adapter = new MyFeedBackAdapter(R.layout.mykeepbacklayout_item, datas);
        rylview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes only while pagecode is 1, before any getData(pagecode++) has moved it to 2.
                // After that, only the scroll listener loads further pages.
                if (pagecode == 1) {
                    getData(pagecode++);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes datas directly because the adapter holds that same
                // list; the id goes to the detail screen as the infoid extra.
                String infoid = datas.get(position).getId();
                Intent intent = new Intent(MyFeedBackActivity.this, FeedBackInfoActivity.class);
                intent.putExtra("infoid", infoid);
                // onActivityResult does not check this request code 100; it reacts to any
                // RESULT_OK.
                startActivityForResult(intent, 100);
            }
        });
    }

    private void initview() {
        notdata = (LinearLayout) findViewById(R.id.notdata);
        back = (ImageView) findViewById(R.id.back);
        rylview = (RecyclerView) findViewById(R.id.rylview);
        easyrefreshlayout = (EasyRefreshLayout) findViewById(R.id.easyrefreshlayout);
        nestedScrollView = (NestedScrollView) findViewById(R.id.game_nsv);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only at the exact bottom, since content height minus viewport height is the
                // largest scrollY: with content 2000px and viewport 800px it fires at scrollY
                // 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (!isDateOver) {
                        getData(pagecode++);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }
        });
        easyrefreshlayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Clears in place and restarts at page 1; getData(pagecode++) sends 1 and leaves
                // pagecode at 2.
                datas.clear();
                adapter.setNewData(datas);
                isDateOver = false;
                pagecode = 1;
                getData(pagecode++);
            }

            @Override
            public void onLoadMore() {
                // Ends the layout's own load-more at once; further pages come from the scroll
                // listener.
                easyrefreshlayout.loadMoreComplete();
            }
        });
        back.setOnClickListener(this);
        // onClick reacts only to the back id, so a click on the list view does nothing.
        rylview.setOnClickListener(this);
        getData(pagecode++);
    }

    /*
     *获取反馈列表
     */
    private void getData(int pagecode) {
        NetWork.getInstance().requestMyFeedBack(MyApplication.id, pagecode, new OkHttpClientManager.ResultCallback<MyFeedBackResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (easyrefreshlayout != null && easyrefreshlayout.isRefreshing()) {
                    easyrefreshlayout.refreshComplete();
                }
                adapter.loadMoreComplete();
                // A failure after earlier pages keeps their rows on screen; only a failure with
                // nothing loaded swaps to notdata.
                if (datas.isEmpty()) {
                    notdata.setVisibility(View.VISIBLE);
                    easyrefreshlayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(MyFeedBackResult response) {
                if (easyrefreshlayout != null) {
                    if (easyrefreshlayout.isRefreshing()) {
                        easyrefreshlayout.refreshComplete();
                    }
                }
                // A null reply shows notdata even when rows are already loaded.
                if (response == null) {
                    adapter.loadMoreComplete();
                    notdata.setVisibility(View.VISIBLE);
                    easyrefreshlayout.setVisibility(View.GONE);
                    return;
                }
                // An empty page ends paging; notdata is shown only when nothing was loaded before.
                if (response.getData() == null || response.getData().size() == 0) {
                    isDateOver = true;
                    adapter.loadMoreEnd();
                    if (datas.isEmpty()) {
                        notdata.setVisibility(View.VISIBLE);
                        easyrefreshlayout.setVisibility(View.GONE);
                    }
                } else {
                    datas.addAll(response.getData());
                    notdata.setVisibility(View.GONE);
                    easyrefreshlayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    // A page under 5 rows counts as the last: 3 rows set isDateOver, so the next
                    // bottom stop calls loadMoreEnd instead of fetching.
                    if (response.getData() == null || response.getData().size() < 5) {
                        isDateOver = true;
                        adapter.loadMoreEnd();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same full reload as pull-to-refresh, for any started screen that returns RESULT_OK.
        if (resultCode == RESULT_OK) {
            datas.clear();
            adapter.setNewData(datas);
            isDateOver = false;
            pagecode = 1;
            getData(pagecode++);
        }
    }
}
