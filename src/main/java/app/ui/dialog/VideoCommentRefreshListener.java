package app.ui.dialog;

import com.elmefen.btbox.view.dialog.VideoCommentDialog;

import m0.k.c.g;

public final class VideoCommentRefreshListener implements b.p.a.b.d.d.f {
    public final VideoCommentDialog dialog;

    public VideoCommentRefreshListener(VideoCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(b.p.a.b.d.a.f refreshLayout) {
        g.e(refreshLayout, "it");
        // Sets page back to 1 before calling refreshComments. Load-more increments page instead.
        this.dialog.page = 1;
        VideoCommentDialog.refreshComments(this.dialog);
    }
}
