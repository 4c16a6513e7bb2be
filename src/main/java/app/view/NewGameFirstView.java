/*
 * Takes a list of NewGameFirstBean entries to display, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.NewGameFirstBean;

import java.util.List;

public interface NewGameFirstView extends ToastView {
    void showNewGameFirst(List<? extends NewGameFirstBean> games);
}
