// Stand-in for XPopup com.lxj.xpopup.interfaces.SimpleCallback: hooks a popup calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    /** Called as the popup starts to close. */
    public void beforeDismiss(BasePopupView popupView) {
    }
}
