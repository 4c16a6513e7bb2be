/*
 * Shows a bottom comment box whose text field starts out holding replyText. onCreate() attaches
 * CommentTextWatcher before it sets that text, so the watcher also sees the first fill. The send
 * icon goes to CommentBottomClickListener. onSendReplyListener holds the send callback.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import app.ui.dialog.CommentBottomClickListener;
import app.ui.dialog.CommentTextWatcher;

import com.lxj.xpopup.core.BottomPopupView;
import com.elmefen.btbox.R;

/** 评论框页: the bottom-sheet comment input. */
public class CommentBottomDialog extends BottomPopupView {
    public String replyText;

    public CommentBottomDialog(Context context, String text) {
        super(context);
        this.replyText = text;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.include_comment_bottom;
    }

    @Override public void onCreate() {
        final EditText etReply = (EditText) this.findViewById(R.id.et_comment_bottom_reply);
        final ImageView ivSend = (ImageView) this.findViewById(R.id.iv_comment_bottom_send);
        etReply.addTextChangedListener(new CommentTextWatcher(this));
        etReply.setText(replyText);
        // Puts the cursor at the length of the trimmed text. With replyText "ab " it lands at 2,
        // just before the trailing space. The position stays in range because trimming can only
        // shorten the text.
        etReply.setSelection(etReply.getText().toString().trim().length());
        ivSend.setOnClickListener(new CommentBottomClickListener(this));
    }

    public CommentBottomDialog.SendReplyListener onSendReplyListener;

    public void setOnSendReplyListener(CommentBottomDialog.SendReplyListener onSendReplyListener) {
        this.onSendReplyListener = onSendReplyListener;
    }

    @Override
    public void onShow() {
    }

    public interface SendReplyListener {
        void onSendReply();
    }
}
