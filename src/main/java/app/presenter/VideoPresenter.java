/*
 * Holds the VideoView2 that VideoCallback writes to; the constructor rejects null and stores the
 * view publicly.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.VideoView2;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPresenter extends BasePresenter<VideoView2> {
    public VideoView2 view;

    public VideoPresenter(VideoView2 videoView) {
        super();
        Intrinsics.checkNotNullParameter(videoView, "videoView");
        this.view = videoView;
    }
}
