/*
 * Centered popup for changing a nickname. onCreate gives the confirm and cancel texts listener
 * instances tagged 0 and 1, each holding this dialog. The OnModifyNicknameListener is passed in at
 * construction or replaced later through the setter. The dialog itself never calls it; it only
 * stores it and returns it from getOnModifyNicknameListener.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

import unnamed.NicknameSaveListener;

public final class NicknameModifyDialog extends CenterPopupView {

    public HashMap viewCache;

    public OnModifyNicknameListener onModifyNicknameListener;

    public NicknameModifyDialog(Context context, OnModifyNicknameListener onModifyNicknameListener) {

        super(context);
        this.onModifyNicknameListener = onModifyNicknameListener;
    }

    /**
     * Plain alias of findCachedView, with the same lazy map and the same retry when a lookup is
     * null.
     */
    public View findCachedViewById(int i) {
        return findCachedView(i);
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_nickename_modify;
    }

    public final OnModifyNicknameListener getOnModifyNicknameListener() {
        return this.onModifyNicknameListener;
    }

    @Override
    public void onCreate() {
        ((TextView) findCachedView(R.id.tv_nickname_modify_confirm)).setOnClickListener(new NicknameSaveListener(0, this));
        ((TextView) findCachedView(R.id.tv_nickname_modify_cancel)).setOnClickListener(new NicknameSaveListener(1, this));
    }

    public final void setOnModifyNicknameListener(OnModifyNicknameListener onModifyNicknameListener) {
        this.onModifyNicknameListener = onModifyNicknameListener;
    }

    /**
     * Callback that receives the entered nickname as its single string argument.
     */
    public interface OnModifyNicknameListener {
        void onNicknameModified(String str);
    }
}
