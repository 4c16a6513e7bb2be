/*
 * Shows the user's collected items of collection_type 2 in a RecyclerView inside a MultiStateView,
 * with bulk selection and deletion. loadCollections sends the request, and showCollectedXh refills
 * the shared collections list that the adapter reads. EventBus messages drive edit state: status 0
 * leaves edit mode, 1 and 3 show selection marks, 2 selects all, and 4 sends the selected ids to
 * deletePresenter. showUrl toasts its message, turns edit mode on, reloads, and posts
 * EventMyCollectionUpdateMsg.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MyCollectionSmallAdapter;
import app.base.BaseFragment;
import app.presenter.MyCollectionDelPresenter;
import app.presenter.MyCollectionXhCallBack;
import app.presenter.MyCollectionXhPresenter;
import app.view.MyCollectionXhView;
import app.view.UrlView;

import com.kennyc.view.MultiStateView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.EventMyCollectionMsg;
import com.elmefen.btbox.bean.EventMyCollectionUpdateMsg;
import com.elmefen.btbox.bean.MyCollectionXhBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.generated.outline.support.OutlineSupport;

/**
 * @description:  小号搜藏界面
 */
public final class MyCollectionFragment extends BaseFragment implements MyCollectionXhView, UrlView {

  public MyCollectionXhPresenter presenter = new MyCollectionXhPresenter(this);
  public MyCollectionDelPresenter deletePresenter = new MyCollectionDelPresenter(this);

  /**
   * Handed to MyCollectionSmallAdapter in initView. The code here only clears and refills it in
   * place, so the adapter keeps reading this same list.
   */
  public ArrayList<MyCollectionXhBean> collections = new ArrayList<>();

  /**
   * Set to true in showUrl and cleared by status 0. While set, reloaded items are marked visible
   * before they are shown.
   */
  public boolean editMode;
  public HashMap viewCache;

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume, so the list is fetched fresh each time the fragment comes back.
    loadCollections();
  }

  /**
   * Same lazy id-to-view cache as the other fragments. It returns null while there is no root
   * view.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void showCollectedXh(List<? extends MyCollectionXhBean> myCollectionXhBeen) {
    Intrinsics.checkNotNullParameter(myCollectionXhBeen, "myCollectionXhBeen");
    // The state is chosen from the incoming list before the old items are cleared, so an empty
    // reply shows VIEW_STATE_EMPTY.
    if (myCollectionXhBeen.isEmpty()) {
      ((MultiStateView) this.findCachedView(R.id.msv_my_collection_small)).setViewState(MultiStateView.VIEW_STATE_EMPTY);
    } else {
      ((MultiStateView) this.findCachedView(R.id.msv_my_collection_small)).setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    this.collections.clear();
    // In edit mode every new item gets its mark shown, so selection boxes stay visible across a
    // reload. The selected flags are not touched.
    if (this.editMode) {
      Iterator<? extends MyCollectionXhBean> iterator = myCollectionXhBeen.iterator();

      while (iterator.hasNext()) {
        iterator.next().setVis(true);
      }
    }

    this.collections.addAll(myCollectionXhBeen);
    RecyclerView.Adapter adapter = ((RecyclerView) this.findCachedView(R.id.rv_my_collection_small)).getAdapter();
    if (adapter != null) {
      // notify the adapter that the data set changed
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Sends uid with collection_type 2, and MyCollectionXhCallBack built around presenter handles
   * the reply. A null AppApplication.userId makes checkNotNullParameter throw before any request
   * is sent.
   */
  public final void loadCollections() {
    MyCollectionXhPresenter xhPresenter = this.presenter;
    String uid = AppApplication.userId;
    Intrinsics.checkNotNullParameter(uid, "uid");
    Context context = app.http.HttpConfig.context;
    OutlineSupport.requestWithParams("/cdcloud/mycenter/my_collection", "uid", uid, "collection_type", "2")
        .execute(new MyCollectionXhCallBack(xhPresenter));
  }

  /**
   * Applies one visible/selected pair to every item and redraws. (false, false) leaves edit mode,
   * (true, false) shows empty marks, and (true, true) selects all.
   */
  public final void updateItems(boolean visible, boolean selected) {

    Iterator<MyCollectionXhBean> iterator = this.collections.iterator();
    while (iterator.hasNext()) {
      MyCollectionXhBean next = iterator.next();
      next.setVis(visible);
      next.setSelected(selected);
    }

    RecyclerView.Adapter adapter = ((RecyclerView) this.findCachedView(R.id.rv_my_collection_small)).getAdapter();
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_collection_small;
  }

  @Override
  public void initView() {
    ((RecyclerView) this.findCachedView(R.id.rv_my_collection_small)).setLayoutManager(new LinearLayoutManager(this.getActivity()));
    ((RecyclerView) this.findCachedView(R.id.rv_my_collection_small)).setAdapter(new MyCollectionSmallAdapter(this.collections));
  }

  @org.greenrobot.eventbus.Subscribe
  public final void onMyCollectionChange(EventMyCollectionMsg eventMyCollectionMsg) {
    Intrinsics.checkNotNullParameter(eventMyCollectionMsg, "eventMyCollectionMsg");
    if (eventMyCollectionMsg.getStatus() == 0) {
      this.editMode = false;
      this.updateItems(false, false);
    } else {
      int status = eventMyCollectionMsg.getStatus();
      // Statuses 2, 3 and 4 apply only when pos is 1. Status 1 skips that check and, like status
      // 3, ends at updateItems(true, false), which shows the marks without selecting.
      if (status != 1) {
        if (eventMyCollectionMsg.getPos() != 1) {
          return;
        }

        if (eventMyCollectionMsg.getStatus() == 2) {
          this.updateItems(true, true);
          return;
        }

        if (eventMyCollectionMsg.getStatus() != 3) {
          if (eventMyCollectionMsg.getStatus() != 4) {
            return;
          }

          // Joins the ids of selected items with commas and counts them. Example: selected ids 5
          // and 9 give "5,9," and count 2; removing the last comma leaves "5,9".
          StringBuilder sb = new StringBuilder();
          Iterator<MyCollectionXhBean> iterator = this.collections.iterator();

          int count = 0;
          while (iterator.hasNext()) {
            MyCollectionXhBean bean = iterator.next();
            if (bean.isSelected()) {
              sb.append(bean.getId() + ",");
              count++;
            }
          }

          if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf(","));
          }

          // With nothing selected, a toast is shown and no delete request is sent.
          if (count == 0) {
            Toast.makeText(this.getActivity(), "请勾选要删除内容", Toast.LENGTH_SHORT).show();
            return;
          }

          MyCollectionDelPresenter delPresenter = this.deletePresenter;
          String uid = AppApplication.userId;
          String ids = sb.toString();
          Intrinsics.checkNotNullExpressionValue(ids, "sb.toString()");
          // Sends uid, type "2", the joined ids and their count as a string.
          delPresenter.batchCancel(uid, "2", ids, String.valueOf(count));
          return;
        }
      }

      this.updateItems(true, false);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public void showUrl(String msg) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    // Set before reloading so that showCollectedXh marks the reloaded items visible.
    this.editMode = true;
    this.loadCollections();
    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMyCollectionUpdateMsg(1, true));
  }

  @Override
  public void showToast(String msg) {
    // The message is not shown. A failure with no rows uses the same VIEW_STATE_EMPTY as an empty
    // list.
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (this.collections.isEmpty()) ((MultiStateView) this.findCachedView(R.id.msv_my_collection_small)).setViewState(MultiStateView.VIEW_STATE_EMPTY);
  }

  @Override
  public void onLazyResume() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public void initListener() {
  }

  @Override
  public void loadData() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered after super.onCreate and unregistered in onDestroy, so events can arrive while no
    // view exists. The handlers then reach findCachedView, which returns null in that case.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
  }
}
