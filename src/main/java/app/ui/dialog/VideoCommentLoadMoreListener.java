/*
 * Loads further comments. Each load-more event raises the dialog's page counter before calling
 * VideoCommentDialog.refreshComments, so page already holds the next number, such as 2 after 1,
 * when that call starts.
 */
package app.ui.dialog;

import com.elmefen.btbox.view.dialog.VideoCommentDialog;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCommentLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final VideoCommentDialog dialog;

    public VideoCommentLoadMoreListener(VideoCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        VideoCommentDialog commentDialog = this.dialog;
        ++commentDialog.page;
        VideoCommentDialog.refreshComments(this.dialog);
    }
}
