/*
 * Shows each search string in its own row by writing it into the rv_comments_tv_username text view
 * of the layout given to the constructor; BaseQuickAdapter holds the list and calls convert for
 * each bind.
 */
package com.elmefen.btbox.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder nuhelper, String item) {
        List<String> mLists = new ArrayList<>();
        // The string is shown as is, so an empty string gives a row with no text.
        nuhelper.setText(R.id.rv_comments_tv_username, item);
    }
}
