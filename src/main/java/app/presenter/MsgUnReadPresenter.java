/*
 * Fetches the unread-message state for a user and message type and shows it on an UnreadMsgView.
 * loadUnreadCount builds an ApiRequest on the have_not_read endpoint, adds the two arguments as
 * parameters and executes it. The anonymous callback passes getD() to showUnreadMsg, or the error
 * text to showToast.
 */
package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.view.UnreadMsgView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MsgUnReadBean;

import app.http.request.HttpRequest;
import app.http.request.ApiRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * 未读消息
 */
public final class MsgUnReadPresenter extends BasePresenter<UnreadMsgView> {

    public UnreadMsgView view;

    public MsgUnReadPresenter(final UnreadMsgView msgUnReadView) {
        Intrinsics.checkNotNullParameter(msgUnReadView, "msgUnReadView");
        this.view = msgUnReadView;
    }

    /**
     * Both arguments must be non-null; a null one throws before the request is built.
     */
    public final void loadUnreadCount(String uid, String msgType) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(msgType, "msgType");
        Context context = app.http.HttpConfig.context;
        HttpRequest<ApiRequest> httpRequest = new ApiRequest("/cdcloud/platform/have_not_read");
        httpRequest.addParam("msg_type", msgType);
        // Unlike CodePresenter and ShopDetailPresenter, this uid comes from the caller, not from
        // AppApplication.userId.
        httpRequest.addParam("uid", uid);
        httpRequest.execute(new CommonNewCallBack<CommonNewBean<MsgUnReadBean>>() {

            @Override
            public void onData(final CommonNewBean<MsgUnReadBean> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                view.showUnreadMsg(t.getD());
            }

            @Override
            public void onFail(final String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                view.showToast(msg);
            }
        });
    }
}
