/*
 * Keeps a CodeMessageView in the public field view; nothing here sends a request or calls it.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CodeMessageView;

public class ViewBindingPresenter extends BasePresenter<CodeMessageView> {

    public CodeMessageView view;
    public ViewBindingPresenter(CodeMessageView view) {
        this.view = view;
    }

}
