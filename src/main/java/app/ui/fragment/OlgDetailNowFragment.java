/*
 * Shows the current list for one pool, identified by the "pid" argument. loadLuckGoldUsers sends
 * the pool id and pageIndex to the luck_gold_user endpoint and hands the reply to a callback built
 * on the presenter holding this fragment as its view. showOlgDetailNow then replaces items in
 * place. The request is sent from loadData, from onResume, whenever the fragment becomes visible
 * to the user, and on each EventOlgBuySuccessMsg from the default EventBus. The EventBus
 * registration made in onCreate is undone only in onDestroy, so it outlives each view and replies
 * can arrive with no view.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OlgDetailNowAdapter;
import app.base.BaseFragment;
import app.http.HttpConfig;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import app.presenter.OlgDetailNowCallBack;
import app.presenter.OlgDetailNowPresenter;
import app.view.OlgDetailNowView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.EventOlgBuySuccessMsg;
import com.elmefen.btbox.bean.OlgDetailNowBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class OlgDetailNowFragment extends BaseFragment implements OlgDetailNowView {
    public HashMap _$_findViewCache;
    public OlgDetailNowPresenter presenter = new OlgDetailNowPresenter(this);
    /**
     * The list given to the adapter; each reply replaces its contents.
     */
    public ArrayList<OlgDetailNowBean.ListDTO> items = new ArrayList<>();
    /**
     * Sent as "pool_id".
     */
    public String poolId = "";
    /**
     * Starts at 1, and this class does not change it, so each request here asks for page 1.
     */
    public int pageIndex = 1;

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
    public void onCreate(Bundle bundle) {
        Bundle args = getArguments();
        // A missing "pid" key gives "". With no arguments at all, String.valueOf turns the null
        // into the text "null".
        this.poolId = String.valueOf(args != null ? args.getString("pid", "") : null);
        super.onCreate(bundle);
        // Registered once per fragment instance and unregistered in onDestroy; EventBus throws if
        // the same object is registered twice.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page is shown, on top of the loads from onResume and loadData.
        if (isVisibleToUser) {
            loadLuckGoldUsers();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_olg_detail_now;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_olg_detail_now);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView nowList = (RecyclerView) _$_findCachedViewById(R.id.rv_olg_detail_now);
        nowList.setAdapter(new OlgDetailNowAdapter(this.items));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
        loadLuckGoldUsers();
    }

    public final void loadLuckGoldUsers() {
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/luck/luck_gold_user");
        request.param("pool_id", this.poolId);
        request.param("pagecode", String.valueOf(this.pageIndex));
        request.execute(new OlgDetailNowCallBack(this.presenter));
    }

    @Override
    public void showOlgDetailNow(OlgDetailNowBean olgDetailNowBean) {
        this.items.clear();
        // Items are updated before the view check, so an adapter built later in initView on this
        // list shows them.
        this.items.addAll(olgDetailNowBean.getList());
        // A response may arrive while getView() is null. The lookup then returns null and there is
        // nothing to notify.
        if (((RecyclerView) _$_findCachedViewById(R.id.rv_olg_detail_now)) == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_olg_detail_now);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String str) {
    }

    @Override
    public void onLazyResume() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onOlgBuySuccess(EventOlgBuySuccessMsg eventOlgBuySuccessMsg) {
        // A purchase event triggers a full reload, and it can arrive while the view is gone.
        loadLuckGoldUsers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first.
        loadLuckGoldUsers();
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onCreate; without it, the bus would keep delivering
        // events to a destroyed fragment.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views that belong to the destroyed hierarchy.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
