package app.presenter;

import app.base.BasePresenter;
import app.view.GameDiscountView;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailDiscountPresenter extends BasePresenter<GameDiscountView> {
    public GameDiscountView view;

    public GameDetailDiscountPresenter(GameDiscountView gameDetailDiscountView) {
        Intrinsics.checkNotNullParameter(gameDetailDiscountView, "gameDetailDiscountView");
        view = gameDetailDiscountView;
    }
}
