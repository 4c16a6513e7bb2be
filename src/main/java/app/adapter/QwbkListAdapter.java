package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.QwbkBean;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;
import java.util.List;

import app.image.ImageLoader;
import app.util.ApkInstaller;

public final class QwbkListAdapter extends BaseQuickAdapter<QwbkBean.ListDTO, BaseViewHolder> {

    /**
     * Of the five callbacks, only onError and onFinish do anything. The others are empty.
     */
    public final class QwbkDownloadListener extends DownloadListener {
        public QwbkDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress downloadProgress) {
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onError(Progress downloadProgress) {
            Throwable th;
            // Prints the throwable from exception only when both the progress and exception are non-null. Nothing
            // else happens on this path.
            if (downloadProgress != null && (th = downloadProgress.exception) != null) {
                th.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            Context context = QwbkListAdapter.this.getContext();
            // The File is built from progress.filePath with the adapter's current context. The file
            // parameter is not read here.
            ApkInstaller.installApk(context, new File(progress.filePath));
        }

        @Override
        public void onRemove(Progress downloadProgress) {
        }
    }

    public QwbkListAdapter(List<QwbkBean.ListDTO> data) {
        super(R.layout.list_item_qwbk_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, QwbkBean.ListDTO item) {
        Context context = getContext();
        String cover = item.getCover();
        View view = holder.itemView;
        // The cover, name and desc are set on every bind, so a recycled row shows no data from a
        // previous item.
        ImageLoader.loadTransformedImage(context, cover, (ImageView) view.findViewById(R.id.iv_item_qwbk_list_head), 5, R.mipmap.default_img);
        TextView textView = holder.itemView.findViewById(R.id.tv_item_qwbk_list_name);
        textView.setText(item.getName());
        TextView typeText = holder.itemView.findViewById(R.id.tv_item_qwbk_list_type);
        typeText.setText(item.getDesc());
        holder.itemView.setOnClickListener(new QwbkItemClickListener(this, item));
    }
}
