/*
 * Shows one question and its answers. The question arrives as a sticky
 * CommentsResult.CBean.ListsBean event, and its id together with the game id from the intent
 * selects which answers are fetched page by page into a RecyclerView. Each reply also says whether
 * the user has played the game, and that flag, together with the login state, gates the bottom
 * answer bar. EventBus registration must come before initRV, because the first page request reads
 * the question held in mData.
 */
package com.elmefen.btbox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.SecondCommentAdapter;
import com.elmefen.btbox.domain.CommentsResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.view.AskDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerDetailActivity extends BaseActivity implements View.OnClickListener{
    private RecyclerView rv_answer;
    private SecondCommentAdapter adapter;
    /**
     * Answers appended page by page; shared with the adapter.
     */
    private List<CommentsResult.CBean.ListsBean> datas = new ArrayList<>();
    /**
     * Status string that marks a successful reply.
     */
    private String SUCCED = "1";
    private ImageView user_icon;
    private TextView username;
    private TextView ask_question;
    private TextView ask_time;
    private TextView answer_numbers;
    private String gid;
    private boolean isEnd = false;
    private ImageView vip_logo;
    private LinearLayout ll_bottom;/*底部*/
    private LinearLayout nobody;
    private TextView detail_page_do_comment;
    /**
     * Becomes true once any reply reports isgame 1; no path here sets it back to false.
     */
    private boolean isPlayed = false;/*是否玩过*/
    private CommentsResult.CBean.ListsBean mData;
    /**
     * Next page to request; callers post-increment it, and failures rewind it to the page that
     * failed.
     */
    private int page = 1;
    /**
     * Static copy of the current question id, overwritten each time a question event arrives.
     */
    public static String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_detail);
        context = this;
        gid = getIntent().getStringExtra("gid");
        /*黑白字体*/
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .init();
        initTitle(R.id.navigation_title,R.id.tv_back,"问答详情");
        initRV();
    }

    private void initView() {
        user_icon = (ImageView) findViewById(R.id.user_icon);
        username = (TextView) findViewById(R.id.username);
        vip_logo = (ImageView) findViewById(R.id.vip_logo);
        ask_question = (TextView) findViewById(R.id.ask_question);
        ask_time = (TextView) findViewById(R.id.ask_time);
        answer_numbers = (TextView) findViewById(R.id.answer_number);

        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_bottom.setOnClickListener(this);

        nobody = (LinearLayout) findViewById(R.id.nobody);
        detail_page_do_comment = (TextView) findViewById(R.id.detail_page_do_comment);

        setData();
    }

    private void initRV() {
        rv_answer = (RecyclerView) findViewById(R.id.rv_answer);
        // Page 1 is requested before the adapter is created, leaving page at 2.
        getData(page++);
        adapter = new SecondCommentAdapter(datas,gid);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_answer.setLayoutManager(layoutManager);
        rv_answer.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(page++);
            }
        },rv_answer);
        // The adapter shows this layout while datas has no items.
        adapter.setEmptyView(R.layout.empty_view);
    }

    /**
     * Fills the header from mData, so it can only run after a question event has arrived.
     * answer_number is a format string filled with the reply count.
     */
    private void setData() {
        answer_numbers.setText(Html.fromHtml(getResources().getString(R.string.answer_number,mData.getNumber_reply()+"")));
        username.setText(mData.getFull_name());
        ask_question.setText(mData.getContent());
        ask_time.setText(mData.getCreatetime());
        Glide.with((Context) context).load(mData.getAvatar()).
                into(user_icon);
    }


    private void getData(final int pagecode) {
        new AsyncTask<Void, Void, CommentsResult>() {

            @Override
            protected CommentsResult doInBackground(Void... voids) {

                // Runs off the main thread and asks for this page of answers to the question
                // identified by mData within game gid.
                return  GetDataImpl.getInstance(context).getAnswerList(pagecode,gid,mData.getId());
            }

            @Override
            protected void onPostExecute(CommentsResult commentsResult) {
                super.onPostExecute(commentsResult);
                // A null reply shows the placeholder, rewinds page to the failed value so
                // load-more retries it, and marks load-more failed.
                if(commentsResult==null) {
                    nobody.setVisibility(View.VISIBLE);
                    page = pagecode;
                    adapter.loadMoreFail();
                    return;
                }
                if( commentsResult.getA().equals(SUCCED)){
                    if(commentsResult.getC().getLists()!=null){
                        int size = commentsResult.getC().getLists().size();
                    }
                    // isgame 1 enables answering; otherwise the bottom bar text explains that the
                    // game has not been played.
                    if(commentsResult.getC().getIsgame()==1){
                        isPlayed = true;
                    }
                    if(!isPlayed) {
                        detail_page_do_comment.setText("这个游戏你还没玩过，暂时无法回答");
                    }

                    // A null list is skipped, so the adapter only refreshes and paging still
                    // advances.
                    if(commentsResult.getC().getLists()!=null){
                        datas.addAll(commentsResult.getC().getLists());
                    }
                    adapter.notifyDataSetChanged();
                    // Paging ends once now_page reaches total_page; for example, page 1 of 1 ends
                    // it at once.
                    if(commentsResult.getC().getNow_page()>=commentsResult.getC().getTotal_page()){
                        adapter.loadMoreEnd();
                    }else{
                        adapter.loadMoreComplete();
                    }

                }else{
                    // Any non-success status rewinds to the failed page so it can be retried.
                    page = pagecode;
                    adapter.loadMoreFail();
                }
            }
        }.execute();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom:
                // Answering needs both a login and a played game. Guests are sent to login, and
                // users who have not played get a toast.
                if(MyApplication.isLogined){
                    if(isPlayed){
                        // The dialog is shown first; its window is then pinned to the bottom at
                        // full width, animated, and allowed to use the soft keyboard.
                        AskDialog dialog = new AskDialog(context,R.style.style_dialog,"2");
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.BOTTOM);
                        window.setWindowAnimations(R.style.BottomDialog_Animation);
                        window.getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height =  WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(layoutParams);
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    }else{
                        Toast.makeText(context,"这个游戏你还没玩过，暂时无法回答",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(context,"登录之后才能回答",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context,LoginActivity.class));
                }
                break;
        }
    }


    /**EventBus*/
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void onEventComments(CommentsResult.CBean.ListsBean listsBean){
        // Stores the question and its id, then binds the header views, which also fills them from
        // mData.
        mData = listsBean;
        id = mData.getId();
        initView();
        setData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unregisters while registration is still in place.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
