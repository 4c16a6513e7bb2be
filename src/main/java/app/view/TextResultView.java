/*
 * Takes a text result; OlgBuyResultCallback sends its success string to showText.
 */
package app.view;

import app.base.ToastView;

public interface TextResultView extends ToastView {
    void showText(String text);
}
