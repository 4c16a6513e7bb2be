/*
 * Mirrors an app update download onto an UpdateVersionDialog, with each download-service callback
 * updating the dialog. onStart resets the progress bar and the button label, and onProgress passes
 * each progress value straight to the dialog. onFinish relabels the button, starts installation
 * and closes the dialog. Views are looked up by id through the dialog's findCachedView, and a null
 * view makes the not-null check throw.
 */
package app.image;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.vector.update_app.service.DownloadService;
import com.elmefen.btbox.R;
import com.elmefen.btbox.view.dialog.UpdateVersionDialog;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import app.util.ApkInstaller;

/**
 * Drives an UpdateVersionDialog from DownloadService callbacks.
 */
public final class UpdateDownloadListener implements DownloadService.DownloadCallback {
    public final UpdateVersionDialog dialog;
    public final android.content.Context context;

    public UpdateDownloadListener(UpdateVersionDialog dialog, android.content.Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    /**
     * Receives the downloaded file. The button switches to "安装", the file goes to ApkInstaller.installApk
     * with the captured context, and then the dialog is dismissed.
     */
    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public boolean onFinish(File file) {
        TextView textView = (TextView) this.dialog.findCachedView(R.id.tv_update_version_update);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_update_version_update");
        textView.setText("安装");
        ApkInstaller.installApk(this.context, file);
        this.dialog.dismiss();
        return true;
    }

    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public void onStart() {
        UpdateVersionDialog dialog = this.dialog;
        // The bar and label are both set to zero at start, so a dialog reused for another download
        // does not show the previous progress.
        ProgressBar progressBar = (ProgressBar) dialog.findCachedView(R.id.pb_update_version);
        Intrinsics.checkNotNullExpressionValue(progressBar, "pb_update_version");
        progressBar.setProgress(0);
        TextView textView = (TextView) dialog.findCachedView(R.id.tv_update_version_update);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_update_version_update");
        textView.setText("正在下载0%");
    }

    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public void onError(String str) {
    }

    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public void setMax(long size) {
    }

    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public void onProgress(float f, long size) {
        // The float is passed on unchanged; how it maps onto the bar and the label is decided by
        // UpdateVersionDialog.setProgress.
        this.dialog.setProgress(f);
    }

    @Override // com.vector.update_app.service.DownloadService.DownloadCallback
    public boolean onInstallAppAndAppOnForeground(File file) {
        // Returns true in every case without using the file.
        return true;
    }
}
