/*
 * Shows one game's trade listings as a paged list that grows as the user pulls to load more.
 * newInstance stores gid and type in the arguments, and onCreate copies them into fields.
 * getLayoutId then uses type to pick the layout, and initView passes it to the adapter. loadTrades
 * sends the uid, the gid and the current page, and the two TradeView methods handle the outcome:
 * showTrade fills the shared trades list and updates the load-more state, while showToast steps
 * page back. Because page is raised before each load-more request, a page that showToast rolled
 * back is requested again on the next pull.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GameDetailTradeAdapter;
import app.base.BaseFragment;
import app.http.request.HttpRequest;
import app.presenter.GameDetailTradeCallBack;
import app.presenter.GameDetailTradePresenter;
import app.view.TradeView;

import common.util.ActivityUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.GameDetailTradeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class GameTradeFragment
extends BaseFragment implements TradeView {
    /**
     * Built with this fragment as its view; loadTrades wraps it in a new GameDetailTradeCallBack
     * on every request.
     */
    public GameDetailTradePresenter presenter = new GameDetailTradePresenter(this);

    @Override
    public void showTrade(GameDetailTradeBean gameDetailTradeBean) {
        Intrinsics.checkNotNullParameter(gameDetailTradeBean, "gameDetailTradeBean");
        // A null lookup means there is no view, for example after onDestroyView cleared the cache
        // and getView() is null, so a reply that arrives late changes nothing.
        if (findCachedViewById(R.id.rv_game_detail_trade) == null) {
            return;
        }
        // Page 1 starts a fresh list. Old rows are dropped and no-more-data is reset, since an
        // earlier reply may have set it.
        if (page == 1) {
            trades.clear();
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setNoMoreData(false);
            if (gameDetailTradeBean.getLists().isEmpty()) {
                NestedScrollView layout = (NestedScrollView) findCachedViewById(R.id.nsv_game_detail_trade);
                Intrinsics.checkNotNullExpressionValue(layout, "nsv_game_detail_trade");
                layout.setVisibility(View.VISIBLE);//显示内容为空
                RecyclerView group = (RecyclerView) findCachedViewById(R.id.rv_game_detail_trade);
                Intrinsics.checkNotNullExpressionValue(group, "rv_game_detail_trade");
                group.setVisibility(View.GONE);
            } else {
                NestedScrollView layout = (NestedScrollView) findCachedViewById(R.id.nsv_game_detail_trade);
                Intrinsics.checkNotNullExpressionValue(layout, "nsv_game_detail_trade");
                layout.setVisibility(View.GONE);
                RecyclerView group = (RecyclerView) findCachedViewById(R.id.rv_game_detail_trade);
                Intrinsics.checkNotNullExpressionValue(group, "rv_game_detail_trade");
                group.setVisibility(View.VISIBLE);
            }
        }
        // With total_page 3, pages 1 and 2 end the load normally, while page 3 ends it with no
        // more data, which stops further pulls. A total_page of 0 does the same on page 1.
        if (page < gameDetailTradeBean.getTotal_page()) {//page<total_page
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();

        }

        // Rows go into the same list object the adapter received in initView, so
        // notifyDataSetChanged is enough to show them; on later pages they are appended after the
        // earlier rows.
        trades.addAll(gameDetailTradeBean.getLists());
        RecyclerView view = (RecyclerView) findCachedViewById(R.id.rv_game_detail_trade);
        Intrinsics.checkNotNullExpressionValue(view, "rv_game_detail_trade");
        RecyclerView.Adapter adapter = view.getAdapter();
        // The adapter stays null until initView sets it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //类型为1时使用 fragment_good_game_detail_trade 布局
    public int type;
    /**
     * Shared with the adapter and cleared only when a page-1 reply arrives.
     */
    public ArrayList<GameDetailTradeBean.ListsDTO> trades = new ArrayList<>();
    //游戏ID
    public String gid = "";
    /**
     * Counts from 1 and holds the last page requested.
     */
    public int page = 1;

    @Override
    public void showToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Undoes the increment made by the load-more listener without going below 1. For example,
        // after page 3 is requested, this sets page back to 2, so the next pull asks for page 3
        // again.
        if (page > 1) {
            page--;
        }
        // Checked for null, unlike the lookups in showTrade, because this may run when no view is
        // attached.
        SmartRefreshLayout srl = (SmartRefreshLayout) findCachedViewById(R.id.srl_all);
        if (srl != null) {
            srl.finishLoadMore(false);
        }
    }

    /**
     * Raw map from an Integer view id to the View found for it.
     */
    public HashMap viewCache;

    /*根据id查找并缓存view*/
    public View findCachedViewById(int i) {
        // The map is created on first use and cleared in onDestroyView and onLazyResume. After
        // that, each id is looked up again.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // When findViewById finds no view for an id, null is stored, so that id is searched again
        // on every call.
        View findViewById = (View) viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            View view = getView();
            // Nothing is cached while getView() is null, and the call returns null.
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i);
            viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops the views of the destroyed hierarchy, so later lookups read from the next
        // view.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onLazyResume() {
        // Clears here as well, so every lookup after this call starts again from getView().
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        // Type 1 picks the alternate layout. Any other value, including the default 0, picks the
        // standard one.
        if (type == 1) {
            return R.layout.fragment_good_game_detail_trade;
        } else {
            return R.layout.fragment_game_detail_trade;
        }

    }

    @Override
    public void loadData() {
        // Requests whatever page currently holds, which is 1 on a first load.
        loadTrades();//获取交易列表
    }
    //获取交易列表
    public final void loadTrades() {
        GameDetailTradePresenter presenter = this.presenter;
        String uid = AppApplication.uid;
        String gid = this.gid;
        // Page is read once here, so changing it after this call does not alter the request
        // already built.
        int i = this.page;
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter("", "order");
        Intrinsics.checkNotNullParameter("1", "status");
        // The request carries uid and gid from creation, then an empty order, status 1 and
        // pagecode; for example, page 2 is sent as pagecode "2".
        HttpRequest request = ActivityUtils.createRequest("/cdcloud/transaction/transactionlists", "uid", uid, "gid", gid);
        request.addParam("order", "");
        request.addParam("status", "1");
        request.addParam("pagecode", String.valueOf(i));
        request.execute(new GameDetailTradeCallBack(presenter));
    }

    @Override
    public void initView() {
        RecyclerView view = (RecyclerView) findCachedViewById(R.id.rv_game_detail_trade);
        Intrinsics.checkNotNullExpressionValue(view, "rv_game_detail_trade");
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerViewForAdapter = (RecyclerView) findCachedViewById(R.id.rv_game_detail_trade);
        Intrinsics.checkNotNullExpressionValue(recyclerViewForAdapter, "rv_game_detail_trade");
        // The adapter holds the trades list itself along with type, which is why showTrade edits
        // that list in place.
        recyclerViewForAdapter.setAdapter(new GameDetailTradeAdapter(trades, type));

    }

    @Override
    public void initListener() {
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                GameTradeFragment fregment = GameTradeFragment.this;
                // Advanced before the request, so loadTrades asks for the next page; showToast
                // steps it back.
                fregment.page++;
                fregment.loadTrades();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        gid = String.valueOf(bundle != null ? bundle.getString("gid", "") : null);
        Bundle bundleForType = getArguments();
        // A missing type key yields 0.
        Integer valueOf = bundleForType != null ? Integer.valueOf(bundleForType.getInt("type", 0)) : null;
        if (valueOf != null) {
            // Set before super.onCreate is called. getLayoutId and initView read it.
            type = valueOf;

            super.onCreate(savedInstanceState);
        } else {
            // With no arguments this throws, so the fragment must be created with arguments, as
            // newInstance does.
            Intrinsics.throwNpe();
            throw null;
        }

    }

    /**
     * Builds the fragment with gid and type as its arguments; gid must not be null.
     */
    public static final GameTradeFragment newInstance(String gid, int type) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        GameTradeFragment fregment = new GameTradeFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate.
        bundle.putString("gid", gid);
        bundle.putInt("type", type);
        fregment.setArguments(bundle);
        return fregment;
    }
}
