/*
 * Holds the MakeMoneyTryView that MakeMoneyTryCallBack reads to show its result or a failure
 * toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MakeMoneyTryView;
import com.elmefen.btbox.bean.MakeMoneyTryBean;
import kotlin.jvm.internal.Intrinsics;

public final class MakeMoneyTryPresenter extends BasePresenter<MakeMoneyTryBean> {
    public MakeMoneyTryView view;
    /**
     * Throws on a null view, so the public view field starts non-null even though it can be
     * reassigned.
     */
    public MakeMoneyTryPresenter(MakeMoneyTryView makeMoneyTryView) {
        super();
        Intrinsics.checkParameterIsNotNull(makeMoneyTryView, "makeMoneyTryView");
        this.view = makeMoneyTryView;
    }
}
