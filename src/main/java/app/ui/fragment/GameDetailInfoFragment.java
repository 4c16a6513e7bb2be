/*
 * Shows a game's detail texts and a grid of related games. newInstance stores the game id and a
 * type as arguments; onCreate copies them, the type picks the layout and is handed to the grid
 * adapter. loadData sends a request with gid and type "0", its callback built on a presenter that
 * holds this fragment as its GameListCallback; onGameListLoaded refills the grid's list. The three
 * text sections arrive as a GameDetailBean event in updateUi and are toggled by
 * ExpandToggleListener, which reads collapsedLines and findCachedView from here.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GameDetailLikeAdapter;
import app.base.BaseFragment;
import app.presenter.GameDetailInfoListCallBack;
import app.presenter.GameDetailInfoPresenter;
import app.ui.helper.GameListCallback;
import common.util.ActivityUtils;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameDetailBean;
import com.elmefen.btbox.bean.GameDetailInfoBean;

import unnamed.ExpandTextRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailInfoFragment extends BaseFragment implements GameListCallback {

    /**
     * Raw id-to-view memo for findCachedView, created lazily and emptied in onDestroyView and
     * onLazyResume so views from an earlier layout are not handed out again.
     */
    public HashMap viewCache;

    public GameDetailInfoPresenter presenter = new GameDetailInfoPresenter(this);

    /**
     * Cleared and refilled in place by onGameListLoaded, never reassigned, so it stays the list
     * initView gave to the adapter.
     */
    public ArrayList<GameDetailInfoBean> gameDetailInfoList = new ArrayList<>();
    /**
     * Line count each section collapses to; ExpandToggleListener treats any maxLines above it as
     * expanded.
     */
    public int collapsedLines = 4;

    /**
     * Empty until onCreate copies the "gid" argument; loadData sends whatever it holds.
     */
    public String gameId = "";

    /**
     * Set in onCreate before the layout is chosen, and also passed to the grid adapter in
     * initView.
     */
    public int gameType;

    @Override
    public int getLayoutId() {
        // Picks the right layout only once onCreate has copied gameType from the arguments.
        return gameType == 1 ? R.layout.fragment_good_game_detail_info : R.layout.fragment_game_detail_info;
    }

    @Override
    public void initView() {
        RecyclerView rv_game_detail_info_like = (RecyclerView) findCachedView(R.id.rv_game_detail_info_like);
        Intrinsics.checkNotNullExpressionValue(rv_game_detail_info_like, "rv_game_detail_info_like");
        // The related-games grid has four columns.
        rv_game_detail_info_like.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        RecyclerView rv_game_detail_info_like2 = (RecyclerView) findCachedView(R.id
                .rv_game_detail_info_like);
        Intrinsics.checkNotNullExpressionValue(rv_game_detail_info_like2, "rv_game_detail_info_like");
        // The adapter starts on a possibly empty list and sees data once onGameListLoaded refills
        // it.
        rv_game_detail_info_like2.setAdapter(new GameDetailLikeAdapter(gameDetailInfoList, gameType));
    }

    @Override
    public void loadData() {
        GameDetailInfoPresenter gameDetailInfoPresenter = this.presenter;
        String gid = this.gameId;
        // The request's type is always "0", independent of gameType.
        String type = "0";
        Objects.requireNonNull(gameDetailInfoPresenter);
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(type, "type");
        Context context = app.http.HttpConfig.context;
        ActivityUtils.createRequest("/cdcloud/game/gamechange", "gid", gid, "type", type)
                .execute(new GameDetailInfoListCallBack(gameDetailInfoPresenter));
    }

    @Override
    public void onGameListLoaded(List<? extends GameDetailInfoBean> gameDetailInfoBeen) {
        Intrinsics.checkNotNullParameter(gameDetailInfoBeen, "gameDetailInfoBeen");
        // Clear before addAll: a repeated response replaces the previous items instead of
        // appending to them.
        this.gameDetailInfoList.clear();
        this.gameDetailInfoList.addAll(gameDetailInfoBeen);
        RecyclerView rv_game_detail_info_like = (RecyclerView) findCachedView(R.id.rv_game_detail_info_like);
        Intrinsics.checkNotNullExpressionValue(rv_game_detail_info_like, "rv_game_detail_info_like");
        RecyclerView.Adapter adapter = rv_game_detail_info_like.getAdapter();
        // A null adapter skips the refresh; the list still keeps the new items.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        // Messages are dropped here; only the null check runs.
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both values are read before super.onCreate, so they already hold the passed values for
        // whatever runs from there.
        Bundle arguments = getArguments();
        // String.valueOf turns a missing bundle into the text "null", while a bundle without "gid"
        // gives "".
        gameId = String.valueOf(arguments != null ? arguments.getString("gid", "") : null);
        arguments = getArguments();
        Integer integer;
        if (arguments != null) {
            integer = arguments.getInt("type", 0);
        } else {
            integer = null;
        }
        // With no arguments at all the fragment fails here with NullPointerException; newInstance
        // always sets them.
        if (null == integer) {
            throw null;
        }
        gameType = integer.intValue();
        super.onCreate(savedInstanceState);
        // this is passed to register here and to unregister in onDestroy; keep the two calls paired.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyResume() {
        // Emptying the cache forces fresh lookups under the current view after a lazy resume.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void updateUi(GameDetailBean gameDetailBean) {
        Intrinsics.checkNotNullParameter(gameDetailBean, "gameDetailBean");
        // Events can arrive while this fragment has no view; returning early keeps the Intrinsics
        // checks below from throwing.
        if (getView() == null) {
            return;
        }
        TextView textView = (TextView) findCachedView(R.id.tv_game_detail_info_content);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_game_detail_info_content");
        // Each section gets its text and then an ExpandTextRunnable with the same index that
        // ExpandToggleListener uses: 0 content, 1 fl, 2 vip. The runnable is posted to the view,
        // so it runs later on the UI thread, after this method returns.
        textView.setText(gameDetailBean.getContent());
        ((TextView) findCachedView(R.id.tv_game_detail_info_content)).post(
                new ExpandTextRunnable(0, this));
        textView = (TextView) findCachedView(R.id.tv_game_detail_info_fl);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_game_detail_info_fl");
        textView.setText(gameDetailBean.getBox_content());
        ((TextView) findCachedView(R.id.tv_game_detail_info_fl)).post(
                new ExpandTextRunnable(1, this));
        textView = (TextView) findCachedView(R.id.tv_game_detail_info_vip);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_game_detail_info_vip");
        textView.setText(gameDetailBean.getVip());
        ((TextView) findCachedView(R.id.tv_game_detail_info_vip)).post(
                new ExpandTextRunnable(2, this));
    }

    @Override
    public void initListener() {
        ((LinearLayout) findCachedView(R.id.ll_game_detail_info_content_more)).setOnClickListener(new ExpandToggleListener(0, this));
        ((LinearLayout) findCachedView(R.id.ll_game_detail_info_fl_more)).setOnClickListener(new ExpandToggleListener(1, this));
        ((LinearLayout) findCachedView(R.id.ll_game_detail_info_vip_more)).setOnClickListener(new ExpandToggleListener(2, this));
    }

    /**
     * Returns the cached view for id, or searches the current root view and stores the result.
     * With no root view it returns null and leaves the cache untouched, which is why updateUi
     * checks getView first.
     */
    public View findCachedView(int id) {
        if (null == this.viewCache) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (null == view) {
            view = getView();
            if (null == view) {
                return null;
            }
            view = view.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * The keys "gid" and "type" must stay identical to the ones onCreate reads.
     */
    public static final GameDetailInfoFragment newInstance(String gameId, int type) {
        Intrinsics.checkNotNullParameter(gameId, "gid");
        GameDetailInfoFragment fragment = new GameDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gameId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
