package app.presenter;

import app.base.BasePresenter;
import app.view.VideoRecordView;
import m0.k.c.g;

public final class VideoRecordPresenter extends BasePresenter<VideoRecordView> {
    public VideoRecordView view;

    /**
     * Keeps the view that VideoRecordCallback reads when each response arrives.
     */
    public VideoRecordPresenter(VideoRecordView videoRecordView) {
        super();
        g.e(videoRecordView, "videoRecordView");
        this.view = videoRecordView;
    }
}
