/*
 * Keeps a GameListCallback as the view for the game detail screen; the constructor rejects a null
 * view, and no request is made here.
 */
package app.presenter;

import app.base.BasePresenter;
import app.ui.helper.GameListCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * 游戏详情界面信息
 */
public final class GameDetailInfoPresenter extends BasePresenter<GameListCallback> {

    public GameListCallback view;

    public GameDetailInfoPresenter(final GameListCallback gameDetailInfoView) {
        Intrinsics.checkNotNullParameter(gameDetailInfoView, "gameDetailInfoView");
        this.view = gameDetailInfoView;
    }

}
