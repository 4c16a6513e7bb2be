/*
 * Takes two result strings at once; LuckyPresenter holds a view of this type.
 */
package app.view;

import app.base.ToastView;

public interface PairResultView extends ToastView {
    void showPairResult(String first, String second);
}
