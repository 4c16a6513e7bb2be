package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

import app.view.ShareView;
import m0.k.c.g;

/**
 * Serves ModifySexPresenter; the string in field B is passed to showShareUrl, and a failure shows
 * its message as a toast.
 */
public final class NicknameCallback2 extends CommonNewCallBack<CommonNewBean<String>> {
    public final ModifySexPresenter presenter;

    @Override
    public void onData(CommonNewBean<String> t) {
        g.e(t, "t");
        final ShareView view = presenter.view;
        final String t2 = t.getB();
        g.b(t2, "t.b");
        view.showShareUrl(t2);
    }

    @Override
    public void onFail(String msg) {
        g.e(msg, "msg");
        presenter.view.showToast(msg);
    }

    public NicknameCallback2(ModifySexPresenter modifySexPresenter) {
        super();
        this.presenter = modifySexPresenter;
    }
}
