/*
 * Takes one CommentBean to display; toasts are inherited from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.CommentBean;

public interface CommentView extends ToastView {
    void showComment(CommentBean bean);
}
