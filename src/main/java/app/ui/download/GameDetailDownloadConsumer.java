/*
 * Acts on a Boolean emission for the game detail screen and does nothing on false. On true it
 * branches on the button text held in the shared ObjectRef. The download text shows a toast and
 * the downloading dialog, asks the activity's infoPresenter to request the download by gid and
 * disables the download layout. The continue text registers a new listener on the stored
 * OkDownload task and restarts it. The install text installs the downloaded file, or sends the
 * user to the unknown-sources setting when installs are not allowed.
 */
package app.ui.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.view.dialog.DownLoadingDialog;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import io.reactivex.functions.Consumer;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.util.ApkInstaller;

public final class GameDetailDownloadConsumer<T> implements Consumer<Boolean> {
    /**
     * Read at accept time, so the branch follows whatever text the ObjectRef holds when the
     * emission arrives, not when this consumer was built.
     */
    public final ObjectRef action;
    public final GameDetailActivity activity;

    public GameDetailDownloadConsumer(GameDetailActivity gameDetailActivity, ObjectRef refHolder) {
        this.activity = gameDetailActivity;
        this.action = refHolder;
    }

    @Override
    public final void accept(Boolean aBoolean) {
        Boolean bool = aBoolean;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            boolean isDownload = Intrinsics.areEqual((CharSequence) this.action.element, "下载");
            // Stays true below API 26, where canRequestPackageInstalls is not called and
            // installing is attempted directly.
            boolean canInstall = true;
            if (isDownload) {
                Toast.makeText(this.activity, "正为主人准备专属安装包哦~稍后将自动下载~", Toast.LENGTH_LONG).show();
                GameDetailActivity gameDetailActivity = this.activity;
                BasePopupView dialog = gameDetailActivity.downloadingDialog;
                // The dialog is built once, stored on the activity and shown again on later taps;
                // its popupInfo stops it from being dismissed by an outside tap or the back key.
                if (dialog == null) {
                    com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                    popupInfo.navigationBarColor = gameDetailActivity.getResources().getColor(R.color.black);
                    popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
                    BasePopupView downLoadingDialog = new DownLoadingDialog(gameDetailActivity);
                    downLoadingDialog.popupInfo = popupInfo;
                    downLoadingDialog.show();
                    gameDetailActivity.downloadingDialog = downLoadingDialog;
                } else {
                    dialog.show();
                }
                GameDetailActivity gameDetailActivity2 = this.activity;
                gameDetailActivity2.infoPresenter.requestDownload(gameDetailActivity2.gid);
                RelativeLayout relativeLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.layout_download);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "layout_download");
                // Turning off clicks on the download layout after the request stops it from being
                // tapped again while the package is prepared; nothing in this class turns clicks
                // back on.
                relativeLayout.setClickable(false);
            } else if (Intrinsics.areEqual((CharSequence) this.action.element, "继续下载")) {
                DownloadTask task = OkDownload.getInstance().getTask(this.activity.gid);
                // Looks up the task by gid, attaches a new DetailDownloadListener for this
                // activity, then calls start.
                task.register(this.activity.new DetailDownloadListener(this.activity.gid));
                task.start();
            } else if (Intrinsics.areEqual((CharSequence) this.action.element, "安装")) {
                if (Build.VERSION.SDK_INT >= 26 ? this.activity.getPackageManager().canRequestPackageInstalls() : canInstall) {
                    DownloadTask task = OkDownload.getInstance().getTask(this.activity.gid);
                    // Installs the file at the path recorded in the task's progress for this gid.
                    ApkInstaller.installApk(this.activity, new File(task.progress.filePath));
                } else {
                    Toast.makeText(this.activity, "请授予盒子安装未知来源应用的权限", Toast.LENGTH_SHORT).show();
                    Uri parse = Uri.parse("package:com.elmefen.btbox");
                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", parse);
                    // The settings result is delivered to the activity under request code 10086.
                    this.activity.startActivityForResult(intent, 10086);
                }
            }
        }
    }
}
