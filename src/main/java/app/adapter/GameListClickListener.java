package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.elmefen.btbox.bean.GameBean;
import com.elmefen.btbox.bean.GameDownloadUrlBean;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

import app.presenter.GameDownloadUrlPresenter;
import app.view.DownloadUrlView;

/**
 * The row's download button: asks for the game's download address, then downloads it under the
 * game id; the adapter's DownloadCallback installs the finished file.
 */
public final class GameListClickListener implements View.OnClickListener, DownloadUrlView {
    public final GameListAdapter adapter;
    public final GameBean game;

    public GameListClickListener(GameListAdapter adapter, GameBean game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        new GameDownloadUrlPresenter(this).requestDownload(game.getId());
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
        DownloadTask task = OkDownload.request(game.getId(), new GetRequest<File>(url));
        task.save();
        task.register(adapter.new DownloadCallback(game.getId()));
        task.start();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(adapter.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
