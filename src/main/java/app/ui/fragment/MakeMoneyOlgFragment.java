/*
 * Shows a vertical list of OlgBean items fetched from the luck_gold endpoint. initView binds an
 * adapter to olgBeanList. Each onResume, and each setUserVisibleHint(true), sends a request whose
 * callback wraps the presenter, and that presenter holds this fragment as its OlgView. showOlgs
 * replaces the list contents and refreshes the adapter, and showToast shows messages as short
 * toasts.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OlgListAdapter;
import app.base.BaseFragment;
import app.presenter.OlgCallBack;
import app.presenter.OlgPresenter;
import app.view.OlgView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.OlgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MakeMoneyOlgFragment extends BaseFragment implements OlgView
{
    /**
     * Raw id-to-view memo used by findCachedView, emptied in onDestroyView and onLazyResume.
     */
    public HashMap viewCache;

    public OlgPresenter presenter = new OlgPresenter(this);
    /**
     * Cleared and refilled in place by showOlgs, never reassigned, so it stays the list initView
     * gave to the adapter.
     */
    public ArrayList<OlgBean> olgBeanList = new ArrayList<>();

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_make_money_olg_list;
    }

    @Override
    public void initView()
    {
        RecyclerView rv_make_money_olg_list = (RecyclerView) findCachedView(R.id.rv_make_money_olg_list);
        Intrinsics.checkNotNullExpressionValue(rv_make_money_olg_list, "rv_make_money_olg_list");
        rv_make_money_olg_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView rv_make_money_olg_list2 = (RecyclerView) findCachedView(R.id.rv_make_money_olg_list);
        Intrinsics.checkNotNullExpressionValue(rv_make_money_olg_list2, "rv_make_money_olg_list");
        // Each new view gets a new adapter over the same list, so items already loaded appear at
        // once.
        rv_make_money_olg_list2.setAdapter(new OlgListAdapter(olgBeanList));
    }

    @Override
    public void loadData()
    {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint fetches; hiding the fragment sends nothing.
        if (isVisibleToUser) {
            OlgPresenter olgPresenter = presenter;
            Objects.requireNonNull(olgPresenter);
            Context context = app.http.HttpConfig.context;
            // The request carries no parameters, only the endpoint path.
            new app.http.request.ApiRequest("/cdcloud/luck/luck_gold").execute(new OlgCallBack(olgPresenter));
        }
    }

    @Override
    public void showToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Toast.makeText(getActivity(), (CharSequence) msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOlgs(List<? extends OlgBean> olgBeen) {
        Intrinsics.checkNotNullParameter(olgBeen, "olgBeen");
        // Clear before addAll: a second response replaces the first rather than appending, so
        // duplicate fetches do not duplicate rows.
        this.olgBeanList.clear();
        this.olgBeanList.addAll(olgBeen);
        RecyclerView rv_make_money_olg_list = (RecyclerView) findCachedView(R.id.rv_make_money_olg_list);
        // With no view the refresh is skipped, but the new items stay in the list for the next
        // initView.
        if (rv_make_money_olg_list == null) {
            return;
        }
        RecyclerView.Adapter adapter = rv_make_money_olg_list.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        // Same request as in setUserVisibleHint(true). Both paths can fire, and since each result
        // clears the list first, whichever callback returns last wins.
        super.onResume();
        OlgPresenter olgPresenter = presenter;
        Objects.requireNonNull(olgPresenter);
        Context context = app.http.HttpConfig.context;
        new app.http.request.ApiRequest("/cdcloud/luck/luck_gold").execute(new OlgCallBack(olgPresenter));
    }

    @Override
    public void onLazyResume() {
        // Forces fresh view lookups after a lazy resume.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void initListener()
    {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Same memoized lookup as the other fragments: null while getView() is null, nothing
     * cached then.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
