/*
 * Shows the server list of one game. newInstance stores a game id and a type in the arguments, and
 * onCreate reads them before super.onCreate. type picks the layout in getLayoutId and is also
 * handed to the adapter. loadData posts uid, gid and the device id to the detail-server endpoint
 * and passes the reply to a callback built on the presenter that holds this fragment as its view.
 * showOpenServers toggles between an empty-state scroll view and the list, and copies the servers
 * into the list the adapter was given.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OpenServerAdapter;
import app.base.BaseFragment;
import app.http.HttpConfig;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import app.image.DeviceUtils;
import app.presenter.GameDetailOpenServerCallback;
import app.presenter.GameDetailOpenServerPresenter;
import app.view.OpenServerView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.GameDetailOpenServerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GameDetailOpenServerFragment extends BaseFragment implements OpenServerView {
    public HashMap _$_findViewCache;
    public GameDetailOpenServerPresenter presenter = new GameDetailOpenServerPresenter(this);
    public ArrayList<GameDetailOpenServerBean> servers = new ArrayList<>();
    /**
     * Game id sent as "gid", set from the arguments in onCreate.
     */
    public String gid = "";
    /**
     * 1 selects the alternative layout; any other value selects the regular one.
     */
    public int type;

    /**
     * This is the shown way to set the gid and type arguments that onCreate reads. onCreate throws when there
     * are none.
     */
    public static final GameDetailOpenServerFragment newInstance(String str, int i) {
        GameDetailOpenServerFragment gameDetailOpenServerFragment = new GameDetailOpenServerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", str);
        bundle.putInt("type", i);
        gameDetailOpenServerFragment.setArguments(bundle);
        return gameDetailOpenServerFragment;
    }

    /**
     * Caches views by id. It returns null when there is no view, and the cache is emptied in
     * onLazyResume and onDestroyView.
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
    public void onCreate(Bundle bundle) {
        Bundle args = getArguments();
        // A missing "gid" key gives "".
        this.gid = String.valueOf(args != null ? args.getString("gid", "") : null);
        Bundle typeArgs = getArguments();
        // Without arguments the fragment cannot start: this throws before type is read or
        // super.onCreate is reached.
        if (typeArgs == null) {
            throw new NullPointerException();
        }
        // type is read before super.onCreate and before getLayoutId can use it. A missing "type" falls
        // back to 0, which selects the regular layout.
        this.type = typeArgs.getInt("type", 0);
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        // Example: newInstance(id, 1) gives the good-game layout, while 0 or 2 give the regular
        // one. Both layouts need the ids looked up below, since those lookups are cast and used
        // without a null check.
        if (this.type == 1) {
            return R.layout.fragment_good_game_detail_open_server;
        }
        return R.layout.fragment_game_detail_open_server;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_game_detail_open_server);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView serverList = (RecyclerView) _$_findCachedViewById(R.id.rv_game_detail_open_server);
        // The adapter gets the same type value that chose the layout.
        serverList.setAdapter(new OpenServerAdapter(this.servers, this.type));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
        // The request carries the current uid, the game id, and the device id under the name
        // "imei".
        String uid = AppApplication.Companion.getUid();
        String str = this.gid;
        String deviceId = DeviceUtils.getDeviceId(getActivity());
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/game/detailserver");
        request.param("uid", uid);
        request.param("gid", str);
        request.param("imei", deviceId);
        request.execute(new GameDetailOpenServerCallback(this.presenter));
    }

    @Override
    public void showOpenServers(List<? extends GameDetailOpenServerBean> list) {
        // Drops a reply that comes after the view is destroyed.
        if (getView() == null) {
            return;
        }
        // On an empty reply the scroll view is shown and the list hidden; servers keeps whatever
        // it held before.
        if (list.isEmpty()) {
            NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.nsv_game_detail_open_server);
            nestedScrollView.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_game_detail_open_server);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        NestedScrollView emptyView = (NestedScrollView) _$_findCachedViewById(R.id.nsv_game_detail_open_server);
        emptyView.setVisibility(View.GONE);
        RecyclerView shownServerList = (RecyclerView) _$_findCachedViewById(R.id.rv_game_detail_open_server);
        shownServerList.setVisibility(View.VISIBLE);
        // Replaced in place because the adapter was built on this list.
        this.servers.clear();
        this.servers.addAll(list);
        RecyclerView serverList = (RecyclerView) _$_findCachedViewById(R.id.rv_game_detail_open_server);
        RecyclerView.Adapter adapter = serverList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String str) {
    }

    @Override
    public void onLazyResume() {
        // Forces fresh view lookups on the next call.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops views that belong to the destroyed hierarchy.
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
