/*
 * Handles the good-game screen with the same three-way logic, keyed by gameId and the activity's
 * helperPresenter. A true emission is matched against the button text in the ObjectRef, and the
 * code then requests a download, resumes the stored OkDownload task, or installs the downloaded
 * file. Here the download request is sent before the downloading dialog is shown. A false emission
 * or any other text returns without effect.
 */
package app.ui.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.ui.activity.GoodGameDetailActivity;
import com.elmefen.btbox.view.dialog.DownLoadingDialog;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import io.reactivex.functions.Consumer;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.util.ApkInstaller;

public final class GoodGameDownloadConsumer<T> implements Consumer<Boolean> {
    /**
     * Read on each accept, so the branch follows the text the ObjectRef holds when the emission
     * arrives.
     */
    public final ObjectRef action;
    public final GoodGameDetailActivity activity;

    public GoodGameDownloadConsumer(GoodGameDetailActivity goodGameDetailActivity, ObjectRef refHolder) {
        this.activity = goodGameDetailActivity;
        this.action = refHolder;
    }

    @Override
    public final void accept(Boolean aBoolean) {
        Boolean bool = aBoolean;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // str is set to each expected label in turn before it is compared with the ObjectRef's
            // text.
            String str = "下载";

            if (Intrinsics.areEqual((CharSequence) this.action.element, (Object) str)) {
                Toast.makeText(this.activity, "正为主人准备专属安装包哦~稍后将自动下载~", Toast.LENGTH_LONG).show();
                GoodGameDetailActivity goodGameDetailActivity = this.activity;
                goodGameDetailActivity.helperPresenter.requestDownload(goodGameDetailActivity.gameId);
                GoodGameDetailActivity goodGameDetailActivity2 = this.activity;
                BasePopupView dialog = goodGameDetailActivity2.downloadingDialog;
                // The dialog is created once and kept on the activity, and later taps show it
                // again; back and an outside tap cannot dismiss it.
                if (dialog == null) {
                    com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                    popupInfo.navigationBarColor = goodGameDetailActivity2.getResources().getColor(R.color.black);
                    popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
                    BasePopupView downLoadingDialog = new DownLoadingDialog(goodGameDetailActivity2);
                    downLoadingDialog.popupInfo = popupInfo;
                    downLoadingDialog.show();
                    goodGameDetailActivity2.downloadingDialog = downLoadingDialog;
                } else {
                    dialog.show();
                }
                RelativeLayout relativeLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.layout_download_good_game_detail);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "layout_download_good_game_detail");
                // Disabling the layout stops a further tap from sending another download request.
                relativeLayout.setClickable(false);
                return;
            }
            str = "继续下载";
            if (Intrinsics.areEqual((CharSequence) this.action.element, (Object) str)) {
                DownloadTask task = OkDownload.getInstance().getTask(this.activity.gameId);
                // Looks up the task by gameId, attaches a new DownloadListener2 for this
                // activity, then calls start.
                task.register(this.activity.new DownloadListener2(this.activity.gameId));
                task.start();
                return;
            }
            str = "安装";
            if (!Intrinsics.areEqual((CharSequence) this.action.element, (Object) str)) {
                // Any other button text does nothing.
                return;
            }
            boolean canInstall;
            // canRequestPackageInstalls is only checked from API 26; older versions go straight to
            // installing.
            if (Build.VERSION.SDK_INT >= 26) {
                canInstall = this.activity.getPackageManager().canRequestPackageInstalls();
            } else {
                canInstall = true;
            }
            if (canInstall) {
                DownloadTask task = OkDownload.getInstance().getTask(this.activity.gameId);
                // Installs from the file path stored in the task's progress.
                ApkInstaller.installApk(this.activity, new File(task.progress.filePath));
                return;
            }
            Toast.makeText(this.activity, "请授予盒子安装未知来源应用的权限", Toast.LENGTH_SHORT).show();
            // Opens the unknown-app-sources setting for this package; the outcome returns to the
            // activity under request code 10086.
            Uri parse = Uri.parse("package:com.elmefen.btbox");
            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", parse);
            this.activity.startActivityForResult(intent, 10086);
        }
    }
}
