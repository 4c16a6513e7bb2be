/*
 * Shows one prize in a centered popup. When the popup is created, onCreate puts the prize's alias
 * into a text view and loads its image into an image view, with a default picture as fallback. It
 * then attaches click listeners to the close icon and the confirm text. The prize is passed in at
 * construction and can be swapped through setBean, but only the value held when onCreate runs is
 * displayed. Views are looked up through a lazily built id-to-view cache.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.LuckyLuckBean;

import java.util.HashMap;

import unnamed.LuckyResultClickListener;

public final class LuckyResultDialog extends CenterPopupView {

    public HashMap viewCache;

    public LuckyLuckBean.PrizeDTO bean;

    public LuckyResultDialog(Context context, LuckyLuckBean.PrizeDTO bean) {

        super(context);
        this.bean = bean;
    }

    /**
     * Returns the view for a layout id, looking it up once and keeping it in a map created on
     * first use. A null lookup is stored, but the next call retries findViewById because a null
     * entry reads as a miss.
     */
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
        return R.layout.dialog_lucky_result;
    }

    @Override
    public void onCreate() {
        TextView tv_dialog_lucky_result_content = (TextView) findCachedView(R.id.tv_dialog_lucky_result_content);
        // A null prize leaves both the text and the image url null instead of throwing, so the
        // popup can still open with only the default picture.
        tv_dialog_lucky_result_content.setText(bean != null ? bean.getAlias() : null);
        ImageLoader.loadImage(getContext(), bean != null ? bean.getImage() : null, (ImageView) findCachedView(R.id.iv_dialog_lucky_result_pic),R.mipmap.default_img);
        ((ImageView) findCachedView(R.id.iv_lucky_result_close)).setOnClickListener(new LuckyResultClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_dialog_lucky_result_confirm)).setOnClickListener(new LuckyResultClickListener(1, this));
    }

    public final LuckyLuckBean.PrizeDTO getBean() {
        return this.bean;
    }

    public final void setBean(LuckyLuckBean.PrizeDTO prizeDTO) {
        this.bean = prizeDTO;
    }
}
