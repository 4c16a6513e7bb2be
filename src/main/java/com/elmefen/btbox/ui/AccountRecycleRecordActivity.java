/*
 * Shows a paged list of the user's recycle records, filtered by a status code, with row actions to
 * edit, take off sale or redeem. The pagecode field holds the next page to request: each getData
 * call passes pagecode++, and a failed load writes the failed page back so the next load-more
 * retries it. Choosing a filter in setStatus, or getting a redeem response, resets pagecode to 1,
 * clears data and loads page 1 again. type is sent with every request and is taken from typeCode
 * at the index picked among the types labels.
 */
package com.elmefen.btbox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.RecycleRecordAdapter;
import com.elmefen.btbox.domain.ABCResult;
import com.elmefen.btbox.domain.RecycleRecordResult;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

public class AccountRecycleRecordActivity extends BaseActivity {

    private RecyclerView rvRecycleRecord;
    private List<RecycleRecordResult.CBean.ListsBean> data = new ArrayList<>();
    private RecycleRecordAdapter adapter;
    private TextView tv_screen;
    private OptionsPickerView<String> typeSelector;
    /**
     * Next page to fetch; starts at 1 and is post-incremented at each request.
     */
    private int pagecode = 1;
    /**
     * Starts as the first entry of typeCode, which matches the first label in types.
     */
    private String type = "";
    /**
     * Picker labels, index-aligned with typeCode below; both lists must keep the same length and
     * order, since setStatus maps the picked label index straight into typeCode.
     */
    private List<String> types = new ArrayList<String>(Arrays.asList("全部", "已出售", "审核中", "审核未通过", "已下架", "可赎回", "已赎回"));
    private List<String> typeCode = new ArrayList<String>(Arrays.asList("", "1", "2", "3", "4", "5", "6"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recycle_record);
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
        // Assigned here because the Toast calls in the network callbacks below use context.
        context=this;
        initTitle(R.id.navigation_title, R.id.tv_back, "回收记录");
        initView();
    }

    private void initView() {
        tv_screen = (TextView) findViewById(R.id.tv_screen);
        tv_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatus();
            }
        });
        rvRecycleRecord = (RecyclerView) findViewById(R.id.rv_recycle_record);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new RecycleRecordAdapter(R.layout.item_recycle_account, data);
        rvRecycleRecord.setLayoutManager(layoutManager);
        rvRecycleRecord.setAdapter(adapter);
        // Loads the first page before the load-more listener is attached; this sends page 1 and
        // leaves pagecode at 2.
        getData(pagecode++);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page in pagecode, then advances it; for example, after page 1 has
                // loaded this asks for page 2 and leaves 3.
                getData(pagecode++);
            }
        }, rvRecycleRecord);
        // position indexes into data, which the adapter shows in the same order.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_modify:
                        Intent intent = new Intent(AccountRecycleRecordActivity.this, AccountDetailActivity.class);
                        // This launch passes the record id under "id", while
                        // AccountRecycleActivity passes "xiaohaoId", so the detail screen gets a
                        // different set of extras depending on the caller.
                        intent.putExtra("id", data.get(position).getId());
                        intent.putExtra("username", data.get(position).getUsername());
                        intent.putExtra("gid", data.get(position).getGid());
                        startActivity(intent);
                        break;
                    case R.id.tv_off:
                        offShelfListenerImpl(data.get(position).getId());
                        break;
                    case R.id.tv_redeem:
                        redeem(data.get(position).getId());
                        break;

                }
            }
        });
    }

    /**
     * The parameter shadows the field: the parameter is the page being fetched, and the field is
     * already the next one. On success the footer is ended or completed by comparing now_page with
     * total_page, and the page's lists are appended. On error or an empty response, the field is
     * rewound to the failed page and loadMoreFail lets the footer retry. For example, if page 3
     * fails, the field goes from 4 back to 3.
     */
    private void getData(int pagecode) {
        NetWork.getInstance().getRecycleRecord(type, String.valueOf(pagecode), new OkHttpClientManager.ResultCallback<RecycleRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Qualified with the class name because the parameter of the same name hides the
                // field.
                AccountRecycleRecordActivity.this.pagecode = pagecode;
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(RecycleRecordResult response) {
                if (response != null) {
                    if (response.getC() != null) {
                        // Using >= rather than == also stops loading if now_page ever exceeds
                        // total_page.
                        if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // Rows are appended, not replaced; callers that restart from page 1 clear
                        // data first.
                        data.addAll(response.getC().getLists());
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                AccountRecycleRecordActivity.this.pagecode = pagecode;
                adapter.loadMoreFail();
            }
        });
    }

    private void setStatus() {
        typeSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Restart from page 1 with the newly picked filter; the cleared list is redrawn
                // when that page's response arrives and calls notifyDataSetChanged.
                pagecode = 1;
                type = typeCode.get(options1);
                data.clear();
                getData(pagecode++);
            }
        }).setTitleText("状态选择")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.common_text_gray_m))
                .build();
        typeSelector.setPicker(types);
        typeSelector.show();
    }

    /**
     * Sends the account id with MyApplication.id. On a non-negative code, it marks the matching
     * rows locally with the off-sale label and status -2 and redraws only those rows, without
     * reloading the list.
     */
    private void offShelfListenerImpl(final String accountId) {

        NetWork.getInstance().requestDealsealOff(accountId, MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "提交下架失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {

                // getA is parsed as an integer, and a missing response or non-numeric text counts as a failure.
                // A negative value is a refusal, and its message in getB is shown.
                int code;
                try {
                    code = Integer.parseInt(response.getA());
                } catch (NumberFormatException | NullPointerException ex) {
                    Toast.makeText(context, "提交下架失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (code >= 0) {

                    // The loop does not stop at the first match, so every row with this id is
                    // updated.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId().equals(accountId)) {
                            data.get(i).setStatus_str("已下架");
                            data.get(i).setStatus(-2);
                            adapter.notifyItemChanged(i);
                        }

                    }
                    Toast.makeText(context, "下架成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Any non-null response, whatever its outcome, reloads the list from page 1 and shows getB as
     * the message.
     */
    private void redeem(String id) {
        NetWork.getInstance().redeemAccount(id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABCResult response) {
                if (response != null) {
                    data.clear();
                    pagecode = 1;
                    getData(pagecode++);
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
