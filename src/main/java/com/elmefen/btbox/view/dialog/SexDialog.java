/*
 * Bottom sheet that shows a wheel of sex labels taken from sexData and preselects the entry that
 * matches the code stored in selectedSex. onCreate fills the wheel, turns the code into a wheel
 * index, and then passes this dialog to the wheel's item listener and to the confirm (tag 0) and
 * cancel (tag 1) click listeners. Views are fetched through findCachedView, which remembers each
 * findViewById result by resource id.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.SexPickerListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lxj.xpopup.core.BottomPopupView;
import com.elmefen.btbox.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.SexPickClickListener;

public final class SexDialog extends BottomPopupView {

    /**
     * Wheel position derived from selectedSex in onCreate; it holds the int default 0 until then.
     */
    public int selectedIndex;

    public String selectedSex;
    public ArrayList<String> sexData;
    public OnSexItemSelectedListener sexItemSelectedListener;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sex;
    }

    public final String getSelectedSex() {
        return this.selectedSex;
    }

    @Override
    public void onCreate() {
        int i;
        WheelPicker wheelPicker = (WheelPicker) findCachedView(R.id.wp_dialog_sex);
        wheelPicker.setData(this.sexData);
        // selectedSex must be non-null here, because hashCode is called on it directly.
        String str = this.selectedSex;
        // Map the stored sex code ("0", "1", "2") to a wheel position
        switch (str.hashCode()) {
            // 48, 49 and 50 are the hash codes of "0", "1" and "2"; the equals checks keep other
            // strings with the same hash at 0. For example "2" hashes to 50 and matches, so i = 2,
            // while an unknown code such as "9" hashes to 57 and takes the default, giving 0.
            case 48:
                i = 0;
                if (str.equals("0")) {
                }
                break;
            case 49:
                if (str.equals("1")) {
                    i = 1;
                    break;
                }
                i = 0;
                break;
            case 50:
                if (str.equals("2")) {
                    i = 2;
                    break;
                }
                i = 0;
                break;
            default:
                i = 0;
                break;
        }
        this.selectedIndex = i;
        WheelPicker wheelPicker2 = (WheelPicker) findCachedView(R.id.wp_dialog_sex);
        // The data is set before the position, so the index refers to the items now on the wheel;
        // index 2 needs at least three entries in sexData.
        wheelPicker2.setSelectedItemPosition(this.selectedIndex);
        ((WheelPicker) findCachedView(R.id.wp_dialog_sex)).setOnItemSelectedListener(new SexPickerListener(this));
        ((TextView) findCachedView(R.id.tv_dialog_select_sex_confirm)).setOnClickListener(new SexPickClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_dialog_select_sex_cancel)).setOnClickListener(new SexPickClickListener(1, this));
    }

    public final ArrayList<String> getSexData() {
        return this.sexData;
    }

    public final void setOnSexItemSelectedListener(OnSexItemSelectedListener onItemSelectedListener) {
        this.sexItemSelectedListener = onItemSelectedListener;
    }

    public final void setSelectedSex(String str) {
        this.selectedSex = str;
    }

    public final void setSexData(ArrayList<String> arrayList) {
        this.sexData = arrayList;
    }

    public HashMap viewCache;

    /**
     * Lazily creates viewCache, then returns the cached view for resId or looks it up once and
     * stores it. A null lookup is stored as null, and because get then returns null the next call
     * looks it up again.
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

    public interface OnSexItemSelectedListener {
        void onSexSelected(int i);
    }

    /**
     * Only stores the references; the list and code are read in onCreate, so setSexData or
     * setSelectedSex called before then replace them.
     */
    public SexDialog(Context context, ArrayList<String> arrayList, String data) {
        super(context);
        this.sexData = arrayList;
        this.selectedSex = data;
    }
}
