/*
 * Receives the command picture result for CommandPicPresenter. On success, the bean's d payload
 * goes to showCommandPic on the presenter's view; on failure, the message is shown as a toast.
 */
package app.presenter;

public final class CommandPicCallBack extends com.elmefen.btbox.bean.CommonNewCallBack<com.elmefen.btbox.bean.CommonNewBean<com.elmefen.btbox.bean.CommandPicBean>> {

    public final CommandPicPresenter presenter;

    public CommandPicCallBack(CommandPicPresenter commandPicPresenter) {
        this.presenter = commandPicPresenter;
    }

    @Override
    public void onData(com.elmefen.btbox.bean.CommonNewBean<com.elmefen.btbox.bean.CommandPicBean> t) {
        presenter.view.showCommandPic(t.getD());
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

}
