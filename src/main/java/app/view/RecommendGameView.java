/*
 * Takes a list of GameBean entries to display, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.GameBean;

import java.util.List;

public interface RecommendGameView extends ToastView {
    void showRecommendGames(List<? extends GameBean> games);
}
