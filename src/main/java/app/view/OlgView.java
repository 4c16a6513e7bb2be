/*
 * Takes a list of OlgBean entries to display, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.OlgBean;

import java.util.List;

public interface OlgView extends ToastView {
    void showOlgs(List<? extends OlgBean> olgs);
}
