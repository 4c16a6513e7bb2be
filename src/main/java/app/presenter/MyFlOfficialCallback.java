package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MyFlOfficialBean;

import app.view.MyFlOfficialView;
import m0.k.c.g;

/**
 * Passes the bean from field D to showFlOfficial; presenter.view is read per response, so it must
 * be set before a result arrives.
 */
public final class MyFlOfficialCallback extends CommonNewCallBack<CommonNewBean<MyFlOfficialBean>> {
    public final MyFlOfficialPresenter presenter;

    @Override
    public void onData(CommonNewBean<MyFlOfficialBean> t) {
        g.e(t, "t");
        final MyFlOfficialView view = presenter.view;
        final MyFlOfficialBean t2 = t.getD();
        g.b(t2, "t.d");
        view.showFlOfficial(t2);
    }

    @Override
    public void onFail(String msg) {
        g.e(msg, "msg");
        presenter.view.showToast(msg);
    }

    public MyFlOfficialCallback(MyFlOfficialPresenter myFlOfficialPresenter) {
        super();
        this.presenter = myFlOfficialPresenter;
    }
}
