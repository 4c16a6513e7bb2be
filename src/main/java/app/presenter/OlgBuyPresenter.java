/*
 * Holds the TextResultView given at construction in a public field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.TextResultView;

public final class OlgBuyPresenter extends BasePresenter<TextResultView> {
    public TextResultView view;

    public OlgBuyPresenter(TextResultView olgBuyView) {
        view = olgBuyView;
    }
}
