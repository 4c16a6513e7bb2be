/*
 * Stores an InfoMessageView in a public field; the class adds nothing beyond that field and its
 * constructor.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.InfoMessageView;

public final class VideoOidPresenter extends BasePresenter<InfoMessageView> {

    public InfoMessageView view;

    public VideoOidPresenter(InfoMessageView videoOidView) {
        super();
        this.view = videoOidView;
    }
}
