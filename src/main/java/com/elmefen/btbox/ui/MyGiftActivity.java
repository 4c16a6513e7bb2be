/*
 * Lists the user's gift packages page by page from NetWork.getMygiftUrl and lets a row's button
 * copy its gift code to the clipboard. A scroll listener asks for the next page when scrolling
 * stops with the last row visible. getData's callback appends rows to datas, the list the adapter
 * was built with, and clears hasData on the last page. The row button reads the code from the
 * row's text, confirms through a CmsDialog, and pasteGift writes the code to the clipboard.
 */
package com.elmefen.btbox.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.MyGiftAdapter;
import com.elmefen.btbox.domain.MyGift;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.view.CmsDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class MyGiftActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ImageView tv_back;
    private TextView tv_title;
    /**
     * Set in onCreate before initView, because the layout manager, adapter, dialog and toasts
     * built there all take it.
     */
    private Context context;
    private MyGiftAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout notdata;
    /**
     * Last page asked for; the scroll listener advances it before checking hasData, and onError
     * can step it back.
     */
    private int pagecode = 1;
    /**
     * Refreshed on every scroll so the idle check can tell whether the last row is on screen.
     */
    private int lastVisibleItem = 0;
    private List<MyGift.CBean.ListsBean> datas;
    /**
     * Cleared when a reply's current page equals its total page count; nothing sets it again, so
     * no further pages are requested.
     */
    private boolean hasData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        context = this;
        datas = new ArrayList<>();
        initView();

        ImmersionBar.with(this).statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true).init();

    }

    private void initView() {
        notdata = (LinearLayout) findViewById(R.id.notdata);
        tv_title = (TextView) findViewById(R.id.navigation_title);
        tv_title.setText("我的礼包");
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.mygift_rv);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last row visible: with 10 rows loaded,
                // lastVisibleItem 9 gives 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // Advanced even when hasData is false, so later stops keep raising it without
                    // sending a request.
                    pagecode++;
                    if (hasData) {
                        getData(pagecode);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new MyGiftAdapter(datas, context);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickItemLitener(new MyGiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }


            @Override
            public void onButtonClick(int position, View view) {
                // Drops the first four characters of the row's text: "ABCD1234" gives "1234", and
                // text of exactly four characters gives an empty code, which takes the toast
                // branch.
                TextView tv_size = (TextView) view.findViewById(R.id.game_tv_size);
                final String code = tv_size.getText().toString().substring(4);

                if (!code.equals("")) {
                    final CmsDialog loginDialog = new CmsDialog(context, code, 1);
                    loginDialog.setCanceledOnTouchOutside(false);
                    loginDialog.show();

                    loginDialog.setClicklistener(new CmsDialog.ClickListenerInterface() {
                        @Override
                        public void doCancel() {
                            loginDialog.dismiss();
                        }

                        @Override
                        public void doBind(String edtString) {
                            // doBind's text argument is ignored; the code read from the row is
                            // what gets copied.
                            pasteGift(code);
                            loginDialog.dismiss();
                        }
                    });

                } else {
                    Toast.makeText(context, "礼包码不存在", Toast.LENGTH_SHORT).show();
                }

            }


        });
        // Initial load of page 1, matching pagecode's starting value.
        getData(1);

    }

    private void getData(int pagecode) {
        NetWork.getInstance().getMygiftUrl(MyApplication.id, pagecode, new OkHttpClientManager.ResultCallback<MyGift>() {

            @Override
            public void onError(Request request, Exception e) {
                // Step back so the next idle stop at the bottom requests this page again.
                if (MyGiftActivity.this.pagecode == pagecode) {
                    // Only steps back if no later page was requested in the meantime.
                    MyGiftActivity.this.pagecode = pagecode - 1;
                }
            }

            @Override
            public void onResponse(MyGift response) {
                // A null reply leaves pagecode advanced, so the next stop at the end asks for the
                // page after it.
                if (response == null) {
                    return;
                }
                // When getA() is anything other than "1", getB()'s text is toasted and no rows are
                // added.
                if (!response.getA().equals("1")) {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                } else {
                    // Checked before the empty test, so a last page clears hasData even with no
                    // rows: now_page 3 of total_page 3 stops paging.
                    if (response.getC().getNow_page() == response.getC().getTotal_page()) {
                        hasData = false;
                        adapter.flag = true;
                    }
                    // An empty lists array hides the list and shows notdata, also on a later page
                    // after rows were shown.
                    if (response.getC().getLists().size() <= 0) {
                        notdata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    for (int i = 0; i < response.getC().getLists().size(); i++) {
                        datas.add(response.getC().getLists().get(i));
                    }

                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    public void pasteGift(String giftCode) {
        // Levels above 11 use the ClipData clipboard; level 11 and below use the older text
        // clipboard, and both show the same toast.
        if (Build.VERSION.SDK_INT > 11) {
            ClipboardManager cm = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", giftCode);
            // 把数据集设置（复制）到剪贴板
            cm.setPrimaryClip(clip);
            Toast.makeText(context, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        } else {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            clip.setText(giftCode);
            Toast.makeText(context, "复制成功，请尽快使用", Toast.LENGTH_LONG).show();
        }
    }
}
