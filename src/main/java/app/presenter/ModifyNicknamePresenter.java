package app.presenter;

import app.base.BasePresenter;
import app.view.SuccessView;
import m0.k.c.g;

public final class ModifyNicknamePresenter extends BasePresenter<SuccessView> {
    public SuccessView view;

    /**
     * Keeps the view that NicknameCallback reads when a response arrives.
     */
    public ModifyNicknamePresenter(SuccessView modifyNicknameView) {
        super();
        g.e(modifyNicknameView, "modifyNicknameView");
        this.view = modifyNicknameView;
    }
}
