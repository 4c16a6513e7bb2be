package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MsgListAdapter;
import app.base.BaseActivity;
import app.presenter.MsgCallBack;
import app.presenter.MsgPresenter;
import app.presenter.MsgUnReadPresenter;
import app.view.MsgView;
import app.view.UnreadMsgView;
import app.http.HttpConfig;
import app.http.request.HttpRequest;
import app.http.request.ApiRequest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.MsgBean;
import com.elmefen.btbox.bean.MsgUnReadBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Message screen for three types: "1" service, "2" system and "3" comment. Each type has its own
 * unread badge, and one paged list shows the current type.
 */
public final class MsgActivity extends BaseActivity implements MsgView {

    public static final int DEFAULT_INDEX;
    public HashMap viewCache;
    public MsgPresenter presenter = new MsgPresenter(this);
    public ArrayList<MsgBean.ListsDTO> messages = new ArrayList<>();
    /**
     * Starts on type "1", the same type the service tab selects.
     */
    public String msgType = "1";
    /**
     * Refresh sets it to 1, load-more increments it (a failed load-more steps it back), and a tab
     * switch resets it to 1 before each request.
     */
    public int pageNo = 1;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public void initData() {
        MsgUnReadPresenter serviceUnreadPresenter = new MsgUnReadPresenter(new UnreadMsgView() {

            @Override
            public void showUnreadMsg(MsgUnReadBean msgUnReadBean) {
                // Objects.equals accepts a null getHave(). Any value other than "1", including
                // null, hides the badge.
                if (Objects.equals(msgUnReadBean.getHave(), "1")) {
                    MsgActivity.this.findCachedViewById(R.id.view_msg_service).setVisibility(View.VISIBLE);
                } else {
                    MsgActivity.this.findCachedViewById(R.id.view_msg_service).setVisibility(View.GONE);
                }
            }

            @Override
            public void showToast(String msg) { }
        });
        // The second argument is the message type. It has to match the badge this callback
        // toggles: "1" service, "2" system, "3" comment.
        serviceUnreadPresenter.loadUnreadCount(AppApplication.userId, "1");

        MsgUnReadPresenter systemUnreadPresenter = new MsgUnReadPresenter(new UnreadMsgView() {

            @Override
            public void showUnreadMsg(MsgUnReadBean msgUnReadBean) {
                if (Objects.equals(msgUnReadBean.getHave(), "1")) {
                    MsgActivity.this.findCachedViewById(R.id.view_msg_system).setVisibility(View.VISIBLE);
                } else {
                    MsgActivity.this.findCachedViewById(R.id.view_msg_system).setVisibility(View.GONE);
                }
            }

            @Override
            public void showToast(String msg) { }
        });
        systemUnreadPresenter.loadUnreadCount(AppApplication.userId, "2");

        MsgUnReadPresenter commentUnreadPresenter = new MsgUnReadPresenter(new UnreadMsgView() {

            @Override
            public void showUnreadMsg(MsgUnReadBean msgUnReadBean) {
                if (Objects.equals(msgUnReadBean.getHave(), "1")) {
                    MsgActivity.this.findCachedViewById(R.id.view_msg_comment).setVisibility(View.VISIBLE);
                } else {
                    MsgActivity.this.findCachedViewById(R.id.view_msg_comment).setVisibility(View.GONE);
                }
            }

            @Override
            public void showToast(String msg) { }
        });
        commentUnreadPresenter.loadUnreadCount(AppApplication.userId, "3");

        // Loads page pageNo of msgType, which is page 1 of type "1" on first entry.
        loadMessages();

        // Type "1" is the list being opened, so its badge is hidden here the same way the service
        // tab click hides it.
        findCachedViewById(R.id.view_msg_service).setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        TextView title = (TextView) findCachedViewById(R.id.tv_title);
        title.setText("消息提醒");
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.rv_msg);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView adapterList = (RecyclerView) findCachedViewById(R.id.rv_msg);
        // The adapter is built with this list instance, so entries are cleared and added in place
        // and the field is never reassigned.
        adapterList.setAdapter(new MsgListAdapter(messages));
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedViewById(R.id.iv_back)).setOnClickListener(new MsgTabClickListener(0, this));

        ((ImageView) findCachedViewById(R.id.iv_msg_service)).setOnClickListener(new MsgTabClickListener(1, this));

        ((ImageView) findCachedViewById(R.id.iv_msg_system)).setOnClickListener(new MsgTabClickListener(2, this));

        ((ImageView) findCachedViewById(R.id.iv_msg_comment)).setOnClickListener(new MsgTabClickListener(3, this));

        // the refresh listener is assigned to the layout's field directly
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                MsgActivity activity = MsgActivity.this;
                // Reset before the request because loadMessages reads pageNo at call time and
                // showMsg treats page 1 as a full reload.
                activity.pageNo = 1;
                activity.loadMessages();
            }
        });

        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                MsgActivity activity = MsgActivity.this;
                // Load-more leaves msgType unchanged, so the next page comes from the same type.
                activity.pageNo++;
                activity.loadMessages();
            }
        });
    }

    /**
     * Sends the current msgType and pageNo. Callers must set both before calling, since they are
     * read here at call time.
     */
    public final void loadMessages() {
        MsgPresenter presenter = this.presenter;
        String uid = AppApplication.userId;
        String msgType = this.msgType;
        int pageNo = this.pageNo;
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/platform/index");
        request.params("uid", uid);
        request.params("msg_type", msgType);
        request.params("pagecode", String.valueOf(pageNo));
        request.execute(new MsgCallBack(presenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void showMsg(MsgBean msgBean) {
        // A first-page response replaces the list, which also drops entries left from a previously
        // selected type.
        if (pageNo == 1) {
            messages.clear();
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setNoMoreData(false);
        }

        // More pages remain while pageNo is below total_page. With total_page 4, pages 1 to 3 take
        // the first branch and page 4 takes the second.
        if (pageNo < msgBean.getTotal_page()) {
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // Appended after the clear above, so on page 1 the list holds only the new entries.
        messages.addAll(msgBean.getLists());
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.rv_msg);
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        if (pageNo > 1) {
            pageNo--;
        }
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMore(false);
    }

    // looks views up once and keeps them by id
    public View findCachedViewById(int id) {
        // The map is created on first use.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null lookup is stored too but fails this check, so an id missing from the layout is
        // looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
