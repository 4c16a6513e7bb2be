/*
 * Holds the MsgView that MsgCallBack reads to show toasts and messages.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MsgView;
import kotlin.jvm.internal.Intrinsics;

public final class MsgPresenter extends BasePresenter<MsgView> {
    public MsgView view;

    /**
     * Throws on a null view.
     */
    public MsgPresenter(MsgView msgView) {
        Intrinsics.checkNotNullParameter(msgView, "msgView");
        view = msgView;
    }
}
