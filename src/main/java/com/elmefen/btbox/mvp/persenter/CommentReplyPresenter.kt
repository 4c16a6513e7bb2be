package com.elmefen.btbox.mvp.persenter

import com.elmefen.btbox.base.BasePersenter
import com.elmefen.btbox.mvp.view.CommentReplyView

/**
 * Declares no requests of its own; it only keeps the view passed in.
 */
class CommentReplyPresenter(var commentReplyView: CommentReplyView) : BasePersenter<CommentReplyView>() {
}
