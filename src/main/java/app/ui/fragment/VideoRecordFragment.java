/*
 * Shows a paged list of video records for the current user, plus an image that is reloaded
 * whenever an EventVideoRecordUrlMsg is posted on the default EventBus. requestVideos fetches
 * pages using the user id and pageNumber. It is called from loadData, pull-to-refresh, load-more
 * and each time the fragment becomes visible to the user. showVideoRecord replaces the list on
 * page 1 and appends later pages, and showToast handles failures. The bus registration lasts from
 * onCreate to onDestroy, while cached views are dropped along with the view.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoRecordAdapter;
import app.base.BaseFragment;
import app.http.HttpConfig;
import app.http.request.HttpRequest;
import app.image.ImageLoader;
import app.presenter.VideoRecordCallback;
import app.presenter.VideoRecordPresenter;
import app.generated.outline.support.OutlineSupport;
import app.view.VideoRecordView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.EventVideoRecordUrlMsg;
import com.elmefen.btbox.bean.VideoRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRecordFragment extends BaseFragment implements VideoRecordView {

    public VideoRecordPresenter presenter = new VideoRecordPresenter(this);

    public ArrayList<VideoRecordBean.ListDTO> videoRecords = new ArrayList<>();

    public HashMap viewCache;
    /**
     * 1-based page of the latest request, shared by the request and result handlers.
     */
    public int pageNumber = 1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering needs at least one @Subscribe method, here onVideoRecordUrlEvent. The
        // matching unregister in onDestroy stops the bus from holding this fragment after it is
        // destroyed, and EventBus throws if the same instance is registered twice, so the two
        // calls must stay paired.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads from page 1, so the list is refreshed on
        // every visit.
        if (isVisibleToUser) {
            pageNumber = 1;
            requestVideos();

            // This can be called before the view exists, when the lookup returns null, and the
            // scroll is skipped in that case. Otherwise the scroll to the top is posted, so it
            // runs later on the UI thread instead of during this call.
            if ((RecyclerView) _$_findCachedViewById(R.id.rv_video_record) != null) {
                ((RecyclerView) _$_findCachedViewById(R.id.rv_video_record)).post(new Runnable() {
                    @Override
                    public final void run() {
                        ((RecyclerView) VideoRecordFragment.this._$_findCachedViewById(R.id.rv_video_record)).scrollToPosition(0);
                    }
                });
            }

        }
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
    public void onLazyResume() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_record;
    }

    @Override
    public void loadData() {
        // Uses pageNumber as it stands, which is 1 until a load-more or a refresh changes it.
        requestVideos();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_video_record);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_video_record");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        RecyclerView recyclerViewForAdapter = (RecyclerView) _$_findCachedViewById(R.id.rv_video_record);
        Intrinsics.checkNotNullExpressionValue(recyclerViewForAdapter, "rv_video_record");
        recyclerViewForAdapter.setAdapter(new VideoRecordAdapter(this.videoRecords));
    }

    @Override
    public void initListener() {

        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                VideoRecordFragment videoRecordFragment = VideoRecordFragment.this;
                // Refresh resets to page 1, so showVideoRecord clears the list first.
                videoRecordFragment.pageNumber = 1;
                videoRecordFragment.requestVideos();
            }
        });

        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                VideoRecordFragment videoRecordFragment = VideoRecordFragment.this;
                // Advances the page before requesting; showToast undoes the step on failure.
                videoRecordFragment.pageNumber++;
                videoRecordFragment.requestVideos();
            }
        });
    }


    public final void requestVideos() {
        VideoRecordPresenter presenter = this.presenter;
        // Throws NullPointerException if the companion is null. The uid read next must be
        // non-null, or checkNotNullParameter throws.
        Objects.requireNonNull(AppApplication.Companion);
        String uid = AppApplication.uid;
        int pageCode = this.pageNumber;
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(uid, "uid");
        Context context = HttpConfig.appContext;
        // The request carries only uid and pagecode, for example the uid plus pagecode=1 for the
        // first page.
        HttpRequest request = OutlineSupport.requestWithParam("/cdcloud/video/appreciation_list", "uid", uid);
        request.addParam("pagecode", String.valueOf(pageCode));
        request.execute(new VideoRecordCallback(presenter));
    }


    /**
     * The message is not displayed. The refresh layout is updated, and a failed later page is
     * stepped back so the next load-more asks for it again.
     */
    @Override
    public void showToast(String message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        // Page 1 is never decremented, so pageNumber stays at least 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh();
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(false);
    }

    @Override
    public void showVideoRecord(VideoRecordBean videoRecordBean) {
        Intrinsics.checkNotNullParameter(videoRecordBean, "videoRecordBean");

        // Page 1 clears the list and ends the refresh, and setNoMoreData(false) reopens load-more
        // if an earlier load reached the last page. There is no empty-state view here, so an empty
        // first page just shows an empty list.
        if (pageNumber == 1) {
            videoRecords.clear();
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setNoMoreData(false);
        }


        // For example, page 1 of 1 marks no more data at once, while page 1 of 4 keeps load-more
        // open.
        if (pageNumber < videoRecordBean.getTotal_page()) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(true);

        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();

        }

        // Appended after any page-1 clear, so later pages extend the list.
        videoRecords.addAll(videoRecordBean.getList());

        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_video_record);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_video_record");
        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }


    }

    /**
     * The annotation sets no threadMode, so EventBus runs this method on the thread that posts the
     * event. The load is skipped when the fragment is not attached to an activity. The image view
     * is found through the cache, and R.mipmap.default_img is passed as the last argument.
     */
    @org.greenrobot.eventbus.Subscribe
    public final void onVideoRecordUrlEvent(EventVideoRecordUrlMsg videoRecordUrlMsg) {
        Intrinsics.checkNotNullParameter(videoRecordUrlMsg, "videoRecordUrlMsg");

        if (getActivity() != null) {

            ImageLoader.loadImage(getActivity(), videoRecordUrlMsg.getUrl(), (ImageView) _$_findCachedViewById(R.id.iv_video_record), R.mipmap.default_img);
        }
    }

    /**
     * Cached id-to-view lookup, emptied in onDestroyView and onLazyResume. It returns null while
     * there is no root view.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
