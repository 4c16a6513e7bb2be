package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.elmefen.btbox.bean.GameDownloadUrlBean;
import com.elmefen.btbox.bean.QwbkBean;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

import app.presenter.GameDownloadUrlPresenter;
import app.view.DownloadUrlView;

/**
 * A tap on a row asks for the download address of the row's game, then downloads it under the
 * game id; the adapter's QwbkDownloadListener installs the finished file.
 */
public final class QwbkItemClickListener implements View.OnClickListener, DownloadUrlView {
    public final QwbkListAdapter adapter;
    public final QwbkBean.ListDTO item;

    public QwbkItemClickListener(QwbkListAdapter adapter, QwbkBean.ListDTO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        new GameDownloadUrlPresenter(this).requestDownload(item.getId());
    }

    /**
     * A payload that is no http address shows the answer's message instead.
     */
    @Override
    public void showDownloadUrl(GameDownloadUrlBean bean) {
        String url = bean.getC();
        if (url == null || !url.startsWith("http")) {
            showToast(bean.getB());
            return;
        }
        DownloadTask task = OkDownload.request(item.getId(), new GetRequest<File>(url));
        task.save();
        task.register(adapter.new QwbkDownloadListener(item.getId()));
        task.start();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(adapter.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
