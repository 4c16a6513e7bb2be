/*
 * Shows the money-saving card screen. onResume asks infoPresenter for the current user's card
 * info. showSpecialCardInfo, the SpecialCardInfoView callback, fills the header in one of two
 * layouts, depending on whether the card is open. initData sends a request whose callback feeds
 * listPresenter, and showSpecialCardList then refreshes the horizontal card list and the rules
 * text. Clicks go through SpecialCardClickListener, which reads cardInfo and receivePresenter from
 * this activity, so those fields are shared state. Views are looked up once and then reused
 * through findCachedView.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SpecialCardAdapter2;
import app.base.BaseActivity;
import app.image.ImageLoader;
import app.presenter.SpecialCardCallBack;
import app.presenter.SpecialCardCoinGetPresenter;
import app.presenter.SpecialCardInfoPresenter;
import app.presenter.SpecialCardListPresenter;
import app.view.InfoView;
import app.view.SpecialCardInfoView;
import app.view.SpecialCardListView;

import app.http.request.ApiRequest;

import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.SpecialCardInfoBean;
import com.elmefen.btbox.bean.SpecialCardListBean;
import com.elmefen.btbox.bean.UserDaoBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class SpecialCardActivity extends BaseActivity implements SpecialCardInfoView, SpecialCardListView, InfoView {
    public static final int INITIAL_INDEX = 0;
    /**
     * Created lazily by findCachedView; it maps a boxed view id to the View that findViewById
     * returned for it.
     */
    public HashMap viewCache;
    public SpecialCardInfoPresenter infoPresenter = new SpecialCardInfoPresenter(this);
    public SpecialCardListPresenter listPresenter = new SpecialCardListPresenter(this);
    public SpecialCardCoinGetPresenter receivePresenter = new SpecialCardCoinGetPresenter(this);
    /**
     * Stays null until the first showSpecialCardInfo call, and SpecialCardClickListener checks for
     * null before reading it.
     */
    public SpecialCardInfoBean cardInfo;
    /**
     * initView hands this same list instance to the adapter, so showSpecialCardList refreshes it
     * in place with clear and addAll; it never replaces the reference.
     */
    public ArrayList<SpecialCardListBean.CDTO> cardList = new ArrayList<>();

    @Override
    public void showSpecialCardInfo(SpecialCardInfoBean specialCardInfoBean) {
        // The info is stored before the views are filled, so the click listener always acts on the
        // latest open and received flags.
        cardInfo = specialCardInfoBean;
        TextView tv_special_card_nickname = (TextView) findCachedView(R.id.tv_special_card_nickname);
        UserDaoBean currentUser = AppApplication.currentUser;
        // With no logged-in user the nickname is set to null, which leaves the view empty.
        tv_special_card_nickname.setText(currentUser != null ? currentUser.getNicename() : null);
        // Only a value of 1 selects the open-card layout; every other value shows the purchase
        // layout below.
        if (specialCardInfoBean.getOpen_monthcard() == 1) {
            TextView tv_special_card_username = (TextView) findCachedView(R.id.tv_special_card_username);
            StringBuilder usernameBuilder = new StringBuilder();
            String monthcard_end = specialCardInfoBean.getMonthcard_end();
            String result;
            // An empty value, or one shorter than 8 characters, gives an empty date, so the label
            // shows only the suffix. For example, "12345678" becomes "1234-56-78".
            if (TextUtils.isEmpty(monthcard_end) || monthcard_end.length() < 8) {
                result = "";
            } else {
                // Inserts dashes after the year and month digits of the expiry date
                String year = monthcard_end.substring(0, 4);
                String month = monthcard_end.substring(4, 6);
                // substring(6) takes everything from the seventh character on, so any characters
                // past the eighth stay in the day part.
                String day = monthcard_end.substring(6);
                result = year + "-" + month + "-" + day;
            }
            tv_special_card_username.setText(usernameBuilder.append(result).append("到期").toString());
            TextView tv_special_card_con = (TextView) findCachedView(R.id.tv_special_card_con);
            tv_special_card_con.setVisibility(View.VISIBLE);
            TextView tv_special_card_title = (TextView) findCachedView(R.id.tv_special_card_title);
            tv_special_card_title.setText("每日领取金币");
            TextView tv_special_card_type = (TextView) findCachedView(R.id.tv_special_card_type);
            tv_special_card_type.setText(new StringBuilder().append("你已累计获得").append(specialCardInfoBean.getGold_count()).append("金币").toString());
            // Only an is_have of 1 shows the received label; any other value shows the prompt to
            // receive.
            if (specialCardInfoBean.getIs_have() == 1) {
                TextView tv_special_card_buy = (TextView) findCachedView(R.id.tv_special_card_buy);
                tv_special_card_buy.setText("已领取");
            } else {
                TextView tv_special_card_buy1 = (TextView) findCachedView(R.id.tv_special_card_buy);
                tv_special_card_buy1.setText("点击领取");
            }
            TextView tv_special_card_gold_record = (TextView) findCachedView(R.id.tv_special_card_gold_record);
            tv_special_card_gold_record.setVisibility(View.VISIBLE);
        } else {
            TextView tv_special_card_username1 = (TextView) findCachedView(R.id.tv_special_card_username);
            tv_special_card_username1.setText(new StringBuilder().append("账号：").append(AppApplication.username).toString());
            TextView tv_special_card_con1 = (TextView) findCachedView(R.id.tv_special_card_con);
            tv_special_card_con1.setVisibility(View.GONE);
            TextView tv_special_card_title1 = (TextView) findCachedView(R.id.tv_special_card_title);
            tv_special_card_title1.setText("省钱黑卡");
            TextView tv_special_card_type1 = (TextView) findCachedView(R.id.tv_special_card_type);
            StringBuilder typeBuilder = new StringBuilder().append("开通就回本,每天再送");
            // Float.parseFloat throws on a null or non-numeric jinbi string, so this branch needs
            // a parseable value.
            double jinbi = Float.parseFloat(specialCardInfoBean.getJinbi());
            // The shown amount is one tenth of jinbi, truncated toward zero. For example, "57"
            // gives 5.7 and is shown as 5.
            tv_special_card_type1.setText(typeBuilder.append((int) (jinbi * 0.1)).append("元").toString());
            TextView tv_special_card_buy2 = (TextView) findCachedView(R.id.tv_special_card_buy);
            tv_special_card_buy2.setText("立即开通");
            TextView tv_special_card_gold_record1 = (TextView) findCachedView(R.id.tv_special_card_gold_record);
            tv_special_card_gold_record1.setVisibility(View.GONE);
        }

    }

    @Override
    public void showInfo(String str) {
        // Card info is fetched again before the toast, so the header and the button label follow
        // the server's new state. A duration of 0 is Toast.LENGTH_SHORT.
        infoPresenter.queryCardInfo(AppApplication.username);
        Toast.makeText((Context)this, (CharSequence)str, (int)0).show();
    }

    @Override
    public void showToast(String str) {
        Toast.makeText((Context)this, (CharSequence)str, (int)0).show();
    }

    @Override
    public void showSpecialCardList(SpecialCardListBean specialCardListBean) {
        cardList.clear();
        cardList.addAll(specialCardListBean.getC());
        RecyclerView rv_special_card_list = (RecyclerView) findCachedView(R.id.rv_special_card_list);
        // The adapter is attached in initView. The null check covers a list result that arrives
        // before the adapter is set.
        RecyclerView.Adapter adapter = rv_special_card_list.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The last rule line is shown separately as the tip
        String str = specialCardListBean.getGz().get(specialCardListBean.getGz().size() - 1);
        StringBuilder contentBuilder = new StringBuilder();
        int index = 0;
        final int lastIndex = specialCardListBean.getGz().size() - 1;
        // The loop stops before lastIndex so the tip line is not repeated in the content. Each
        // line gets a trailing "\n", so the content ends with a newline.
        while (index < lastIndex) {
            String ruleLine = specialCardListBean.getGz().get(index);
            contentBuilder.append(ruleLine + "\n");
            index++;
        }
        TextView tv_special_card_content = (TextView) findCachedView(R.id.tv_special_card_content);
        tv_special_card_content.setText((CharSequence) contentBuilder.toString());
        TextView tv_special_card_tip = (TextView) findCachedView(R.id.tv_special_card_tip);
        tv_special_card_tip.setText((CharSequence) str);
    }

    @Override
    public void initStatusBar() {
        com.gyf.immersionbar.ImmersionBar statusBar = com.gyf.immersionbar.ImmersionBar.with(this);
        // Passing false keeps the status bar text light.
        statusBar.statusBarDarkFont(false, 1.0f);
        statusBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_card;
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back_special_card)).setOnClickListener((android.view.View
               .OnClickListener) new SpecialCardClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_special_card_gold_record)).setOnClickListener((android.view.View
               .OnClickListener) new SpecialCardClickListener(1, this));
        ((TextView) findCachedView(R.id.tv_special_card_buy)).setOnClickListener((android.view.View.OnClickListener)
                new SpecialCardClickListener(2, this));
        ((TextView) findCachedView(R.id.tv_special_card_con)).setOnClickListener((android.view.View.OnClickListener)
                new SpecialCardClickListener(3, this));
    }

    @Override
    public void initData() {
        SpecialCardListPresenter presenter = listPresenter;
        Context context = app.http.HttpConfig.context;
        // The response goes through SpecialCardCallBack into listPresenter, which is expected to
        // end in showSpecialCardList.
        new ApiRequest("/cdcloud/moneysavingcard/get_shq_card").execute(new SpecialCardCallBack(presenter));
    }

    @Override
    public void initView() {
        UserDaoBean user = AppApplication.getCurrentUser();
        // A null avatar is passed when no user is logged in, and default_head_boy is the given
        // fallback image.
        ImageLoader.loadAvatar(this, user != null ? user.getAvatar() : null,
                (ImageView) findCachedView(R.id.iv_special_card_pic), R.mipmap.default_head_boy);
        TextView tv_title_special_card = (TextView) findCachedView(R.id.tv_title_special_card);
        tv_title_special_card.setText("省钱黑卡");
        RecyclerView rv_special_card_list = (RecyclerView) findCachedView(R.id.rv_special_card_list);
        // The list scrolls horizontally.
        rv_special_card_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView cardListView = (RecyclerView) findCachedView(R.id.rv_special_card_list);
        cardListView.setAdapter(new SpecialCardAdapter2
               (cardList));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs each time the activity returns to the foreground, for example after
        // SpecialCardBuyActivity closes, so the header is refreshed.
        infoPresenter.queryCardInfo(AppApplication.username);
    }

    public static final void start(Context context) {
        context.startActivity(new android.content.Intent(context, SpecialCardActivity.class));
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. A null result is stored too, but because get then returns null it is looked up
     * again on the next call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}
