/*
 * Shows two lists. The first holds download records kept by the OkGo DownloadManager, rebuilt from
 * its records on every onResume. The second holds the your_like games from the my_download
 * endpoint. onResume filters and sorts records into downloads, and showMyDownload refills
 * likeGames. initView binds each list object to its RecyclerView, so both are changed in place and
 * the adapter is then notified. Failures are ignored because showToast does nothing.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DownloadListAdapter;
import app.adapter.MyDownloadLikeAdapter;
import app.base.BaseFragment;
import app.presenter.MyDownloadCallBack;
import app.presenter.MyDownloadPresenter;
import app.view.MyDownloadView;

import com.elmefen.btbox.R;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.elmefen.btbox.bean.MyDownloadBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class MyDownloadFragment extends BaseFragment implements MyDownloadView {
    public MyDownloadPresenter presenter = new MyDownloadPresenter(this);
    /**
     * Download records shown in rv_my_download, oldest date first.
     */
    public ArrayList<Progress> downloads = new ArrayList<Progress>();
    /**
     * Games from the response's your_like list, shown in a four-column grid.
     */
    public ArrayList<MyDownloadBean.YourLikeDTO> likeGames = new ArrayList<MyDownloadBean.YourLikeDTO>();

    /**
     * Rebuilds downloads from manager.getAll(), keeping only entries whose extra1 is not null.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so records are not duplicated across repeated resumes.
        downloads.clear();
        DownloadManager manager = DownloadManager.getInstance();
        Iterable<Progress> all = manager.getAll();
        Iterator<Progress> iterator = all.iterator();
        while (iterator.hasNext()) {
            Progress download = iterator.next();
            if (download.extra1 != null) {
                downloads.add(download);
            }
        }
        // An empty list hides the view and skips the adapter.
        if (downloads.isEmpty()){
            RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_my_download);
            recyclerView.setVisibility(View.GONE);
        }else {
            RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_my_download);
            recyclerView.setVisibility(View.VISIBLE);
            // DownloadTimeComparator orders by date ascending, so records dated 5 and 2 end up as
            // 2, then 5.
            Collections.sort(downloads, new DownloadTimeComparator());
            RecyclerView downloadList = (RecyclerView) findViewCached(R.id.rv_my_download);
            RecyclerView.Adapter adapter = downloadList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMyDownload(MyDownloadBean myDownloadBean) {
        // Skips the update when the response arrives after the view is gone.
        if (getView() == null) {
            return;
        }
        likeGames.clear();
        // Replaces rather than appends, so each response shows exactly its own list.
        likeGames.addAll(myDownloadBean.getYour_like());
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_my_download_like);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        MyDownloadPresenter presenter = this.presenter;
        Context context = app.http.HttpConfig.context;
        // MyDownloadCallBack passes the response to the presenter built with this fragment.
        new app.http.request.ApiRequest("/cdcloud/game/my_download").execute(new MyDownloadCallBack(presenter));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_download;
    }

    @Override
    public void initView() {
        RecyclerView rvMyDownload = (RecyclerView) findViewCached(R.id.rv_my_download);
        rvMyDownload.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the same downloads list that onResume refills.
        rvMyDownload.setAdapter(new DownloadListAdapter(downloads));
        RecyclerView rvMyDownloadLike = (RecyclerView) findViewCached(R.id.rv_my_download_like);
        rvMyDownloadLike.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMyDownloadLike.setAdapter(new MyDownloadLikeAdapter(likeGames));

    }

    @Override
    public void initListener() {

    }
    public HashMap viewCache;
    /**
     * Caches views by id. If getView() is null, null is returned and nothing is stored.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null && getView() != null) {
            view = getView().findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Drops cached views so a recreated view hierarchy is looked up afresh.
            viewCache.clear();
        }
    }

    @Override
    public void showToast(String msg) {
    }
    @Override
    public void onLazyResume() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
