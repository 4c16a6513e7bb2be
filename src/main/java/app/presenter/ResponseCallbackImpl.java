/*
 * Routes ResponseCallback results to a SpecialCardCoinGetPresenter's view. An error shows msg as a
 * toast and ignores code; a success shows msg through showInfo and ignores data.
 */
package app.presenter;

import app.view.ResponseCallback;

public final class ResponseCallbackImpl implements ResponseCallback<Object> {
    public final SpecialCardCoinGetPresenter presenter;

    @Override
    public void onError(String msg, String code) {
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onSuccess(Object data, String msg) {
        this.presenter.view.showInfo(msg);
    }

    public ResponseCallbackImpl(SpecialCardCoinGetPresenter presenter) {
        this.presenter = presenter;
    }
}
