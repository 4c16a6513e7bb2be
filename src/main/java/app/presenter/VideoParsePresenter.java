/*
 * Holds the NoticeView2 that VideoParseCallback reads through its presenter reference on each
 * response.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.NoticeView2;

public final class VideoParsePresenter extends BasePresenter<NoticeView2> {

    public NoticeView2 view;

    public VideoParsePresenter(NoticeView2 videoParseView) {
        super();
        this.view = videoParseView;
    }
}
