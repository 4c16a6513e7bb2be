/*
 * Plays a vertical feed of videos that is loaded from the network one page at a time. onCreateView
 * builds the pager and its swipe listener in initview. It then starts the first request and
 * attaches the adapter in initdata. getData appends each returned page to the shared datas list
 * that the adapter displays. toposition holds the latest requested page: forward swipes raise it,
 * and failures or a page past total_page lower it. Visibility changes resume or pause the players
 * of both video libraries.
 */
package com.elmefen.btbox.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dueeeke.videoplayer.player.VideoView;
import com.elmefen.btbox.CustomJzvd.MyJzvdStd;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.MyFragmentAdapter;
import com.elmefen.btbox.adapter.VideoAdapter;
import com.elmefen.btbox.adapter.VideoMainAdapter;
import com.elmefen.btbox.db.SPUtils;
import com.elmefen.btbox.domain.VideoResult;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.MyApplication;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

public class DKVideoMainFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private VideoView mVideoView;
    private List<Fragment> fragments;
    private MyFragmentAdapter adapter;
    private Runnable runnable;
    /**
     * Backing list handed to VideoAdapter; each page is appended to it and nothing in this class
     * clears it.
     */
    private List<VideoResult.DataBean> datas;
    private VideoAdapter videoAdapter;
    private List<VideoResult.DataBean> data;



    /**
     * Number of the most recently requested page, shared by the swipe listener and both request
     * callbacks.
     */
    private int toposition;
    private int toposition1;
    private final Handler handler = new Handler();

    private VideoMainAdapter mListAdapter;


    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.videofragment, container, false);
        initview();
        initdata();
        return view;
    }

    private void initview() {
        context = getActivity();
        // Pages are 1-based, so the first request made by initdata asks for page 1.
        toposition = 1;
        datas = new ArrayList<>();
        mVideoView = new VideoView(context);
        recyclerView = view.findViewById(R.id.recycle);
        PagerLayoutManager pagerLayoutManager = new PagerLayoutManager(context, PagerLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(pagerLayoutManager);
        pagerLayoutManager.setOnViewPagerListener(new OnPagerListener() {

            @Override
            public void onInitComplete() {
                System.out.println("OnPagerListener---onInitComplete--初始化完成");
                // Once the pager has laid out its first item, playback is resumed through
                // MyJzvdStd.
                MyJzvdStd.goOnPlayOnResume();
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                VideoAdapter.VideoViewHolder viewHolderForAdapterPosition = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                System.out.println("OnPagerListener---onPageRelease--" + position + "-----" + isNext + "----");
            }

            // 向下翻页时加载下一页数据
            @Override
            public void onPageSelected(int position, boolean isNext) {
                // Every forward swipe requests one more page, not only swipes near the end, so
                // toposition grows with each downward swipe. A failed request steps the counter
                // back, so the next forward swipe requests that page again.
                if (isNext) {
                    toposition = toposition + 1;
                    getData(toposition);
                    System.out.println("OnPagerListener---onPageSelected--" + position + "-----" + isNext + "---------" + toposition);
                }

            }
        });

    }

    private void initdata() {
        // The first page is requested before the adapter exists; because the adapter is built on
        // this same datas list, appended results are shown once it is attached.
        getData(toposition);
        fragments = new ArrayList<>();
        videoAdapter = new VideoAdapter(context, datas);
        recyclerView.setAdapter(videoAdapter);
    }

    private void getData(final int page) {
        // The stored preference under the key "old" (empty string when absent) is sent with every
        // page request along with the user id.
        String s = (String) SPUtils.get(context, "old", "");

        Log.e("getData: request", "" + s);

        NetWork.getInstance().requestVideoList(MyApplication.id, s, page, new OkHttpClientManager.ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Step the counter back so the next forward swipe requests this page again.
                if (page == toposition) {
                    toposition = page - 1;
                }
            }

            @Override
            public void onResponse(VideoResult response) {
                if (response != null) {

                    // This compares against the page argument, not toposition. Past the last page,
                    // the counter is clamped and the list jumps back to its first item, and
                    // nothing is appended. Example: with total_page 5 and page 6, the
                    // counter becomes 5 and the list shows item 0.
                    if (response.getTotal_page() < page) {
                        toposition = response.getTotal_page();
                        recyclerView.scrollToPosition(0);
                    } else {
                        data = response.getData();
                        // Inserting at datas.size() appends the new page after the items already
                        // shown. For example, 10 items plus a page of 10 gives 20, and
                        // notifyDataSetChanged redraws the whole list.
                        datas.addAll(datas.size(), data);
                        int size = data.size();
                        Log.e("onResponse: ", datas.size() + "/*");
                        videoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {

            MyJzvdStd.goOnPlayOnResume();

            // The null check covers the case where no player is registered with VideoPlayerManager
            // yet.
            if (VideoPlayerManager.instance().getCurrentVideoPlayer() != null)
            VideoPlayerManager.instance().getCurrentVideoPlayer().restart();

        } else {
            MyJzvdStd.goOnPlayOnPause();

            if (VideoPlayerManager.instance().getCurrentVideoPlayer() != null)
            VideoPlayerManager.instance().getCurrentVideoPlayer().pause();
        }
    }
}
