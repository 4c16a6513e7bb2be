/*
 * Shows one game activity post and lets the user collect it. The game id arrives as the "id"
 * extra, which onCreate copies into gameId before super.onCreate. initData sends it with the user
 * id to activitys_info, and the parsed reply reaches showFlGameDetail, which stores detailBean and
 * fills the header, post text and WebView. detailBean is the state the click handlers share:
 * ActionClickListener reads it to open the full game page, and the collect button flips its
 * collected flag and redraws the icon after a favorite call reports back.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.presenter.FavoritePresenter;
import app.presenter.MyFlGameDetailCallback;
import app.presenter.MyFlGameDetailPresenter;
import app.view.ToastView;
import app.view.MyFlGameDetailView;
import app.image.ImageLoader;
import app.generated.outline.support.OutlineSupport;
import app.http.HttpConfig;
import app.http.request.HttpRequest;

import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.MyFlGameDetailBean;

import java.util.HashMap;
import java.util.Objects;

public final class MyFlGameDetailActivity extends BaseActivity implements MyFlGameDetailView {
    /**
     * Null until showFlGameDetail runs, so every reader checks it before use.
     */
    public MyFlGameDetailBean detailBean;
    public HashMap _$_findViewCache;
    public String gameId = "";
    /**
     * Built during field initialisation with this activity as its view, and handed to each
     * MyFlGameDetailCallback in initData.
     */
    public MyFlGameDetailPresenter presenter = new MyFlGameDetailPresenter(this);

    /**
     * Passes the game id as the "id" extra that onCreate reads back into gameId.
     */
    public static final void start(Context context, String str) {
        Intent intent = new Intent(context, MyFlGameDetailActivity.class);
        intent.putExtra("id", str);
        context.startActivity(intent);
    }

    @Override
    public void showFlGameDetail(MyFlGameDetailBean myFlGameDetailBean) {
        // Stored before the views are filled so the game-link and collect handlers see the latest
        // reply. The game and post are dereferenced without null checks below, so the reply must
        // carry both.
        detailBean = myFlGameDetailBean;
        MyFlGameDetailBean.GameDTO game = myFlGameDetailBean.getGame();
        ImageLoader.loadTransformedImage(this, game.getPic1(), (ImageView) _$_findCachedViewById(R.id.iv_my_fl_game_detail_pic), 10, R.mipmap.default_img);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_my_fl_game_detail_name);
        MyFlGameDetailBean.GameDTO game2 = myFlGameDetailBean.getGame();
        textView.setText(game2.getGamename());
        TextView typeText = (TextView) _$_findCachedViewById(R.id.tv_my_fl_game_detail_type);
        // Builds the type line as gametype, a middle dot, theme, three spaces and size; e.g. RPG,
        // Fantasy and 1.2G give "RPG·Fantasy   1.2G".
        StringBuilder sb = new StringBuilder();
        MyFlGameDetailBean.GameDTO game3 = myFlGameDetailBean.getGame();
        sb.append(game3.getGametype());
        sb.append("·");
        MyFlGameDetailBean.GameDTO game4 = myFlGameDetailBean.getGame();
        sb.append(game4.getTheme());
        sb.append("   ");
        MyFlGameDetailBean.GameDTO game5 = myFlGameDetailBean.getGame();
        sb.append(game5.getGamesize());
        typeText.setText(sb.toString());
        TextView numText = (TextView) _$_findCachedViewById(R.id.tv_my_fl_game_detail_num);
        MyFlGameDetailBean.GameDTO game6 = myFlGameDetailBean.getGame();
        numText.setText(game6.getDownloadnum());
        TextView titleText = (TextView) _$_findCachedViewById(R.id.tv_my_fl_game_detail_title);
        MyFlGameDetailBean.PostDTO post = myFlGameDetailBean.getPost();
        titleText.setText(post.getPost_title());
        TextView timeText = (TextView) _$_findCachedViewById(R.id.tv_my_fl_game_detail_time);
        MyFlGameDetailBean.PostDTO post2 = myFlGameDetailBean.getPost();
        timeText.setText(post2.getPost_date());
        WebView webView = (WebView) _$_findCachedViewById(R.id.wv_my_fl_game_detail);
        webView.setFocusable(false);
        WebView detailWebView = (WebView) _$_findCachedViewById(R.id.wv_my_fl_game_detail);
        MyFlGameDetailBean.PostDTO post3 = myFlGameDetailBean.getPost();
        // Wraps the post body in a minimal page whose viewport tag fits the device width and whose
        // img rule caps images at 100% width, so wide pictures scale down instead of overflowing.
        // Relative links in the body resolve against the base URL.
        detailWebView.loadDataWithBaseURL("http://portal.example", "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + post3.getPost_content() + "</body></html>", "text/html; charset=UTF-8", null, null);
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_right);
        MyFlGameDetailBean.GameDTO game7 = myFlGameDetailBean.getGame();
        // The icon is selected only when collected is exactly "1"; a null game or any other value
        // leaves it unselected.
        imageView.setSelected(Objects.equals(game7 != null ? game7.getCollected() : null, "1"));
    }

    /**
     * Error messages from the detail request are dropped without any visible change.
     */
    @Override
    public void showToast(String str) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fl_game_detail;
    }

    @Override
    public void initData() {
        MyFlGameDetailPresenter myFlGameDetailPresenter = presenter;
        String userId = AppApplication.userId;
        String str = gameId;
        // Value not used here
        Context context = HttpConfig.context;
        // Sends gameId as id and the signed-in user id as uid, both read at call time.
        HttpRequest request = OutlineSupport.requestWithParams("/cdcloud/Information/activitys_info", "id", str, "uid", userId);
        MyFlGameDetailCallback myFlGameDetailCallback = new MyFlGameDetailCallback(myFlGameDetailPresenter);
        request.execute(myFlGameDetailCallback);
    }

    @Override
    public void initView() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_title);
        textView.setText("游戏活动");
        // iv_right becomes the collect button, and showFlGameDetail and showToast2 set its
        // selected state from the collected flag.
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_right);
        imageView.setVisibility(View.VISIBLE);
        ((ImageView) _$_findCachedViewById(R.id.iv_right)).setImageResource(R.drawable.icon_detail_collection_selector);
    }

    @Override
    public void initListener() {
        ((ImageButton) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(new ActionClickListener(0, this));
        ((ImageView) _$_findCachedViewById(R.id.iv_right)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MyFlGameDetailActivity myFlGameDetailActivity = MyFlGameDetailActivity.this;
                if (TextUtils.isEmpty(AppApplication.userId)) {
                    // Collecting needs a signed-in user
                    myFlGameDetailActivity.startActivityForResult(new Intent(myFlGameDetailActivity, LoginActivity.class), 10010);
                } else {
                    // Results come back through this ToastView: showToast2 also flips the local
                    // flag and redraws the icon, while showToast only shows the message.
                    FavoritePresenter favoritePresenter = new FavoritePresenter(new ToastView() {
                        @Override
                        public void showToast2(String msg) {
                            MyFlGameDetailBean bean = MyFlGameDetailActivity.this.detailBean;
                            String selected = null;
                            if (bean != null) {
                                MyFlGameDetailBean.GameDTO game = bean.getGame();
                                if (game != null) {
                                    MyFlGameDetailBean current = MyFlGameDetailActivity.this.detailBean;
                                    MyFlGameDetailBean.GameDTO currentGame;
                                    String collected;
                                    // Only "0" becomes "1"; "1", null or any other value becomes
                                    // "0", so a game with no flag is marked uncollected after the
                                    // call.
                                    if (current != null && (currentGame = current.getGame()) != null) {
                                        collected = currentGame.getCollected();
                                    } else {
                                        collected = null;
                                    }
                                    // Flip the local collected flag
                                    game.setCollected(Objects.equals(collected, "0") ? "1" : "0");
                                }
                            }
                            Toast.makeText(MyFlGameDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                            ImageView imageView = (ImageView) MyFlGameDetailActivity.this._$_findCachedViewById(R.id.iv_right);
                            MyFlGameDetailBean latest = MyFlGameDetailActivity.this.detailBean;
                            if (latest != null) {
                                MyFlGameDetailBean.GameDTO game = latest.getGame();
                                if (game != null) {
                                    selected = game.getCollected();
                                }
                            }
                            // The icon follows the flag just written, so it shows selected only if
                            // the flip produced "1".
                            imageView.setSelected(Objects.equals(selected, "1"));
                        }

                        @Override
                        public void showToast(String msg) {
                            Toast.makeText(MyFlGameDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                    // The favorite call uses gameId from the intent, not the id inside detailBean,
                    // so it can be sent before the detail reply arrives. The local flag is flipped
                    // only once detailBean is set.
                    favoritePresenter.collect(AppApplication.userId, "3", MyFlGameDetailActivity.this.gameId);
                }
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.ll_my_fl_game_detail_game)).setOnClickListener(new ActionClickListener(1, this));
    }

    /**
     * Looks each view up once per id and keeps it in a lazily created map. A null result is stored
     * too, but since get then returns null, the lookup simply repeats on later calls.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Read before super.onCreate so gameId is set before anything the base class runs.
        // String.valueOf turns a missing extra into the text "null", which is then sent as the id.
        gameId = String.valueOf(getIntent().getStringExtra("id"));
        super.onCreate(bundle);
    }
}
