/*
 * Passes each click on its view to the static VideoCommentInputDialog.sendComment together with
 * its dialog. Reading the input and sending both happen inside that call.
 */
package app.ui.dialog;

import android.view.View;

import com.elmefen.btbox.view.dialog.VideoCommentInputDialog;

public final class VideoCommentInputClickListener implements View.OnClickListener {
    public final VideoCommentInputDialog dialog;

    public VideoCommentInputClickListener(VideoCommentInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VideoCommentInputDialog.sendComment(this.dialog);
    }
}
