package app.presenter;

import android.content.Context;

import app.base.BasePresenter;
import app.view.UrlView;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

public final class MyCollectionDelPresenter extends BasePresenter<UrlView> {
    public UrlView view;

    /**
     * Cancels several collection entries in one request; type is sent as "model" and ids as
     * "model_ids".
     */
    public final void batchCancel(String uid, String type, String ids, String num) {
        Context appContext = b.s.c.b.a.a_4;
        b.s.c.b.i.b_2<b.s.c.b.i.e> httpRequest = new b.s.c.b.i.e("/cdcloud/collection/batch_cancel");
        httpRequest.b("uid", uid);
        httpRequest.b("model", type);
        httpRequest.b("model_ids", ids);
        httpRequest.b("num", num);
        httpRequest.e(new CommonNewCallBack<CommonNewBean<Object>>() {
            @Override
            public void onData(CommonNewBean<Object> t) {
                UrlView urlView = MyCollectionDelPresenter.this.view;
                String message = t.getB();
                // On success the view gets the response's getB() string through showUrl, not a
                // bean.
                urlView.showUrl(message);
            }

            @Override
            public void onFail(String msg) {
                MyCollectionDelPresenter.this.view.showToast(msg);
            }
        });
    }

    public MyCollectionDelPresenter(UrlView myCollectionDelView) {
        super();
        this.view = myCollectionDelView;
    }
}
