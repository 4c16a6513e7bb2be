/*
 * Holds the ServerView that ServerCallBack reads to show toasts and server data.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.ServerView;
import kotlin.jvm.internal.Intrinsics;

public final class ServerPresenter extends BasePresenter<ServerView> {
    public ServerView view;

    /**
     * Throws on a null view.
     */
    public ServerPresenter(ServerView serverView) {
        Intrinsics.checkNotNullParameter(serverView, "serverView");
        view = serverView;
    }
}
