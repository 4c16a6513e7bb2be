/*
 * Lists games whose accounts can be recycled, and lets the user pick one of a game's xiaohao
 * entries to open AccountDetailActivity with. onResume reloads the whole list through getGameData
 * each time the screen comes back to the front. The list is fetched in one request and is not
 * paged, so the load-more hook only ends loading. Tapping a row builds a fresh picker from that
 * row's xiaohao list in chooseAccount, and the picked index maps back into that same list to fill
 * the intent extras.
 */
package com.elmefen.btbox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.RecycleGameAdapter;
import com.elmefen.btbox.domain.RecycleGameResult;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class AccountRecycleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used only as a loading indicator: pull-to-refresh is disabled in onCreate, but setRefreshing
     * in getGameData still shows and hides the spinner.
     */
    private SwipeRefreshLayout root;
    private ImageView tvBack;
    private TextView recycleRecord;
    private RecyclerView rvGame;
    private RecycleGameAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and then notified, so assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<RecycleGameResult.CBean> gameData = new ArrayList<>();
    private OptionsPickerView<String> AccountSelector;
    /**
     * Names shown by the picker, in the same order as the tapped game's xiaohao list, so a picker
     * index is also an index into that list.
     */
    private List<String> Accounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recycle);
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init();
        root = (SwipeRefreshLayout) findViewById(R.id.root);
        root.setEnabled(false);
        tvBack = (ImageView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        recycleRecord = (TextView) findViewById(R.id.recycle_record);
        recycleRecord.setOnClickListener(this);
        rvGame = (RecyclerView) findViewById(R.id.rv_game);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvGame.setLayoutManager(layoutManager);
        adapter = new RecycleGameAdapter(R.layout.item_recycle_game, gameData);
        rvGame.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseAccount(position);
            }
        });
        // Nothing is paged, so any load-more request is answered at once with loadMoreEnd and the
        // footer shows its end state.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.loadMoreEnd();
            }
        }, rvGame);
    }

    /**
     * Clears the list and starts the spinner, then appends getC() from the response when both the
     * response and getC() are non-null. On error only the spinner stops, so a failed load leaves
     * an empty list instead of stale rows.
     */
    private void getGameData() {
        root.setRefreshing(true);
        gameData.clear();
        // Notifying right after the clear removes the old rows from view while the request is
        // still running.
        adapter.notifyDataSetChanged();
        NetWork.getInstance().getRecycleGameList(new OkHttpClientManager.ResultCallback<RecycleGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                root.setRefreshing(false);
            }

            @Override
            public void onResponse(RecycleGameResult response) {
                root.setRefreshing(false);
                if (response != null) {
                    if (response.getC() != null) {
                        gameData.addAll(response.getC());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.recycle_record:
                startActivity(new Intent(this, AccountRecycleRecordActivity.class));
                break;

        }
    }

    /**
     * Rebuilds the picker names from the tapped game, then builds a new picker whose listener
     * captures this position and this xiaohao list. The picker's options1 indexes both Accounts
     * and xiaohao because both are filled in the same order. For example, if a game has two
     * entries and the second is picked, options1 is 1 and xiaohao.get(1) supplies the username and
     * id.
     */
    private void chooseAccount(final int position) {
        // Accounts is reused across taps, so without this clear the previous game's names would
        // stay ahead of the new ones.
        Accounts.clear();
        final List<RecycleGameResult.CBean.XiaohaoBean> xiaohao = gameData.get(position).getXiaohao();
        for (RecycleGameResult.CBean.XiaohaoBean bean :
                xiaohao) {
            Accounts.add(bean.getNickname());
        }
        AccountSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String gid = gameData.get(position).getGid();
                String userName = xiaohao.get(options1).getUsername();
                String xiaohaoId = xiaohao.get(options1).getId();
                Intent intent = new Intent(AccountRecycleActivity.this, AccountDetailActivity.class);
                // The detail screen gets the game id, the chosen entry's id under "xiaohaoId", and
                // its username.
                intent.putExtra("gid", gid);
                intent.putExtra("xiaohaoId", xiaohaoId);
                intent.putExtra("username", userName);
                startActivity(intent);
            }
        }).setTitleText("小号选择")
                .setSubmitText("回收")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.common_text_gray_m))
                .build();
        AccountSelector.setPicker(Accounts);
        AccountSelector.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first launch and again on every return, such as coming back from
        // the detail or record screen, so the list is always refetched.
        getGameData();
    }
}
