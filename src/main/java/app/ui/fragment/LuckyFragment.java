/*
 * Shows a lucky-draw screen: a gold price label, a three-column prize grid with an extra centre
 * cell, and an auto-scrolling list of winners. loadData sends two independent requests, one per
 * presenter, and results come back through this fragment's LuckyLuckView and LuckyUserListView
 * methods. initView builds both adapters over the prizes and luckyUsers lists themselves, so the
 * result handlers refill those same lists in place and then notify the adapters. Views are fetched
 * through a per-id cache that is cleared when the view is destroyed and on lazy resume.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LuckyListAdapter;
import app.adapter.LuckyLuckAdapter;
import app.base.BaseFragment;
import app.http.HttpConfig;
import app.http.request.ApiRequest;
import app.presenter.LuckyListCallback;
import app.presenter.LuckyListPresenter;
import app.presenter.LuckyUserCallBack;
import app.presenter.LuckyUserListPresenter;
import app.view.LuckyLuckView;
import app.view.LuckyUserListView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.LuckyLuckBean;
import com.elmefen.btbox.bean.LuckyUserListBean;
import com.elmefen.btbox.view.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LuckyFragment extends BaseFragment implements LuckyLuckView, LuckyUserListView {


    /**
     * Each presenter gets this fragment as its view. Both are created with the fragment, so they
     * exist before loadData runs.
     */
    public LuckyListPresenter luckyPresenter = new LuckyListPresenter(this);
    public LuckyUserListPresenter userPresenter = new LuckyUserListPresenter(this);

    /**
     * These lists are shared with the adapters. They are changed in place and never reassigned, so
     * the adapters always see the current contents.
     */
    public ArrayList<LuckyUserListBean> luckyUsers = new ArrayList<>();
    public ArrayList<LuckyLuckBean.PrizeDTO> prizes = new ArrayList<>();

    /**
     * Raw map from boxed view id to View, created lazily by _$_findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops the views of the destroyed hierarchy, so a later view gets fresh lookups
        // instead of stale ones.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onLazyResume() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_money_lucky;
    }

    @Override
    public void loadData() {
        LuckyListPresenter presenter = this.luckyPresenter;
        Objects.requireNonNull(presenter);
        Context context = HttpConfig.appContext;
        // Prize data and the winner list are requested separately. Neither request waits for the
        // other, so either result may be shown first.
        new ApiRequest("/cdcloud/luck/lottery").execute(new LuckyListCallback(presenter));
        LuckyUserListPresenter userPresenter = this.userPresenter;
        Objects.requireNonNull(userPresenter);
        new ApiRequest("/cdcloud/luck/lottery_user").execute(new LuckyUserCallBack(userPresenter));
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_lucky_lucky);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_lucky_lucky");
        // Both lookups return the same cached RecyclerView, so the layout manager and the adapter
        // end up on one view.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        RecyclerView prizeGrid = (RecyclerView) _$_findCachedViewById(R.id.rv_lucky_lucky);
        Intrinsics.checkNotNullExpressionValue(prizeGrid, "rv_lucky_lucky");
        prizeGrid.setAdapter(new LuckyLuckAdapter(this.prizes));

        RecyclerView autoPollList = (AutoPollRecyclerView) _$_findCachedViewById(R.id.rv_lucky_prize);
        Intrinsics.checkNotNullExpressionValue(autoPollList, "rv_lucky_prize");
        autoPollList.setLayoutManager(new LinearLayoutManager(getActivity()));

        RecyclerView winnerList = (AutoPollRecyclerView) _$_findCachedViewById(R.id.rv_lucky_prize);
        Intrinsics.checkNotNullExpressionValue(winnerList, "rv_lucky_prize");
        winnerList.setAdapter(new LuckyListAdapter(getActivity(), this.luckyUsers));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void showLuckyLuck(LuckyLuckBean luckyLuckBean) {

        Intrinsics.checkNotNullParameter(luckyLuckBean, "luckyLuckBean");

        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_make_money_lucky_price);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_make_money_lucky_price");
        // The gold value is set before the prize check, so it updates even when the prize list is
        // empty.
        textView.setText(luckyLuckBean.getGold());

        List<LuckyLuckBean.PrizeDTO> prize = luckyLuckBean.getPrize();
        Intrinsics.checkNotNullExpressionValue(prize, "luckyLuckBean.prize");
        // An empty prize list leaves the previous grid as it was rather than clearing it.
        if (!prize.isEmpty()) {
            this.prizes.clear();
            // With fewer than four prizes the marker below is appended after the last prize.
            // With eight prizes the nine cells fill the grid,
            // and index 4 is row 2, column 2.
            this.prizes.addAll(luckyLuckBean.getPrize());

            // Marker item placed in the centre cell of the 3-column grid
            this.prizes.add(Math.min(4, this.prizes.size()), new LuckyLuckBean.PrizeDTO("-1000"));

            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_lucky_lucky);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_lucky_lucky");
            RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
            // A null adapter means initView has not set one on this view yet; the list still holds
            // the new prizes.
            if (recyclerViewAdapter != null) {
                recyclerViewAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void showLuckyUsers(List<? extends LuckyUserListBean> luckyUserListBeen) {
        Intrinsics.checkNotNullParameter(luckyUserListBeen, "luckyUserListBeen");

        // The whole winner list is replaced by the new result, so an empty input empties the list.
        this.luckyUsers.clear();
        this.luckyUsers.addAll(luckyUserListBeen);

        RecyclerView recyclerView = (AutoPollRecyclerView) _$_findCachedViewById(R.id.rv_lucky_prize);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_lucky_prize");
        // The adapter is notified before start is called, so auto-polling begins over the
        // refreshed list. start runs on every result, not only the first.
        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }

        ((AutoPollRecyclerView) _$_findCachedViewById(R.id.rv_lucky_prize)).start();
    }

    @Override
    public void showToast(String message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns the view with this id from the current root and caches it. Returns null without
     * caching when there is no root view. A null from findViewById is stored, but get also yields
     * null for it, so the next call searches again. The cache is keyed by id only, which is why it
     * must be cleared whenever the view hierarchy changes.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
