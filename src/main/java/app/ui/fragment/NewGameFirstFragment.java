/*
 * Shows a single unpaged list of new game launches. loadData requests the first-launch endpoint
 * with no parameters and passes the reply to a callback built on the presenter, which holds this
 * fragment as its view. Pull-to-refresh calls loadData again. On success, showNewGameFirst stops
 * the refresh, sets the MultiStateView to empty or content, and replaces newGames in place before
 * notifying the adapter. On failure, showToast stops the refresh, shows the message and switches
 * to the empty state.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NewGameFirstAdapter2;
import app.base.BaseFragment;
import app.http.HttpConfig;
import app.http.request.ApiRequest;
import app.presenter.NewGameFirstCallback;
import app.presenter.NewGameFirstPresenter;
import app.view.NewGameFirstView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.NewGameFirstBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NewGameFirstFragment extends BaseFragment implements NewGameFirstView {
    public HashMap _$_findViewCache;
    public NewGameFirstPresenter presenter = new NewGameFirstPresenter(this);
    /**
     * The list the adapter was given; it is always replaced in place.
     */
    public ArrayList<NewGameFirstBean> newGames = new ArrayList<>();

    /**
     * Looks up a view by id once and caches it. When getView() is null it returns null and caches
     * nothing, so calls made without a view yield null.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_frist;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_new_game_first);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView newGameListView = (RecyclerView) _$_findCachedViewById(R.id.rv_new_game_first);
        newGameListView.setAdapter(new NewGameFirstAdapter2(this.newGames));
    }

    @Override
    public void initListener() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Each refresh reloads the whole list; there is no page counter.
                NewGameFirstFragment.this.loadData();
            }
        });
    }

    @Override
    public void loadData() {
        Context context = HttpConfig.context;
        // No parameters are added, so every call asks for the same data.
        new ApiRequest("/cdcloud/game/first_launch").execute(new NewGameFirstCallback(this.presenter));
    }

    @Override
    public void showNewGameFirst(List<? extends NewGameFirstBean> list) {
        // A reply that arrives after the view is gone is dropped, and newGames keeps its old
        // content.
        if (getView() == null) {
            return;
        }
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh();
        // An empty result and a failed request (see showToast) both end in VIEW_STATE_EMPTY, so the
        // two look the same.
        if (list.isEmpty()) {
            MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        // The list is replaced even when the reply is empty, so no old rows remain behind the
        // empty state.
        this.newGames.clear();
        this.newGames.addAll(list);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_new_game_first);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String str) {
        if (getView() == null) {
            return;
        }
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh();
        // Shows the text passed in; the list data is left as it was.
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void onLazyResume() {
        // Forces fresh view lookups on the next call.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops views that belong to the destroyed hierarchy.
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
