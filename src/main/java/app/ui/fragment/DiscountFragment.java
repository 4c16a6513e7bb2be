/*
 * Shows a paged discount screen: a cover image, a four-column grid of the first four entries, and
 * a vertical list of the rest. loadDiscountPage sends pageIndex as "pagecode" to the discount
 * endpoint. It hands the reply to a DiscountCallback built on the presenter, which was created
 * with this fragment as its DiscountView. Pull-to-refresh resets pageIndex to 1, and load-more
 * raises it by one before each request. showDiscount then rebuilds or extends topItems and
 * contentItems in place and notifies the adapters, while showToast undoes the page step when a
 * load fails.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DiscountAdapter;
import app.adapter.DiscountTopAdapter;
import app.base.BaseFragment;
import app.http.HttpConfig;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import app.image.ImageLoader;
import app.presenter.DiscountCallback;
import app.presenter.DiscountPresenter;
import app.view.DiscountView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.DiscountBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class DiscountFragment extends BaseFragment implements DiscountView {
    /**
     * Maps view ids to looked-up views. It is created on first lookup and emptied in onLazyResume
     * and onDestroyView, so views from an old view hierarchy are not handed out.
     */
    public HashMap _$_findViewCache;
    public DiscountPresenter presenter = new DiscountPresenter(this);
    public ArrayList<DiscountBean.ListsDTO> topItems = new ArrayList<>();
    public ArrayList<DiscountBean.ListsDTO> contentItems = new ArrayList<>();
    /**
     * Page of the last request, starting at 1. On page 1, showDiscount rebuilds both lists; on
     * higher pages it appends.
     */
    public int pageIndex = 1;

    /**
     * Returns the cached view for an id, else looks it up in getView() and caches the result. With
     * no view it returns null and caches nothing. A null from findViewById is stored but still
     * counts as a miss on the next call.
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
        return R.layout.fragment_discount;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_fragment_discount_top);
        // Four columns match the four entries that showDiscount puts into topItems.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        RecyclerView topGrid = (RecyclerView) _$_findCachedViewById(R.id.rv_fragment_discount_top);
        // showDiscount fills topItems in place and then notifies this adapter; it never assigns a
        // new list to the field.
        topGrid.setAdapter(new DiscountTopAdapter(this.topItems));
        RecyclerView contentList = (RecyclerView) _$_findCachedViewById(R.id.rv_fragment_discount_content);
        contentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView contentListForAdapter = (RecyclerView) _$_findCachedViewById(R.id.rv_fragment_discount_content);
        contentListForAdapter.setAdapter(new DiscountAdapter(this.contentItems));
    }

    @Override
    public void initListener() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, which makes showDiscount clear both lists and
                // refill the top grid.
                DiscountFragment.this.pageIndex = 1;
                DiscountFragment.this.loadDiscountPage();
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Advances before the request is sent; if the request fails, showToast moves it
                // back.
                DiscountFragment.this.pageIndex++;
                DiscountFragment.this.loadDiscountPage();
            }
        });
    }

    @Override
    public void loadData() {
        loadDiscountPage();
    }

    public final void loadDiscountPage() {
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/boxindex/discount_block");
        // The page number goes out as text; for example, pageIndex 3 sends pagecode "3".
        request.param("pagecode", String.valueOf(this.pageIndex));
        request.execute(new DiscountCallback(this.presenter));
    }

    @Override
    public void showDiscount(DiscountBean discountBean) {
        // A reply can come after the view is gone, and the lookups below would then return null.
        if (getView() == null) {
            return;
        }
        // The cover is set on every page, not only the first.
        ImageLoader.loadPlaceholderImage(getActivity(), discountBean.getCover(), (ImageView) _$_findCachedViewById(R.id.iv_fragment_discount_pic), R.mipmap.default_img);
        // Only page 1 clears and refills the top grid and resets the no-more-data flag. Later
        // pages only append to contentItems.
        if (this.pageIndex == 1) {
            this.topItems.clear();
            this.contentItems.clear();
            Collection<DiscountBean.ListsDTO> lists = discountBean.getLists();
            int size = lists.size();
            // The first four entries go to the top grid, the rest to the list below
            for (int i = 0; i < size; i++) {
                // Example: 6 entries put indexes 0 to 3 in topItems and 4 to 5 in contentItems.
                // With 3 entries only the top grid is filled and the list stays empty.
                if (i < 4) {
                    this.topItems.add(discountBean.getLists().get(i));
                } else {
                    this.contentItems.add(discountBean.getLists().get(i));
                }
            }
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_fragment_discount_top);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setNoMoreData(false);
        } else {
            // Later pages are not split: every entry goes into the lower list.
            this.contentItems.addAll(discountBean.getLists());
        }
        // Example: on page 2 of 3, load-more stays open. On page 3 of 3, or when total_page is 0,
        // the layout reports no more data.
        if (this.pageIndex < discountBean.getTotal_page()) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // The content adapter is notified on every page, the top adapter only on page 1.
        RecyclerView contentList = (RecyclerView) _$_findCachedViewById(R.id.rv_fragment_discount_content);
        RecyclerView.Adapter contentAdapter = contentList.getAdapter();
        if (contentAdapter != null) {
            contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String str) {
        // Undoes the increment made in onLoadMore, so the next load-more asks for the same page
        // again. For example, a failed page 3 sets pageIndex back to 2 and the retry requests 3.
        // Page 1 stays 1. This runs even when there is no view.
        if (this.pageIndex > 1) {
            this.pageIndex--;
        }
        if (getView() == null) {
            return;
        }
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(false);
    }

    @Override
    public void onLazyResume() {
        // Clearing forces fresh lookups on the next call.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Cached views belong to the destroyed hierarchy, so they are dropped here.
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
