/*
 * Shows the question-and-answer list for one game. The game id comes from the launching intent,
 * the header (picture, name, download count) from a sticky GameDetail event, and questions are
 * loaded page by page into a RecyclerView with load-more. Receiving that sticky event is what
 * builds the views and starts the first page request, so nothing is bound until a GameDetail has
 * been posted. Tapping a question posts it as a sticky event and opens AnswerDetailActivity, and
 * the ask button opens a bottom dialog for logged-in users.
 */
package com.elmefen.btbox.ui;

import android.content.Context;
import android.content.Intent;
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
import com.elmefen.btbox.adapter.AnswerAdapter;
import com.elmefen.btbox.domain.CommentsResult;
import com.elmefen.btbox.domain.GameDetail;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.view.AskDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerActivity extends BaseActivity implements View.OnClickListener{

    private ImageView tv_back;
    private RecyclerView rv_answer;
    private AnswerAdapter adapter;
    /**
     * Backing list shared with the adapter; each loaded page is appended here before the adapter
     * is told to refresh.
     */
    private List<CommentsResult.CBean.ListsBean> list = new ArrayList<>();
    /**
     * Next page to request. Callers pass the current value and post-increment it, and failed
     * requests write the failed page back so that page is retried.
     */
    private int pagecode = 1;
    private TextView ask_btn;
    private ImageView game_details_iv;
    private TextView answer_game_name;
    private TextView answer_number_player;
    private TextView answer_number;
    /**
     * Static, so each new instance overwrites the value read from its own intent.
     */
    public static  String gid = "";
    private  boolean isEnd  = false;
    private GameDetail mInfo;
    private LinearLayout nobody;/*游戏缺省*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        context = this;
        gid = getIntent().getStringExtra("gid");
        /*黑白字体*/
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .init();
        initTitle(R.id.navigation_title,R.id.tv_back,"游戏问答");
        // Registering delivers any sticky GameDetail at once, which runs getData(GameDetail) and
        // so initView; the views are only bound from that point.
        EventBus.getDefault().register(context);
    }

    private void initView() {
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        rv_answer = (RecyclerView) findViewById(R.id.rv_answer);
        nobody = (LinearLayout) findViewById(R.id.nobody);
        /*我要提问*/
        ask_btn = (TextView) findViewById(R.id.ask_btn);
        ask_btn.setOnClickListener(this);
        game_details_iv = (ImageView) findViewById(R.id.game_details_iv);
        answer_game_name = (TextView) findViewById(R.id.answer_game_name);
        answer_number_player = (TextView) findViewById(R.id.answer_number_player);
        answer_number = (TextView) findViewById(R.id.answer_number);
        initRV();
    }


    private  void  initRV(){
        // Starts page 1, leaving pagecode at 2, then wires the adapter, a vertical layout and the
        // click and load-more listeners.
        getData(pagecode++);
        adapter = new AnswerAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_answer.setLayoutManager(layoutManager);
        rv_answer.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped question reaches AnswerDetailActivity as a sticky event, received
                // when that screen registers; only the game id travels in the intent.
                EventBus.getDefault().postSticky(list.get(position));
                Intent intent = new Intent(AnswerActivity.this, AnswerDetailActivity.class);
                intent.putExtra("gid",gid);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more waits one second before requesting the next page.
                rv_answer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(pagecode++);
                    }
                },1000);

            }
        },rv_answer);

    }

    private void setData(GameDetail gameDetail) {
        // Image loading errors are caught and ignored so the name and player count are still
        // filled in.
        try{
            Glide.with((Context) context).load(gameDetail.getC().getPic1()).into(game_details_iv);
        }catch (Exception e){

        }
        answer_game_name.setText(gameDetail.getC().getGamename());
        // player_number is a format string given the download count as text; Html.fromHtml renders
        // any markup it holds.
        answer_number_player.setText(Html.fromHtml(getResources().getString(R.string.player_number,gameDetail.getC().getDownloadnum()+"")));
    }


    /**
     * The pagecode parameter is the page this call asked for and shadows the field, so writes to
     * the field go through AnswerActivity.this.
     */
    private void getData(final int pagecode) {
        NetWork.getInstance().requestAskList(gid, pagecode, new OkHttpClientManager.ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Rewinds the field to the failed page: after requesting page 3 the field is 4,
                // and this resets it to 3 so the next load-more asks for page 3 again. A failure
                // on page 1 also swaps the list for the empty placeholder.
                AnswerActivity.this.pagecode = pagecode;
                if (pagecode == 1) {
                    rv_answer.setVisibility(View.GONE);
                    nobody.setVisibility(View.VISIBLE);
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(CommentsResult response) {
                if (response != null ) {
                    if (response.getA() != null) {
                        // Status "1" is success. Any other non-null status rewinds the page and
                        // marks load-more failed, while a null status leaves this callback with no
                        // change.
                        if(response.getA().equals("1")){
                            /*游戏问答缺省图*/
                            if(pagecode==1 ){
                                if (response.getC().getLists().size() == 0) {
                                    rv_answer.setVisibility(View.GONE);
                                    nobody.setVisibility(View.VISIBLE);
                                } else {
                                    rv_answer.setVisibility(View.VISIBLE);
                                    nobody.setVisibility(View.GONE);
                                }
                            }
                            list.addAll(response.getC().getLists());
                            adapter.notifyDataSetChanged();
                            // Once the current page reaches the total page count, load-more is
                            // ended; otherwise it stays enabled. For example, now_page 2 of
                            // total_page 2 ends it.
                            if(response.getC().getNow_page()>=response.getC().getTotal_page()){
                                adapter.loadMoreEnd();
                            }else{
                                adapter.loadMoreComplete();
                            }
                        }else{
                            AnswerActivity.this.pagecode = pagecode;
                            adapter.loadMoreFail();
                        }
                    }
                }else{
                    AnswerActivity.this.pagecode = pagecode;
                    adapter.loadMoreFail();
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.ask_btn:
                if (MyApplication.isLogined ) {
                    // The dialog receives the game's download count parsed as an int. This relies
                    // on mInfo having been set by the sticky event and on the count being numeric.
                    AskDialog dialog = new AskDialog(context, R.style.style_dialog, Integer.parseInt(mInfo.getC().getDownloadnum()));
                    dialog.show();
                    Window window = dialog.getWindow();
                    // Window settings are applied after show(): the dialog is pinned to the
                    // bottom, stretched to full width with content height, and given the
                    // bottom-sheet animation.
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.BottomDialog_Animation);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(layoutParams);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's window interact with the
                    // soft keyboard.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                } else {
                    // Guests get a prompt and are sent to the login screen instead.
                    Toast.makeText(context,"登录之后才能提问",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context,LoginActivity.class));
                }

                break;
        }

    }


    /**
     * Runs on the posting thread, which for delivery during registration is the onCreate thread.
     * It binds the views and starts paging before the header is filled.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void getData(GameDetail info) {
        initView();
        mInfo = info;
        setData(mInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same object that was registered in onCreate.
        EventBus.getDefault().unregister(context);
    }
}
