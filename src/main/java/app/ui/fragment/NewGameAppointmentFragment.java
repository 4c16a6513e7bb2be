/*
 * Shows the current user's new-game appointments from the "/cdcloud/gamehall/appointment_l"
 * endpoint, with no paging. loadPage sends AppApplication.uid through a
 * NewGameAppointmentListCallBack built on the presenter. It runs from loadData, from
 * pull-to-refresh and from every onResume. Replies come back through showNewGameAppointments,
 * which replaces the whole list, or through showToast. Both of these do nothing once the
 * fragment's view is gone.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppointmentListAdapter;
import app.base.BaseFragment;
import app.presenter.NewGameAppointmentListCallBack;
import app.presenter.NewGameAppointmentPresenter;
import app.view.NewGameAppointmentView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.NewGameAppointmentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NewGameAppointmentFragment extends BaseFragment implements NewGameAppointmentView {
    /**
     * Maps a view id to the View found for it. It is created lazily and emptied when the view is
     * destroyed.
     */
    public HashMap viewCache;
    public NewGameAppointmentPresenter presenter = new NewGameAppointmentPresenter(this);
    /**
     * The adapter in initView is given this same list object, so it shows whatever is put here
     * after notifyDataSetChanged.
     */
    public ArrayList<NewGameAppointmentBean> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_appointment;
    }

    @Override
    public void loadData() {
        loadPage();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_new_game_appointment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView appointmentList = (RecyclerView) findCachedView(R.id.rv_new_game_appointment_list);
        // The second lookup for this id returns the RecyclerView cached by the first.
        appointmentList.setAdapter(new AppointmentListAdapter(this.items));
    }

    @Override
    public void initListener() {
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                NewGameAppointmentFragment fragment = NewGameAppointmentFragment.this;
                // There is no page state to reset, because every request fetches the full list.
                fragment.loadPage();
            }
        });
    }

    public final void loadPage() {
        NewGameAppointmentPresenter newGameAppointmentPresenter = this.presenter;
        Context context = app.http.HttpConfig.context;
        app.http.request.HttpRequest<app.http.request.ApiRequest> request = new app.http.request.ApiRequest("/cdcloud/gamehall/appointment_l");
        // The user id is read from the static field each time, so each request carries the id
        // current at that moment.
        request.addParam("uid", AppApplication.uid);
        request.execute(new NewGameAppointmentListCallBack(newGameAppointmentPresenter));
    }

    @Override // app.view.NewGameAppointmentView
    public void showToast(String str) {
        // A failure shows the message and sets VIEW_STATE_EMPTY, the same state as an empty list.
        // The old rows stay in items.
        if (getView() == null) {
            // With no view, every findCachedView call would return null, so the callback ends
            // before touching any widget.
            return;
        }
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh();
        MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override // app.view.NewGameAppointmentView
    public void showNewGameAppointments(List<? extends NewGameAppointmentBean> list) {
        if (getView() == null) {
            // A reply that arrives after the view is destroyed is dropped. Here too,
            // findCachedView would have nothing to return.
            return;
        }
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh();
        // The empty or content state depends only on the new list, and is set before the rows are
        // swapped in.
        if (list.isEmpty()) {
            MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        // The list is fully replaced. For example, 5 shown rows followed by a 3-item reply leaves
        // 3 rows.
        this.items.clear();
        this.items.addAll(list);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_new_game_appointment_list);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // Reloads the list every time the fragment becomes visible again.
    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume(), and the request is the same one refresh sends.
        loadPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the view being destroyed, so the cache is emptied and a later
        // view gets fresh lookups.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // app.base.BaseFragment
    public void clearFindViewByIdCache() {
        // Empties the same cache for callers that use the BaseFragment method.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up views under the fragment's root view and caches them by id.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                // While getView() is null, callers get null and nothing is stored.
                return null;
            }
            // If the id is not in the layout, the null from findViewById is stored. Because a null
            // entry is treated as a miss, the lookup is repeated on the next call.
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
