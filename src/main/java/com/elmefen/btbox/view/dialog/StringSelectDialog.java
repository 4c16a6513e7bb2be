/*
 * Bottom sheet that shows a title above a wheel of arbitrary strings. onCreate writes title and
 * dataList into the layout and then passes this dialog to the wheel's item listener and to both
 * buttons' click listeners, which through it reach the public fields selectedIndex, dataList and
 * onItemSelectedListener. Views are fetched through findCachedView, which remembers each
 * findViewById result by resource id.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.StringPickerListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lxj.xpopup.core.BottomPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;
import java.util.List;

import unnamed.StringSelectClickListener;

public final class StringSelectDialog extends BottomPopupView {
    /**
     * Not written by this class's own code, so it stays 0 unless something else sets it; the wheel
     * is not moved to it in onCreate.
     */
    public int selectedIndex;

    public List<String> dataList;

    public OnStringItemSelectedListener onItemSelectedListener;

    public String title;


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_string_select;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<String> getDataList() {
        return this.dataList;
    }

    public final OnStringItemSelectedListener getOnItemSelectedListener() {
        OnStringItemSelectedListener onStringItemSelectedListener = this.onItemSelectedListener;
        return onStringItemSelectedListener;
    }

    @Override
    public  void onCreate() {
        TextView textView = (TextView) findCachedView(R.id.tv_dialog_string_select_title);
        textView.setText(this.title);
        WheelPicker wheelPicker = (WheelPicker) findCachedView(R.id.wp_dialog_string_select);
        wheelPicker.setData(this.dataList);
        ((WheelPicker) findCachedView(R.id.wp_dialog_string_select)).setOnItemSelectedListener(new StringPickerListener(this));
        ((TextView) findCachedView(R.id.tv_dialog_string_select_cancel)).setOnClickListener(new StringSelectClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_dialog_string_select_confirm)).setOnClickListener(new StringSelectClickListener( 1, this));
    }

    /**
     * Only replaces the field; the wheel is filled in onCreate and is not refreshed by this
     * setter, so call it before the dialog is shown.
     */
    public final void setDataList(List<String> list) {
        this.dataList = list;
    }

    public final void setOnItemSelectedListener(OnStringItemSelectedListener onStringItemSelectedListener) {
        this.onItemSelectedListener = onStringItemSelectedListener;
    }

    /**
     * Same timing rule as setDataList: the title view is written only in onCreate.
     */
    public final void setTitle(String str) {
        this.title = str;
    }

    public HashMap viewCache;

    /**
     * Lazily creates viewCache and returns the cached view for resId, looking it up and storing it
     * on first use; a null result is stored but looked up again on the next call.
     */
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View rootView;
        View rootView2 = (View) viewCache.get(resId);
        if (rootView2 == null) {
            rootView = findViewById(resId);
            viewCache.put(resId, rootView);
        } else {
            rootView = rootView2;
        }
        return rootView;

    }

    public interface OnStringItemSelectedListener {
        void onStringSelected(String str);
    }


    /**
     * The title, list and listener are stored as references and only read when onCreate runs.
     */
    public StringSelectDialog(Context context, String title, List<String> data, OnStringItemSelectedListener listener) {
        super(context);
        this.title = title;
        this.dataList = data;
        this.onItemSelectedListener = listener;
    }
}
