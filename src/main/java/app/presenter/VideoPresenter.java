package app.presenter;

import app.base.BasePresenter;
import app.view.VideoView2;
import m0.k.c.g;

public final class VideoPresenter extends BasePresenter<VideoView2> {
    public VideoView2 view;

    /**
     * Keeps the view that VideoCallback reads on each response.
     */
    public VideoPresenter(VideoView2 videoView) {
        super();
        g.e(videoView, "videoView");
        this.view = videoView;
    }
}
