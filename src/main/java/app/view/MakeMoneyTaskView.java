/*
 * Takes a list of task entries together with an integer type, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.MakeMoneyTaskBean;

import java.util.List;

public interface MakeMoneyTaskView extends ToastView {
    void showMakeMoneyTasks(int type, List<? extends MakeMoneyTaskBean> tasks);
}
