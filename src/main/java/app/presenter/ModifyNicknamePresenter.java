/*
 * Holds the SuccessView that NicknameCallback reports to; the constructor rejects a null view and
 * stores it in the public view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.SuccessView;
import kotlin.jvm.internal.Intrinsics;

public final class ModifyNicknamePresenter extends BasePresenter<SuccessView> {
    public SuccessView view;

    public ModifyNicknamePresenter(SuccessView modifyNicknameView) {
        super();
        Intrinsics.checkNotNullParameter(modifyNicknameView, "modifyNicknameView");
        this.view = modifyNicknameView;
    }
}
