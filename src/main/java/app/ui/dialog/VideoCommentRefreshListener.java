/*
 * Restarts comment loading from the first page. A pull-to-refresh sets the dialog's page back to 1
 * before calling VideoCommentDialog.refreshComments, so a page that earlier load-more events
 * raised to 4 is reset.
 */
package app.ui.dialog;

import com.elmefen.btbox.view.dialog.VideoCommentDialog;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCommentRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final VideoCommentDialog dialog;

    public VideoCommentRefreshListener(VideoCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        this.dialog.page = 1;
        VideoCommentDialog.refreshComments(this.dialog);
    }
}
