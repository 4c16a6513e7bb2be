// Stand-in for XPopup com.lxj.xpopup.enums.PopupAnimation: the popup's animation; the code only
// clears it, and popups of this stand-in show without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
}
