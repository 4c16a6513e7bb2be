/*
 * Holds a ShareView, given at construction and checked for null, in a public field other classes
 * can read or replace.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ShareView;
import kotlin.jvm.internal.Intrinsics;

public final class ModifySexPresenter extends BasePresenter<ShareView> {
    public ShareView view;

    public ModifySexPresenter(ShareView modifySexView) {
        Intrinsics.checkNotNullParameter(modifySexView, "modifySexView");
        view = modifySexView;
    }
}
