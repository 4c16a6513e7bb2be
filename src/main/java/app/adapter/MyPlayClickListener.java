package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.ApkModel;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.Objects;
import app.util.ApkInstaller;

/**
 * The button label doubles as row state. "打开" and "安装" each take their own branch, and any other
 * label opens the game detail page. Changing those label strings elsewhere changes what a tap
 * does.
 */
public final class MyPlayClickListener implements View.OnClickListener {
	public final PlayListAdapter adapter;
	public final BaseViewHolder holder;
	public final kotlin.jvm.internal.Ref.ObjectRef apkRef;

	public MyPlayClickListener(PlayListAdapter myPlayListAdapter, BaseViewHolder baseViewHolder, kotlin.jvm.internal.Ref.ObjectRef refHolder) {
		this.adapter = myPlayListAdapter;
		this.holder = baseViewHolder;
		this.apkRef = refHolder;
	}

	@Override
	public final void onClick(View view) {
		View itemView = holder.itemView;
		TextView textView = itemView.findViewById(R.id.tv_item_my_play_list_down);
		CharSequence text = textView.getText();
		if (Objects.equals(text, "打开")) {
			ApkInstaller.launchApp(adapter.getContext(), ((ApkModel) apkRef.element).packageName);
		} else {
			if (Objects.equals(text, "安装")) {
				// below Android O installing from unknown sources needs no per-app grant
				boolean canInstall = true;
				// canRequestPackageInstalls exists only from API 26 on, so the check is gated to
				// that level.
				if (Build.VERSION.SDK_INT >= 26) {
					canInstall = adapter.getContext().getPackageManager().canRequestPackageInstalls();
				}
				if (canInstall) {
					String id = ((ApkModel) apkRef.element).id;
					DownloadTask task = OkDownload.getInstance().getTask(id);
					ApkInstaller.installApk(adapter.getContext(), new File(task.progress.filePath));
					return;
				}
				// Without the grant, the tap ends at the settings screen and no install is
				// started; the next tap checks again. The package
				// Uri must match the app's own id for settings to open the right entry.
				Toast.makeText(adapter.getContext(), "请授予盒子安装未知来源应用的权限", Toast.LENGTH_SHORT).show();
				Uri parse = Uri.parse("package:com.elmefen.btbox");
				Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", parse);
				adapter.getContext().startActivity(intent);
				return;
			}
            Context context = adapter.getContext();
            String gameId = ((ApkModel) apkRef.element).id;
            GameDetailActivity.launch(context, gameId);
		}
	}
}
