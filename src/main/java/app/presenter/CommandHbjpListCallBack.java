package app.presenter;

import app.view.CommandHbjpView;
import com.elmefen.btbox.bean.CommandHbjpBean;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CommandHbjpListCallBack extends CommonListNewCallBack<CommonListNewBean<CommandHbjpBean>> {
    public final CommandHbjpPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.e(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListNewBean<CommandHbjpBean>  t) {
        Intrinsics.e(t, "t");
        CommandHbjpView commandHbjpView = this.presenter.view;
        List<CommandHbjpBean> d = t.getD();
        Intrinsics.b(d, "t.d");
        commandHbjpView.showHbjp(d);
    }

    public CommandHbjpListCallBack(CommandHbjpPresenter commandHbjpPresenter) {
        this.presenter = commandHbjpPresenter;
    }
}
