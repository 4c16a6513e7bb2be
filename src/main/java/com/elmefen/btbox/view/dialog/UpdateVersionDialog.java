/*
 * Centered popup that shows download progress. onCreate attaches an UpdateVersionClickListener
 * built on this dialog to the progress bar, setProgress turns a fraction into a bar value and a
 * percentage label, and onUpdateVersionListener holds the callback given to the setter.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.dialog.UpdateVersionClickListener;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

public final class UpdateVersionDialog extends CenterPopupView {

    public OnUpdateVersionListener onUpdateVersionListener;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_update_version;
    }

    @Override
    public  void onCreate() {
        ((ProgressBar) findCachedView(R.id.pb_update_version)).setOnClickListener(new UpdateVersionClickListener(this));
    }

    public final void setOnUpdateVersionListener(OnUpdateVersionListener onUpdateVersionListener) {
        this.onUpdateVersionListener = onUpdateVersionListener;
    }

    /**
     * progress is a fraction: 0.375 becomes (int) 37.5 = 37 on the bar, and the label reads
     * 正在下载37%. Values outside 0..1 are not clamped here, and the cast truncates rather than
     * rounds.
     */
    public final void setProgress(float progress) {
        ProgressBar pb_update_version = (ProgressBar) findCachedView(R.id.pb_update_version);
        pb_update_version.setProgress((int) (100 * progress));
        TextView tv_update_version_update = (TextView) findCachedView(R.id.tv_update_version_update);
        tv_update_version_update.setText("正在下载" + ((int) (progress * 100)) + '%');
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

    public interface OnUpdateVersionListener {
        void onUpdateRequested();
    }

    public UpdateVersionDialog(Context context) {
        super(context);
    }

}
