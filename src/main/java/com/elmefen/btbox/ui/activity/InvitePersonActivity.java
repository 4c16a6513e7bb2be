/*
 * Shows the users this account has invited, page by page, with pull-to-refresh and load-more.
 * loadInvitedFriends posts uid and pageNo to the invited-friend endpoint. It passes a callback
 * wrapping the presenter, which holds this activity as its InvitePersonView. showInvitePerson
 * merges each returned page into friendLists and sets the layout's more-data state from
 * total_page. showToast rolls back a page step and ends both indicators as unsuccessful, so both
 * methods rely on the listeners having set pageNo before each request.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InvitePersonAdapter;
import app.base.BaseActivity;
import app.presenter.InvitePersonCallback;
import app.presenter.InvitePersonPresenter;
import app.view.InvitePersonView;
import app.http.HttpConfig;
import app.http.request.HttpRequest;
import app.http.request.ApiRequest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.InvitePersonBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Paged list of invited friends. pageNo holds the page last requested, stepped back when a
 * load-more fails, and decides whether a
 * response replaces friendLists or extends it.
 */
public final class InvitePersonActivity extends BaseActivity implements InvitePersonView {

    /**
     * Created lazily in findCachedViewById and keyed by view id.
     */
    public HashMap viewCache;
    public InvitePersonPresenter presenter = new InvitePersonPresenter(this);
    /**
     * Starts at 1. Refresh resets it to 1 and load-more increments it before each request, so it
     * names the page just requested; a failed load-more steps it back to the last loaded page.
     */
    public int pageNo = 1;
    /**
     * Handed to the adapter in initView and afterwards only cleared or appended to, never
     * reassigned.
     */
    public ArrayList<InvitePersonBean.ListsDTO> friendLists = new ArrayList<>();

    @Override
    public void initView() {
        TextView title = (TextView) findCachedViewById(R.id.tv_title);
        title.setText("邀请人员明细");
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.rv_invite_person);
        // Vertical and not reversed: friends appear in the order pages append them.
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView adapterList = (RecyclerView) findCachedViewById(R.id.rv_invite_person);
        adapterList.setAdapter(new InvitePersonAdapter(friendLists));
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InvitePersonActivity.this.finish();
            }
        });
        // the refresh listener is assigned to the layout's field directly
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                InvitePersonActivity activity = InvitePersonActivity.this;
                // Resetting to 1 makes the next showInvitePerson clear friendLists before adding.
                activity.pageNo = 1;
                activity.loadInvitedFriends();
            }
        });

        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                InvitePersonActivity activity = InvitePersonActivity.this;
                // Stepped up before the request is built, so loadInvitedFriends sends the next
                // page number.
                activity.pageNo++;
                activity.loadInvitedFriends();
            }
        });
    }

    @Override
    public void initData() {
        // Initial request, for page 1.
        loadInvitedFriends();
    }

    public final void loadInvitedFriends() {
        InvitePersonPresenter presenter = this.presenter;
        String uid = AppApplication.userId;
        // Copied now; a later change to the field does not alter this request's pagecode.
        int pageNo = this.pageNo;
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/invited/invited_friend");
        request.params("uid", uid);
        request.params("pagecode", String.valueOf(pageNo));
        // This activity's show methods are the presenter's view, and the presenter is handed to
        // the callback.
        request.execute(new InvitePersonCallback(presenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_person;
    }

    @Override
    public void showInvitePerson(InvitePersonBean invitePersonBean) {
        // A first-page response resets the list and the refresh layout, including any no-more-data
        // flag left from an earlier last page.
        if (pageNo == 1) {
            friendLists.clear();
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setNoMoreData(false);
        }

        // Strictly less-than: when pageNo equals total_page, as with page 4 of 4, the layout shows
        // no more data and stops load-more; a total_page of 0 or 1 does the same on page 1.
        if (pageNo < invitePersonBean.getTotal_page()) {
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // Appends whatever page arrived; on page 1 the clear above turns this into a replacement.
        friendLists.addAll(invitePersonBean.getLists());
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.rv_invite_person);
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter != null) {
            // Full redraw, since rows were cleared or appended without item-level notifications.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        // A failed request for page 2 leaves pageNo at 1, so the next load-more asks for page 2
        // again; at page 1 nothing changes.
        if (pageNo > 1) {
            pageNo--;
        }
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMore(false);
    }

    // looks views up once and keeps them by id
    public View findCachedViewById(int id) {
        // The map is made on the first call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // On a miss, findViewById fills the cache; a null is stored as well and is looked up again
        // on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Only delegates to BaseActivity.
        super.onCreate(bundle);
    }
}
