/*
 * Shows game collections. The first collection in the response fills the header with its picture,
 * its description and up to four of its games in a four-column grid. Every later collection goes
 * into a vertical list below the header. initView binds both RecyclerViews to the gameList and
 * collections fields. loadCollection sends the request, and the result reaches showCollectionItems
 * or showToast through the presenter. Pull-to-refresh repeats the same request.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CollectionAdapter2;
import app.adapter.CollectionAdapter3;
import app.base.BaseFragment;
import app.image.ImageLoader;
import app.presenter.CollectionItemPresenter;
import app.presenter.CollectionListCallBack;
import app.view.CollectionView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CollectionItemBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import app.generated.outline.support.OutlineSupport;

public final class CollectionFragment extends BaseFragment implements CollectionView {
    public static final int defaultIndex = 0;

    /**
     * Header games. This same list object is handed to the top adapter in initView, so it is
     * cleared and refilled in place, never reassigned.
     */
    public ArrayList<CollectionItemBean.GameListDTO> gameList = new ArrayList<CollectionItemBean.GameListDTO>();
    /**
     * Every collection after the first, bound to the content list's adapter in the same way as
     * gameList.
     */
    public ArrayList<CollectionItemBean> collections = new ArrayList<CollectionItemBean>();
    /**
     * Built with this fragment as its view; loadCollection wraps it in the request callback.
     */
    public CollectionItemPresenter presenter = new CollectionItemPresenter(this);



    @Override
    public void showCollectionItems(List<? extends CollectionItemBean> collectionItemBeen) {
        // A response can arrive after onDestroyView, when findViewCached would return null, so no
        // view is touched.
        if (getView() == null) {
            return;
        }
        ((SmartRefreshLayout)findViewCached(R.id.srl_all)).finishRefresh();
        ((MultiStateView)findViewCached(R.id.msv_collection)).setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // For an empty response only the refresh ends and the content state is set; both lists
        // keep what they showed before.
        if (!collectionItemBeen.isEmpty()) {//判空
            ImageLoader.loadPlaceholderImage(getActivity(), (collectionItemBeen.get(0)).getPic(), (ImageView)findViewCached(R.id.iv_collection_pic), R.mipmap.default_img);

            gameList.clear();
            collections.clear();
            Collection<CollectionItemBean.GameListDTO> gameListItems = collectionItemBeen.get(0).getGame_list();
            int size = gameListItems.size();
            // 顶部最多显示4个游戏
            for (int index = 0; index < size; index++) {
                // Only indexes 0 to 3 are copied, so a collection with 6 games shows 4, filling
                // one row of the four-column grid, and one with 2 games shows 2.
                if (index < 4) {
                    gameList.add((collectionItemBeen.get(0)).getGame_list().get(index));
                }
            }

            RecyclerView rvCollectionTop = (RecyclerView)findViewCached(R.id.rv_fragment_collection_top);
            RecyclerView.Adapter adapter = rvCollectionTop.getAdapter();
            // getAdapter() is null until initView has set an adapter.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // TextUtils.isEmpty is true for both null and empty text, so either case hides the
            // description view instead of leaving a blank line.
            if (!TextUtils.isEmpty(collectionItemBeen.get(0).getDescribe())) {
                TextView tvCollectionContent = (TextView)findViewCached(R.id.tv_collection_content);
                tvCollectionContent.setVisibility(View.VISIBLE);
                TextView tvCollectionContent1 = (TextView)findViewCached(R.id.tv_collection_content);
                tvCollectionContent1.setText(collectionItemBeen.get(0).getDescribe());

            } else {

                TextView tvCollectionContent = (TextView)findViewCached(R.id.tv_collection_content);
                tvCollectionContent.setVisibility(View.GONE);
            }

            int count = collectionItemBeen.size();
            // 第一个合集显示在顶部，其余放入列表
            for (int index = 0; index < count; index++) {
                // Index 0 already feeds the header, so with 3 collections the list gets the second
                // and third.
                if (index != 0) {
                    collections.add(collectionItemBeen.get(index));
                }
            }
            RecyclerView rvCollectionContent = (RecyclerView)findViewCached(R.id.rv_collection_content);
            RecyclerView.Adapter contentAdapter = rvCollectionContent.getAdapter();
            if (contentAdapter != null) {
                contentAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    public void initView() {
        Glide.with(this).load(R.drawable.wan_loading).into((ImageView)findViewCached(R.id.iv_view_comm_loading));
        RecyclerView rvCollectionTop = (RecyclerView)findViewCached(R.id.rv_fragment_collection_top);
        // Four columns, matching the cap of four header games.
        rvCollectionTop.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvCollectionTop.setAdapter(new CollectionAdapter3(gameList));
        RecyclerView rvCollectionContent = (RecyclerView)findViewCached(R.id.rv_collection_content);
        rvCollectionContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCollectionContent.setAdapter(new CollectionAdapter2(collections));
    }

    @Override
    public void initListener() {
        ((SmartRefreshLayout)findViewCached(R.id.srl_all)).setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                int index = CollectionFragment.defaultIndex;
                // A refresh repeats the full request, and its response replaces both lists.
                loadCollection();

            }
        });
    }


    /**
     * Maps a boxed view id to its View; findViewCached creates the map on first use.
     */
    public HashMap viewCache;

    /**
     * Caches views by id. If getView() is null, null is returned and nothing is stored.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(viewId);
        if (view == null && getView() != null) {
            view = getView().findViewById(viewId);
            // The lookup result is stored even when it is null. A null entry is looked up again on
            // the next call because the get above returns null.
            viewCache.put(viewId, view);
        }
        return view;
    }

    public final void loadCollection() {// 默认值defaultIndex是0
        CollectionItemPresenter presenter = this.presenter;
        Context context = app.http.HttpConfig.context;
        // Requests the collection endpoint with parameter type set to an empty string;
        // CollectionListCallBack hands the outcome to the presenter.
        OutlineSupport.requestWithParam("/cdcloud/boxindex/compilation", "type", "").execute(new CollectionListCallBack(presenter));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Cached views belong to the hierarchy being destroyed; keeping them would return
            // stale views once a new view is created.
            viewCache.clear();
        }
    }
    @Override
    public void loadData() {
        loadCollection();
    }
    /**
     * On failure the refresh ends and the message is shown; the multi-state view keeps its current state.
     */
    @Override
    public void showToast(String msg) {
        if (getView() == null) {
            return;
        }
        ((SmartRefreshLayout)findViewCached(R.id.srl_all)).finishRefresh();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onLazyResume() {
        // Emptying the cache on lazy resume makes every view be looked up again from getView().
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }
}
