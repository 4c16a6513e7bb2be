/*
 * Holds the ErrorView that VideoShareStringCallBack reads to show toasts and the b message.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ErrorView;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSharePresenter extends BasePresenter<ErrorView> {
    public ErrorView view;

    /**
     * Throws on a null view.
     */
    public VideoSharePresenter(ErrorView videoShareView) {
        Intrinsics.checkNotNullParameter(videoShareView, "videoShareView");
        view = videoShareView;
    }
}
