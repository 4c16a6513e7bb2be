/*
 * Holds the HintView given at construction so that other code holding this presenter can reach it.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.HintView;
import kotlin.jvm.internal.Intrinsics;

public final class UploadUserPicPresenter extends BasePresenter<HintView> {
    public HintView view;

    /**
     * Throws on a null view; the public view field can be replaced afterwards.
     */
    public UploadUserPicPresenter(HintView uploadUserPicView) {
        super();
        Intrinsics.checkParameterIsNotNull(uploadUserPicView, "uploadUserPicView");
        this.view = uploadUserPicView;
    }
}
