package app.image;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.vector.update_app.service.DownloadService;
import com.elmefen.btbox.R;
import com.elmefen.btbox.view.dialog.UpdateVersionDialog;

import java.io.File;

/**
 * Drives an UpdateVersionDialog from DownloadService callbacks. The dialog is looked up through
 * owner on every call and cast, so val$dialog.a must hold an UpdateVersionDialog or each callback
 * throws ClassCastException.
 */
public final class UpdateDownloadListener implements DownloadService.DownloadCallback {
    public final UpdateHelper.UpdateCallback.DialogListener.DownloadStarter owner;

    public UpdateDownloadListener(UpdateHelper.UpdateCallback.DialogListener.DownloadStarter owner) {
        this.owner = owner;
    }

    /**
     * Receives the downloaded file. The button switches to "安装", the file goes to b.p.a.b.d.c.a.g
     * with the captured context, and then U0 runs on the dialog.
     */
    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public boolean onFinish(File file) {
        TextView textView = (TextView) ((UpdateVersionDialog) this.owner.this$1.val$dialog.a).findCachedViewById(R.id.tv_update_version_update);
        m0.k.c.g.b(textView, "tv_update_version_update");
        textView.setText("安装");
        b.p.a.b.d.c.a.g(this.owner.this$1.this$0.val$context, file);
        ((UpdateVersionDialog) this.owner.this$1.val$dialog.a).dismiss();
        return true;
    }

    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public void onStart() {
        UpdateVersionDialog dialog = (UpdateVersionDialog) this.owner.this$1.val$dialog.a;
        ProgressBar progressBar = (ProgressBar) dialog.findCachedViewById(R.id.pb_update_version);
        m0.k.c.g.b(progressBar, "pb_update_version");
        progressBar.setProgress(0);
        TextView textView = (TextView) dialog.findCachedViewById(R.id.tv_update_version_update);
        m0.k.c.g.b(textView, "tv_update_version_update");
        textView.setText("正在下载0%");
    }

    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public void onError(String str) {
    }

    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public void setMax(long size) {
    }

    /**
     * f is passed on unchanged and size is ignored, so the dialog gets whatever scale
     * DownloadService reports.
     */
    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public void onProgress(float f, long size) {
        ((UpdateVersionDialog) this.owner.this$1.val$dialog.a).setProgress(f);
    }

    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public boolean onInstallAppAndAppOnForeground(File file) {
        return true;
    }
}
