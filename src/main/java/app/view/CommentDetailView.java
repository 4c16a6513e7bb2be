/*
 * Takes one CommentDetailBean to display; toasts are inherited from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.CommentDetailBean;

public interface CommentDetailView extends ToastView {
    void showCommentDetail(CommentDetailBean bean);
}
