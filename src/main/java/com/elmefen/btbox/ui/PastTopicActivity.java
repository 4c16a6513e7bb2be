/*
 * Shows past topics from one NetWork.getPastTopic request and returns the tapped one to the screen
 * that opened it. onCreate builds the list over data and sends the request, and the callback
 * appends every post to data. A tap puts that topic's id in a result Intent under "topicId", sets
 * result code 777 and closes the screen.
 */
package com.elmefen.btbox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.TopicAdapter;
import com.elmefen.btbox.domain.PastTopicResult;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PastTopicActivity extends BaseActivity {

    private TextView navigationTitle;
    private ImageView tvBack;
    private RecyclerView rv_past_topic;
    private TopicAdapter adapter;
    /**
     * Shared with the adapter, so the reply is added in place and announced with
     * notifyDataSetChanged rather than by swapping in a new list.
     */
    private List<PastTopicResult.PostsBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_topic);
        context = this;
        tvBack = (ImageView) findViewById(R.id.tv_back);
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true).init();
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        navigationTitle.setText("往期话题");

        rv_past_topic = (RecyclerView) findViewById(R.id.rv_past_topic);
        rv_past_topic.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new TopicAdapter(R.layout.item_topic, data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_past_topic.setLayoutManager(manager);
        rv_past_topic.setAdapter(adapter);
        getData();


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes data directly because the adapter was built over that same
                // list.
                intent.putExtra("topicId",data.get(position).getId());
                // Result code 777, not RESULT_OK, so a caller has to check for 777 before it reads
                // topicId.
                setResult(777, intent);
                finish();

            }
        });


    }

    private void getData() {
        NetWork.getInstance().getPastTopic(new OkHttpClientManager.ResultCallback<PastTopicResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only a failed request shows this toast; the list stays empty.
                Toast.makeText(getApplicationContext(), "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(PastTopicResult response) {
                // A null reply or null posts leaves the list unchanged and shows no message.
                if (response==null||response.getPosts() == null) {
                    return;
                }
                // onCreate calls getData once, so data is empty before this append.
                data.addAll(response.getPosts());

                adapter.notifyDataSetChanged();
            }
        });
    }
}
