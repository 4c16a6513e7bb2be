/*
 * Holds the MyCommentView that MyCommentCallback reads through myCommentView when a response
 * arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MyCommentView;

public final class MyCommentPresenter extends BasePresenter<MyCommentView> {

    public MyCommentView myCommentView;

    public MyCommentPresenter(MyCommentView myCommentView) {
        this.myCommentView = myCommentView;
    }

}
