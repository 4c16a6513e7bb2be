/*
 * Binds GameBean items to rows showing a cover image, name, excerpt and up to three tag labels
 * taken from the fuli list, and wires each row's download label to a GameListClickListener. The
 * nested DownloadCallback is a download listener tied to this adapter: it prints an error's stack
 * trace, ignores start, progress and remove events, and installs the finished file through
 * ApkInstaller using the adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameBean;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;
import java.util.List;

import app.image.ImageLoader;
import app.util.ApkInstaller;

public final class GameListAdapter extends BaseQuickAdapter {

    public GameListAdapter(List<GameBean> data) {
        super(R.layout.list_item_tx_list, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        GameBean gameBean = (GameBean) obj;
        Context context = getContext();
        String pic1 = gameBean.getPic1();
        View itemView = baseViewHolder.itemView;
        ImageView imageView = itemView.findViewById(R.id.iv_item_tx_list_head);
        ImageLoader.loadImage(context, pic1, imageView, R.mipmap.default_img);
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_name);
        textView.setText(gameBean.getGamename());
        TextView typeText = baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_type);
        typeText.setText(gameBean.getExcerpt());
        TextView hiddenTag1 = baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_type_1);
        // All three tags are hidden first so that a recycled row which showed three tags does not
        // keep stale ones when the new item has fewer.
        hiddenTag1.setVisibility(View.GONE);
        TextView hiddenTag2 = baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_type_2);
        hiddenTag2.setVisibility(View.GONE);
        TextView hiddenTag3 = baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_type_3);
        hiddenTag3.setVisibility(View.GONE);
        // Each tag is shown only when the list is long enough: with a fuli list of size 2, tags 1
        // and 2 show its first two entries and tag 3 stays hidden. A null or empty list leaves all
        // three hidden, and entries past the third are never shown.
        if (gameBean.getFuli() != null) {
            if (gameBean.getFuli().size() > 0) {
                TextView shownTag1 = baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_type_1);
                shownTag1.setVisibility(View.VISIBLE);
                TextView tag1Text = baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_type_1);
                tag1Text.setText(gameBean.getFuli().get(0));
            }
            if (gameBean.getFuli().size() > 1) {
                TextView shownTag2 = baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_type_2);
                shownTag2.setVisibility(View.VISIBLE);
                TextView tag2Text = baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_type_2);
                tag2Text.setText(gameBean.getFuli().get(1));
            }
            if (gameBean.getFuli().size() > 2) {
                TextView shownTag3 = baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_type_3);
                shownTag3.setVisibility(View.VISIBLE);
                TextView tag3Text = baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_type_3);
                tag3Text.setText(gameBean.getFuli().get(2));
            }
        }
        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_tx_list_down)).setOnClickListener(new GameListClickListener(this, gameBean));
    }

    /**
     * Inner class, so each instance holds its enclosing adapter and uses that adapter's context
     * when a download finishes; the constructor argument goes straight to the DownloadListener
     * superclass as its tag.
     */
    public final class DownloadCallback extends DownloadListener {

        public DownloadCallback(Object obj) {
            super(obj);
        }

        @Override
        public void onError(Progress progress) {
            // Both the progress object and its exception are checked because either may be null;
            // when there is nothing to print the error is dropped without output.
            if (progress != null) {
                Throwable th = progress.exception;
                if (th != null) {
                    th.printStackTrace();
                }
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onStart(Progress progress) {
        }

        // the download has finished: install the downloaded file
        @Override
        public void onFinish(File file, Progress progress) {
            // The file is built from progress.filePath. The first argument is not used.
            ApkInstaller.installApk(GameListAdapter.this.getContext(), new File(progress.filePath));
        }
    }

}
