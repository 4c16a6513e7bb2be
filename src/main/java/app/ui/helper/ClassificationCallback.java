/*
 * Callback that receives a selected ClassificationBean and inherits its toast methods from
 * ToastView.
 */
package app.ui.helper;

import app.base.ToastView;

import com.elmefen.btbox.bean.ClassificationBean;

public interface ClassificationCallback extends ToastView {
    void onClassificationSelected(ClassificationBean classification);
}
