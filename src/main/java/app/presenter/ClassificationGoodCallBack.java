package app.presenter;

import app.view.GoodClassificationView;
import com.elmefen.btbox.bean.ClassificationGoodBean2;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class ClassificationGoodCallBack extends CommonNewCallBack<CommonNewBean<ClassificationGoodBean2>> {
    public final ClassificationGoodPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.e(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<ClassificationGoodBean2>  t) {
        Intrinsics.e(t, "t");
        GoodClassificationView goodClassificationView = this.presenter.view;
        ClassificationGoodBean2 d = t.getD();
        Intrinsics.b(d, "t.d");
        goodClassificationView.showClassificationGood2(d);
    }

    public ClassificationGoodCallBack(ClassificationGoodPresenter classificationGoodPresenter) {
        this.presenter = classificationGoodPresenter;
    }
}
