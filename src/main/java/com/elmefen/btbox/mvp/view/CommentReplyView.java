package com.elmefen.btbox.mvp.view;

/**
 * The earlier build's view for comment replies; its presenter reports nothing to it.
 */
public interface CommentReplyView {
}
