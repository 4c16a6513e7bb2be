package app.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.elmefen.btbox.bean.EventCommentInputChangeMsg;
import com.elmefen.btbox.view.dialog.CommentBottomDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends each change of the reply dialog's text to the comment screen, which mirrors it in its own
 * bottom field.
 */
public final class CommentTextWatcher implements TextWatcher {
    public final CommentBottomDialog dialog;

    public CommentTextWatcher(CommentBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EventCommentInputChangeMsg msg = new EventCommentInputChangeMsg();
        msg.setMsg(s.toString());
        EventBus.getDefault().post(msg);
    }
}
