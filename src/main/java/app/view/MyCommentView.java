/*
 * Callback delivering one MyCommentBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.MyCommentBean;

public interface MyCommentView extends app.base.ToastView {
    void showMyComment(MyCommentBean bean);
}
