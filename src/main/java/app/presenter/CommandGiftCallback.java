/*
 * Delivers a CommonNewBean response to the presenter's CommandGiftView. The d payload, cast to
 * CommandGiftBean, goes to showGift, and a failure message goes to showToast. The view is read
 * from the presenter on every call, so a later change to that field is picked up.
 */
package app.presenter;

import app.view.CommandGiftView;
import com.elmefen.btbox.bean.CommandGiftBean;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class CommandGiftCallback extends CommonNewCallBack<CommonNewBean<CommandGiftBean>> {

    @Override
    public void onData(CommonNewBean<CommandGiftBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        CommandGiftView view = this.presenter.view;
        Object gift = t.getD();
        // A null d throws here; a d of another type fails at the cast on the next line.
        Intrinsics.checkNotNullExpressionValue(gift, "t.d");
        view.showGift((CommandGiftBean) gift);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        CommandGiftPresenter giftPresenter = this.presenter;
        giftPresenter.view.showToast(msg);
    }

    public final CommandGiftPresenter presenter;

    public CommandGiftCallback(CommandGiftPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
