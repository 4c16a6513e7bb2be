/*
 * Bottom popup that supplies only its layout resource, with no fields, views or listeners of its
 * own.
 */
package com.elmefen.btbox.view.dialog;

import com.lxj.xpopup.core.BottomPopupView;
import com.elmefen.btbox.R;

public final class PcaDialog extends BottomPopupView {

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_pca;
    }

    protected PcaDialog() {

        super(null);
    }
}
