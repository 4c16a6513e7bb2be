/*
 * Lists the user's collected items (collection_type "3") in a RecyclerView, with a MultiStateView
 * showing empty or content. loadCollections requests the list for AppApplication.uid through
 * MyCollectionPresenter, and showCollectedGl replaces the shared list and redraws.
 * EventMyCollectionMsg events from the EventBus drive an edit mode: they show or hide checkboxes,
 * select every item, or batch-delete the selected ids through MyCollectionDelPresenter. showUrl
 * then keeps the checkboxes on, reloads and posts EventMyCollectionUpdateMsg. The bus registration
 * lasts from onCreate to onDestroy, longer than the view.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MyCollectionGoodAdapter;
import app.base.BaseFragment;
import app.http.RequestHelper;
import app.presenter.MyCollectionDelPresenter;
import app.presenter.MyCollectionGlCallBack;
import app.presenter.MyCollectionPresenter;
import app.view.MyCollectionGlView;
import app.view.UrlView;

import com.kennyc.view.MultiStateView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.EventMyCollectionMsg;
import com.elmefen.btbox.bean.EventMyCollectionUpdateMsg;
import com.elmefen.btbox.bean.MyCollectionGlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MyCollectionGoodFragment extends BaseFragment implements MyCollectionGlView, UrlView {
    public HashMap _$_findViewCache;
    /**
     * Once set, items loaded later keep their checkboxes visible until status 0 clears it. It is set in showUrl.
     */
    public boolean checkboxVisible;
    /**
     * Both presenters are built in the constructor with this fragment as their view.
     */
    public MyCollectionPresenter collectionPresenter;
    public MyCollectionDelPresenter deletePresenter;
    /**
     * The list handed to the adapter in initView. It is only cleared, refilled and edited in
     * place, never reassigned.
     */
    public ArrayList<MyCollectionGlBean> collections = new ArrayList<>();

    public MyCollectionGoodFragment() {
        MyCollectionPresenter myCollectionPresenter = new MyCollectionPresenter(this);
        this.collectionPresenter = myCollectionPresenter;
        this.deletePresenter = new MyCollectionDelPresenter(this);
    }

    /**
     * Posts uid and collection_type "3" to the collection endpoint. It runs from loadData,
     * onResume and showUrl.
     */
    public final void loadCollections() {
        MyCollectionPresenter myCollectionPresenter = this.collectionPresenter;
        String uid = AppApplication.uid;
        RequestHelper.requestWithParams("/cdcloud/mycenter/my_collection", "uid", uid, "collection_type", "3")
                .execute(new MyCollectionGlCallBack(myCollectionPresenter));
    }

    /**
     * Applies visible as checkbox visibility and selected as the selection state to every item, then redraws
     * the whole list.
     */
    public final void setItemsState(boolean visible, boolean selected) {
        for (MyCollectionGlBean bean : this.collections) {
            bean.setVis(visible);
            bean.setSelected(selected);
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_my_collection_good);
        // Events can arrive after the view is destroyed, when the lookup returns null, so the
        // redraw is skipped then.
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_collection_good;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_my_collection_good);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerViewForAdapter = (RecyclerView) _$_findCachedViewById(R.id.rv_my_collection_good);
        // The adapter gets the same list instance that showCollectedGl and setItemsState change.
        recyclerViewForAdapter.setAdapter(new MyCollectionGoodAdapter(this.collections));
    }

    @Override
    public void loadData() {
        loadCollections();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so events are received even while no view
        // exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCollections();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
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
    public void showCollectedGl(List<? extends MyCollectionGlBean> list) {
        // The previous items are dropped whether or not the new list is empty.
        if (list.isEmpty()) {
            MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_my_collection_good);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_my_collection_good);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        this.collections.clear();
        // Carries edit mode into freshly loaded items so their checkboxes stay visible.
        if (this.checkboxVisible) {
            for (MyCollectionGlBean myCollectionGlBean : list) {
                myCollectionGlBean.setVis(true);
            }
        }
        this.collections.addAll(list);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_my_collection_good);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onMyCollectionChange(EventMyCollectionMsg eventMyCollectionMsg) {
        // Status 0 leaves edit mode: it clears the flag, hides every checkbox and clears every
        // selection.
        if (eventMyCollectionMsg.getStatus() == 0) {
            this.checkboxVisible = false;
            setItemsState(false, false);
            return;
        }
        // Status 1, or status 3 at pos 0, shows checkboxes with nothing selected. Statuses 2 and 4
        // act only at pos 0; anything else, such as status 3 at pos 1, does nothing.
        if (eventMyCollectionMsg.getStatus() == 1
                || (eventMyCollectionMsg.getStatus() == 3 && eventMyCollectionMsg.getPos() == 0)) {
            setItemsState(true, false);
        } else if (eventMyCollectionMsg.getPos() == 0) {
            if (eventMyCollectionMsg.getStatus() == 2) {
                setItemsState(true, true);
            } else if (eventMyCollectionMsg.getStatus() == 4) {
                // Collect the selected ids as a comma separated list for batch deletion.
                StringBuilder sb = new StringBuilder();
                int count = 0;
                for (MyCollectionGlBean next : this.collections) {
                    if (next.isSelected()) {
                        sb.append(next.getId() + ",");
                        count++;
                    }
                }
                // Drops the trailing comma. Example: ids 12 and 15 give "12,15" with count 2.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.lastIndexOf(","));
                }
                // With nothing selected, a toast is shown and no delete request is sent.
                if (count == 0) {
                    Toast.makeText(getActivity(), "请勾选要删除内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                MyCollectionDelPresenter myCollectionDelPresenter = this.deletePresenter;
                String uid = AppApplication.uid;
                String ids = sb.toString();
                // The count is sent as a string beside the joined ids.
                myCollectionDelPresenter.batchCancel(uid, "3", ids, String.valueOf(count));
            }
        }
    }

    @Override
    public void showToast(String str) {
        // After a message, an empty list switches the state view to empty.
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        if (this.collections.isEmpty()) {
            MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_my_collection_good);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void showUrl(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        // Items from the reload triggered here keep their checkboxes through showCollectedGl.
        this.checkboxVisible = true;
        loadCollections();
        // Posted after the reload request is started, not after its response.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMyCollectionUpdateMsg(0, true));
    }
}
