/*
 * Holds the VideoRecordView that VideoRecordCallback writes to; the constructor rejects a null
 * view and stores it in the public view field.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.VideoRecordView;
import kotlin.jvm.internal.Intrinsics;

public final class VideoRecordPresenter extends BasePresenter<VideoRecordView> {
    public VideoRecordView view;

    public VideoRecordPresenter(VideoRecordView videoRecordView) {
        super();
        Intrinsics.checkNotNullParameter(videoRecordView, "videoRecordView");
        this.view = videoRecordView;
    }
}
