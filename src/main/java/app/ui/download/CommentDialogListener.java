package app.ui.download;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.ui.activity.CommentDetailActivity;
import com.elmefen.btbox.view.dialog.CommentBottomDialog;

/**
 * Handles the comment dialog's send action. It sends the reply through the activity, then calls
 * dismiss() on replyDialog if it exists.
 */
public final class CommentDialogListener implements CommentBottomDialog.SendReplyListener {
    public final CommentDetailActivity activity;

    public CommentDialogListener(CommentDetailActivity commentDetailActivity) {
        this.activity = commentDetailActivity;
    }

    @Override
    public final void onSendReply() {
        CommentDetailActivity.sendReply(this.activity);
        BasePopupView replyDialog = this.activity.replyDialog;
        if (replyDialog != null) {
            replyDialog.dismiss();
        }
    }
}
