/*
 * Forwards each click on its view to the dialog's onSendReplyListener through onSendReply(). When
 * that listener is null the click does nothing, and the dialog stays open either way.
 */
package app.ui.dialog;

import android.view.View;

import com.elmefen.btbox.view.dialog.CommentBottomDialog;

public class CommentBottomClickListener implements View.OnClickListener {
    public final CommentBottomDialog dialog;

    public CommentBottomClickListener(CommentBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.onSendReplyListener != null) {
            this.dialog.onSendReplyListener.onSendReply();
        }
    }
}
