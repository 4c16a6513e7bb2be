/*
 * Shows the update_games and your_like lists from the my_download endpoint, as a linear list and a
 * four-column grid. loadData sends the request, and the presenter built with this fragment
 * receives the response. showMyDownload then replaces the contents of both lists in place and
 * notifies each adapter. Failures show nothing because showToast is empty. Views are cached by
 * findViewCached until the view is destroyed or lazily resumed.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MyDownloadLikeAdapter;
import app.adapter.MyDownloadUpdateAdapter;
import app.base.BaseFragment;
import app.presenter.MyDownloadCallBack;
import app.presenter.MyDownloadPresenter;
import app.view.MyDownloadView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyDownloadBean;

import java.util.ArrayList;
import java.util.HashMap;

/* 我的下载界面*/
public final class MyDownloadUpdateFragment extends BaseFragment implements MyDownloadView {
    public MyDownloadPresenter presenter = new MyDownloadPresenter(this);
    /**
     * Bound to the grid adapter in initView; refilled, never reassigned.
     */
    public ArrayList<MyDownloadBean.YourLikeDTO> likeGames = new ArrayList<MyDownloadBean.YourLikeDTO>();
    /**
     * Bound to the linear list adapter in initView; refilled, never reassigned.
     */
    public ArrayList<MyDownloadBean.UpdateGamesDTO> updateGames = new ArrayList<MyDownloadBean.UpdateGamesDTO>();

    @Override
    public void showMyDownload(MyDownloadBean myDownloadBean) {
        // A late response after onDestroyView would otherwise find no views.
        if (getView() == null) {
            return;
        }
        likeGames.clear();
        likeGames.addAll(myDownloadBean.getYour_like());
        RecyclerView rvMyDownloadUpdateLike = (RecyclerView)findViewCached(R.id.rv_my_download_update_like);
        // getAdapter() is null if initView has not run.
        RecyclerView.Adapter adapter = rvMyDownloadUpdateLike.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        updateGames.clear();
        // Both lists are replaced from the same response, so both reflect one request.
        updateGames.addAll(myDownloadBean.getUpdate_games());
        RecyclerView rvMyDownloadUpdate = (RecyclerView)findViewCached(R.id.rv_my_download_update);
        RecyclerView.Adapter listAdapter = rvMyDownloadUpdate.getAdapter();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadData() {
        MyDownloadPresenter presenter = this.presenter;
        Context context = app.http.HttpConfig.context;
        // MyDownloadFragment requests the same path but reads only your_like from the response.
        new app.http.request.ApiRequest("/cdcloud/game/my_download").execute(new MyDownloadCallBack(presenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_download_update;
    }

    @Override
    public void initView() {
        RecyclerView rvMyDownloadUpdate = (RecyclerView)findViewCached(R.id.rv_my_download_update);
        rvMyDownloadUpdate.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMyDownloadUpdate.setAdapter(new MyDownloadUpdateAdapter(updateGames));
        RecyclerView rvMyDownloadUpdateLike = (RecyclerView)findViewCached(R.id.rv_my_download_update_like);
        rvMyDownloadUpdateLike.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMyDownloadUpdateLike.setAdapter(new MyDownloadLikeAdapter(likeGames));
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
        View view = (View)viewCache.get(viewId);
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
            // Clears views of the destroyed hierarchy so they are looked up again.
            viewCache.clear();
        }
    }
    @Override
    public void showToast(String msg) {
    }
    @Override
    public void onLazyResume() {
        // Forces fresh view lookups after a lazy resume.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
