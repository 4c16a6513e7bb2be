/*
 * Shows a video item's comments in a dialog and lets the user post a new one. onCreate inflates
 * dialog_video, binds a comments adapter to the shared mCommentsDatas list and fetches page 1. The
 * adapter's load-more callback advances pagecode and fetches the next page, and each fetched page
 * is appended to that list. Sending posts the trimmed text for dataBean's id, shows the returned
 * message, reports success through ClickListenerInterface and dismisses. setClicklistener must be
 * called before the close icon is tapped or a send succeeds, because both paths call the listener
 * directly.
 */
package com.elmefen.btbox.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.GameDetailsCommentsAdapter;
import com.elmefen.btbox.domain.CommentsResult;
import com.elmefen.btbox.domain.VideoResult;
import com.elmefen.btbox.domain.WriteCommentResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.ui.CommentDetailActivity;
import com.elmefen.btbox.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoDialog extends AlertDialog implements View.OnClickListener {
    private Context context;
    private VideoResult.DataBean dataBean;
    private RecyclerView fragment_comments;
    private LinearLayout deal_noresuorce;
    private TextView pingluntiaoshu;
    private EditText writecomments_content;
    private Button btn_sned;
    private ImageView iv_chahao;
    private TextView tv_cancel;
    private ImageView socialize_imageview_qq;
    private ImageView socialize_imageview_qqzone;
    private ImageView socialize_imageview_wechat;
    private ImageView socialize_imageview_wechatzone;
    private ClickListenerInterface clickListenerInterface;

    public VideoDialog(Context context, int themeResId, VideoResult.DataBean dataBean) {
        super(context, themeResId);
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    public void dismiss() {
        // The comment EditText is a TextView, so when it has focus the soft keyboard is hidden
        // first and does not stay on screen after the dialog closes.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    private List<CommentsResult.CBean.ListsBean> mCommentsDatas;
    private GameDetailsCommentsAdapter adapter;
    /**
     * Holds the last page requested. It starts at 1, and a failed fetch rolls it back by one so
     * the next load-more retries the same page.
     */
    private int pagecode = 1;
    /**
     * A fetch counts as successful only when the result's getA() equals this value.
     */
    public String SUCCED = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommentsDatas = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video, null);
        deal_noresuorce = view.findViewById(R.id.deal_noresuorce);
        fragment_comments = view.findViewById(R.id.fragment_comments);
        pingluntiaoshu = view.findViewById(R.id.pingluntiaoshu);
        writecomments_content = view.findViewById(R.id.writecomments_content);
        btn_sned = view.findViewById(R.id.btn_sned);
        btn_sned.setOnClickListener(this);
        iv_chahao = view.findViewById(R.id.iv_chahao);
        iv_chahao.setOnClickListener(this);
        setContentView(view);
        // The adapter holds mCommentsDatas itself, so new pages appear by appending to that list
        // and calling notifyDataSetChanged.
        adapter = new GameDetailsCommentsAdapter(R.layout.rv_comments_item, mCommentsDatas, dataBean.getId());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment_comments.setHasFixedSize(true);
        fragment_comments.setItemAnimator(null);
        fragment_comments.setLayoutManager(linearLayoutManager);
        fragment_comments.setAdapter(adapter);
        getCommentsData(pagecode);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked comment is posted as a sticky event, so CommentDetailActivity still
                // receives it after it starts and registers. The item id goes along as the gid
                // extra.
                EventBus.getDefault().postSticky(mCommentsDatas.get(position));
                Intent intent = new Intent(context, CommentDetailActivity.class);
                intent.putExtra("gid", dataBean.getId());
                context.startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is advanced before the fetch, and onPostExecute undoes this on
                // failure. For example, with page 2 shown, scrolling to the end sets pagecode to
                // 3; if that fetch fails it returns to 2, and the next load-more asks for page 3
                // again.
                pagecode++;
                getCommentsData(pagecode);
            }
        }, fragment_comments);
    }

    private void getCommentsData(int pagecode) {
        // The network call runs in doInBackground, and views are changed only in onPostExecute on
        // the main thread. The task reads the pagecode parameter, which shadows the field, so the
        // rollback has to write the field through VideoDialog.this.
        new AsyncTask<Void, Void, CommentsResult>() {
            @Override
            protected CommentsResult doInBackground(Void... voids) {
                CommentsResult commentsData = GetDataImpl
                        .getInstance(context)
                        .getCommentUrl(dataBean.getId(), pagecode);
                return commentsData;
            }

            @Override
            protected void onPostExecute(CommentsResult commentsData) {
                super.onPostExecute(commentsData);
                if (commentsData != null) {
                    if (commentsData.getA() != null) {
                        if (commentsData.getA().equals(SUCCED)) {
                            // The empty-state view is decided only on the first page; later pages
                            // just append.
                            if (pagecode == 1) {
                                if (commentsData.getC().getLists().size() == 0) {
                                    deal_noresuorce.setVisibility(View.VISIBLE);
                                } else {
                                    deal_noresuorce.setVisibility(View.GONE);
                                }
                            }
                            mCommentsDatas.addAll(commentsData.getC().getLists());
                            pingluntiaoshu.setText(mCommentsDatas.size() + "条评论");
                            adapter.notifyDataSetChanged();
                            // Paging stops once the current page reaches the total. For example,
                            // now_page 3 with total_page 3 calls loadMoreEnd and no more loads are
                            // triggered, while anything lower calls loadMoreComplete so the next
                            // scroll requests another page.
                            if (commentsData.getC().getNow_page() >= commentsData.getC().getTotal_page()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }

                        } else {
                            // A non-success code is handled the same way as a null result: the
                            // counter returns to the last loaded page and the adapter shows its
                            // failed state.
                            VideoDialog.this.pagecode = pagecode - 1;
                            adapter.loadMoreFail();
                        }
                    }
                } else {
                    VideoDialog.this.pagecode = pagecode - 1;
                    adapter.loadMoreFail();
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sned:
                // This check rejects only an empty field. Text made of spaces passes here and is
                // caught by the trim in sendComments.
                if (!TextUtils.isEmpty(writecomments_content.getText().toString())) {
                    sendComments();
                }
                break;
            case R.id.iv_chahao:
                clickListenerInterface.doCancel();
                break;
        }
    }

    private void sendComments() {
        final String comments = writecomments_content.getText().toString().trim();
        // For example, input of three spaces trims to an empty string, so only the toast is shown
        // and nothing is sent.
        if ("".equals(comments)) {
            Util.toast(context, "好玩文章内容不能为空");
        } else {
            new AsyncTask<Void, Void, WriteCommentResult>() {
                @Override
                protected WriteCommentResult doInBackground(Void... voids) {
                    WriteCommentResult recyclingdata = GetDataImpl.getInstance(context).sendCommentUrl(dataBean.getId(), "0", comments);
                    return recyclingdata;
                }

                @Override
                protected void onPostExecute(WriteCommentResult writeCommentResult) {
                    super.onPostExecute(writeCommentResult);
                    // The request may fail and return no result
                    if (writeCommentResult == null) {
                        return;
                    }
                    // Any non-null result is handled as a success: the message from getB() is
                    // shown, the listener is told, and the dialog closes.
                    Util.toast(context, writeCommentResult.getB());
                    clickListenerInterface.doSuccess(true);

                    dismiss();
                }
            }.execute();

        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Lets the host react to the dialog: doCancel runs when the close icon is tapped, and
     * doSuccess(true) runs after a comment is posted.
     */
    public interface ClickListenerInterface {
        void doCancel();

        void doSuccess(boolean b);
    }

}
