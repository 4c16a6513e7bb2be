/*
 * Bottom popup with camera, gallery and cancel choices. onCreate attaches listener instances
 * tagged 0, 1 and 2, each holding this dialog. The picture count and the list of already selected
 * image paths are stored from the constructor and available through getters and setters. Getter
 * calls return whatever values are current when they are made, so changes made through the setters
 * after creation show up in later reads.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.elmefen.btbox.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PicSelectClickListener;

public final class PicSelectDialog extends BottomPopupView {

    public HashMap viewCache;

    public int picNum;

    /**
     * Only the reference is stored, so changes the caller makes to the same list are seen through
     * getSelImageList.
     */
    public ArrayList<String> selImageList;

    public PicSelectDialog(Context context, int picNum2, ArrayList<String> selImageList2) {

        super(context);
        this.picNum = picNum2;
        this.selImageList = selImageList2;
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
        return R.layout.dialog_pic_select;
    }

    public final int getPicNum() {
        return this.picNum;
    }

    public final ArrayList<String> getSelImageList() {
        return this.selImageList;
    }

    @Override
    public void onCreate() {
        ((TextView) findCachedView(R.id.tv_dialog_pic_select_camera)).setOnClickListener(new PicSelectClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_dialog_pic_select_pic)).setOnClickListener(new PicSelectClickListener(1, this));
        ((TextView) findCachedView(R.id.tv_dialog_pic_select_cancel)).setOnClickListener(new PicSelectClickListener(2, this));
    }

    public final void setPicNum(int i) {
        this.picNum = i;
    }

    public final void setSelImageList(ArrayList<String> arrayList) {
        this.selImageList = arrayList;
    }
}
