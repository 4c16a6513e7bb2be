/*
 * A lazily loaded, paged vertical video feed: lazyLoad calls initview to set up the RecyclerView
 * with a PagerLayoutManager, then initdata to request page 1 and attach a VideoAdapter over the
 * datas list. Each later page is requested when the pager reaches the bottom, and getData appends
 * its results to datas. The toposition counter holds the last page requested; a failed request
 * steps it back, and a page past total_page clamps it. Changes in visibility pause or resume both
 * MyJzvdStd and the player held by VideoPlayerManager.
 */
package com.elmefen.btbox.fragment;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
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
import com.yc.pagerlib.pager.VerticalViewPager;
import com.yc.pagerlib.recycler.OnPagerListener;
import com.yc.pagerlib.recycler.PagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;

public class VideoMainFragment extends LazyLoadFragment {

    private FragmentActivity context;
    private VideoAdapter videoAdapter;
    private RecyclerView recyclerView;
    private List<Fragment> fragments;
    private MyFragmentAdapter adapter;
    private List<VideoResult.DataBean> datas;
    private View view;
    /**
     * toposition starts at 1 and is raised by one for each bottom reach; getData's callbacks may
     * lower it again.
     */
    private int toposition = 1;
    private int toposition1;
    private VideoMainAdapter mListAdapter;
    private List<VideoResult.DataBean> data;
    private VerticalViewPager vp;

    @Override
    protected int setContentView() {
        context = getActivity();
        return R.layout.videofragment;
    }

    @Override
    protected void lazyLoad() {
        initview();
        initdata();
    }

    private void initview() {
        context = getActivity();
        toposition =1;
        // VideoAdapter keeps this same list instance, which is why getData appends into datas
        // rather than replacing it.
        datas = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        PagerLayoutManager mLayoutManager = new PagerLayoutManager(context, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOnViewPagerListener(new OnPagerListener() {

            @Override
            public void onInitComplete() {
                System.out.println("OnPagerListener---onInitComplete--初始化完成");
                MyJzvdStd.goOnPlayOnPause();

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                System.out.println("OnPagerListener---onPageRelease--"+position+"-----"+isNext+"----");
                MyJzvdStd.goOnPlayOnResume();
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // 滑到底部时加载下一页
                if(isBottom){
                    // The counter is raised before the request, so the request asks for the next
                    // page, e.g. 1 becomes 2.
                    toposition = toposition+1;
                    getData(toposition);
                    System.out.println("OnPagerListener---onPageSelected--"+position+"-----"+isBottom+"---------"+toposition);
                }
            }

        });
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
            }
        });

    }

    private void initdata() {
        getData(toposition);
        fragments = new ArrayList<>();
        videoAdapter = new VideoAdapter(context, datas);
        recyclerView.setAdapter(videoAdapter);

    }



    private void getData(final int position) {
        // The "old" preference string, defaulting to "", is sent with each list request.
        String old = (String) SPUtils.get(context, "old", "");
        Log.e("getData: request", ""+old);
        NetWork.getInstance().requestVideoList(MyApplication.id,old,position, new OkHttpClientManager.ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Step the counter back so the next bottom reach requests this page again.
                if (position == toposition) {
                    // The check keeps a failure from undoing a newer request: if page 3 fails
                    // while toposition is still 3, it becomes 2.
                    toposition = position - 1;
                }
            }

            @Override
            public void onResponse(VideoResult gameinfoResult) {
                if (gameinfoResult != null) {
                    // If the requested page is past the last one, e.g. page 5 of 4, toposition is
                    // clamped to 4 and the list scrolls back to the top; the next bottom reach
                    // asks for 5 again.
                    if (gameinfoResult.getTotal_page()<position){
                        toposition = gameinfoResult.getTotal_page();
                        recyclerView.scrollToPosition(0);
                    }else{
                        data = gameinfoResult.getData();
                        // New items go at the end of the list, and notifyDataSetChanged redraws
                        // the whole list rather than only the added range.
                        datas.addAll(datas.size(),data);
                        int size = data.size();
                        Log.e("onResponse: ",datas.size()+"/*");
                        videoAdapter.notifyDataSetChanged();

                    }




                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint: ",this.getUserVisibleHint()+"--");
        // Both player kinds are handled because the static MyJzvdStd calls and
        // VideoPlayerManager's current player are paused and resumed independently.
        if (this.getUserVisibleHint()) {
            // 用户可见
            MyJzvdStd.goOnPlayOnResume();
            if(VideoPlayerManager.instance().getCurrentVideoPlayer()!=null){
                VideoPlayerManager.instance().getCurrentVideoPlayer().restart();
            }

        } else{
            MyJzvdStd.goOnPlayOnPause();
            if(VideoPlayerManager.instance().getCurrentVideoPlayer()!=null){
                VideoPlayerManager.instance().getCurrentVideoPlayer().pause();
            }
        }
    }

    private final Handler handler = new Handler();
    private Runnable runnable;


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .init();
    }
}
