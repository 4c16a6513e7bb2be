package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.GameBean;

import java.util.List;

/**
 * CommandNewPresenter's view; takes a list of GameBean or its subclasses.
 */
public interface GameListView extends ToastView {
    void showGames(List<? extends GameBean> games);

    void showGames2(List<? extends GameBean> games);
}
