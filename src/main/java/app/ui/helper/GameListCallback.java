/*
 * Callback that receives a loaded list of GameDetailInfoBean items and inherits ToastView's
 * methods.
 */
package app.ui.helper;

import app.base.ToastView;

import com.elmefen.btbox.bean.GameDetailInfoBean;

import java.util.List;

public interface GameListCallback extends ToastView {
    void onGameListLoaded(List<? extends GameDetailInfoBean> games);
}
