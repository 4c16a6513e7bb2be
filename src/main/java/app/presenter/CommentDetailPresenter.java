/*
 * Holds the CommentDetailView that CommentDetailCallBack reads to show a comment detail or a
 * failure toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CommentDetailView;
import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailPresenter extends BasePresenter<CommentDetailView> {
    public CommentDetailView view;
    /**
     * Throws on a null view, so the view field starts non-null, although it is public and can be
     * reassigned.
     */
    public CommentDetailPresenter(CommentDetailView commentDetailView) {
        super();
        Intrinsics.checkParameterIsNotNull(commentDetailView, "commentDetailView");
        this.view = commentDetailView;
    }

}
