package app.presenter;

import app.base.BasePresenter;
import app.ui.helper.GameListCallback;

import m0.k.c.g;

/**
 * 游戏详情界面信息
 */
public final class GameDetailInfoPresenter extends BasePresenter<GameListCallback> {

    public GameListCallback view;

    public GameDetailInfoPresenter(final GameListCallback gameDetailInfoView) {
        g.e(gameDetailInfoView, "gameDetailInfoView");
        this.view = gameDetailInfoView;
    }

}
