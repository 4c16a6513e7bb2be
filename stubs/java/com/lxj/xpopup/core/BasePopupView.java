// Stand-in for XPopup com.lxj.xpopup.core.BasePopupView: a popup that shows its own layout
// (getImplLayoutId()) in a full-screen dialog window over a shadow, placed by its kind, and closes
// on back and on a touch outside as its PopupInfo says. onCreate() runs once before the first
// show, onShow() after each show, beforeDismiss() and onDismiss() around each close.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true); // a touch on the popup itself is not a touch outside
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onKeyBoardStateChanged(int height) {
    }

    /** Where the popup sits in the full-screen window: centred by default. */
    protected FrameLayout.LayoutParams popupLayoutParams(FrameLayout window) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Below popupInfo.atView, moved by the offsets; fullWidth also starts the shadow there. */
    protected FrameLayout.LayoutParams attachedLayoutParams(FrameLayout window, boolean fullWidth) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            int top = location[1] + atView.getHeight() + popupInfo.offsetY;
            if (fullWidth) {
                window.setBackground(new InsetDrawable(window.getBackground(), 0, top, 0, 0));
                params.topMargin = top;
            } else {
                params.leftMargin = location[0] + popupInfo.offsetX;
                params.topMargin = top;
            }
        }
        return params;
    }

    public BasePopupView show() {
        if (dialog != null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        final PopupInfo info = popupInfo;
        if (!created && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        FrameLayout window = new FrameLayout(getContext());
        window.setBackgroundColor(!Boolean.FALSE.equals(info.hasShadowBg) ? Color.argb(127, 0, 0, 0) : Color.TRANSPARENT);
        window.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Boolean.FALSE.equals(info.isDismissOnTouchOutside)) {
                    dismiss();
                }
            }
        });
        window.addView(this, popupLayoutParams(window));
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(window);
        dialog.setCancelable(!Boolean.FALSE.equals(info.isDismissOnBackPressed));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                closing();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                ((ViewGroup) getParent()).removeView(BasePopupView.this);
                dialog = null;
                BasePopupView.this.onDismiss();
            }
        });
        if (!created) {
            created = true;
            onCreate();
        }
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            closing();
            dialog.dismiss();
        }
    }

    private void closing() {
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
    }
}
