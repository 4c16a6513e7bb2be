// Stand-in for XPopup com.lxj.xpopup.core.PopupInfo: the settings of one popup. A null Boolean
// keeps the default (dismiss on back and outside touch, shadow background).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {

    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public View atView;
    public PopupAnimation popupAnimation;
    public Boolean autoOpenSoftInput = false;
    public SimpleCallback xPopupCallback;
    public Boolean isMoveUpToKeyboard = true;
    public PopupPosition popupPosition;
    public int navigationBarColor;
    public int offsetX;
    public int offsetY;
    public boolean enableDrag = true;
}
