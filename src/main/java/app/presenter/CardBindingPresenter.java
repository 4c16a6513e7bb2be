/*
 * Holds the EmptyView that CommandCallback reports to; the constructor rejects a null view and
 * stores it in the public view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.EmptyView;
import kotlin.jvm.internal.Intrinsics;

public final class CardBindingPresenter extends BasePresenter<EmptyView> {
    public EmptyView view;

    public CardBindingPresenter(EmptyView cardBindingView) {
        super();
        Intrinsics.checkNotNullParameter(cardBindingView, "cardBindingView");
        this.view = cardBindingView;
    }
}
