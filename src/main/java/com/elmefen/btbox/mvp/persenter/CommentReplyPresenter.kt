/*
 * Presenter bound to a CommentReplyView; it defines no requests of its own.
 */
package com.elmefen.btbox.mvp.persenter

import app.base.BasePresenter
import com.elmefen.btbox.mvp.view.CommentReplyView

class CommentReplyPresenter(var commentReplyView: CommentReplyView) : BasePresenter<CommentReplyView>() {
}
