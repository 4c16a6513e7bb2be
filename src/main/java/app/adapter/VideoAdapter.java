/*
 * Binds VideoBean.DataDTO entries into list_item_dk_video rows with game info, counters, tag
 * labels, an optional discount badge and cover images, and queues a video preload for each bound
 * URL through the shared PreloadManager. Preload tasks are keyed by video URL in
 * manager.preloadTasks: convert adds them and onViewDetachedFromWindow cancels and removes them.
 * The adapter serves as the view for its two presenters. showNotice applies a like and
 * showErrorMessage applies a share, both to the row at currentPosition, so that field must hold a
 * valid index before the presenter calls back. Taps on comment, like, share and the game area go
 * to listener objects built with this adapter and the item.
 */
package app.adapter;

import com.dueeeke.videoplayer.util.L;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.presenter.VideoParsePresenter;
import app.presenter.VideoSharePresenter;
import app.view.ErrorView;
import app.view.NoticeView2;
import com.app.main.video.preload.PreloadManager;
import com.app.main.video.preload.PreloadTask;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import common.util.ActivityUtils;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.VideoBean;

import java.util.List;

import unnamed.VideoCommentClickListener;

/**
 * 视频列表适配器
 */
public final class VideoAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<VideoBean.DataDTO, BaseViewHolder> implements NoticeView2, ErrorView, com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Each adapter instance creates its own like and share presenters and passes itself to them as
     * their view.
     */
    public VideoParsePresenter likePresenter = new VideoParsePresenter(this);
    public VideoSharePresenter sharePresenter = new VideoSharePresenter(this);

    /**
     * This is the index of the row that a pending like or share result applies to. It stays -1
     * until it is set, and showNotice and showErrorMessage index getData() with it, so it must be
     * in range when they run.
     */
    public int currentPosition = -1;

    public VideoAdapter(List<VideoBean.DataDTO> data) {
        super(R.layout.list_item_dk_video, data);
    }

    @Override
    public void convert( BaseViewHolder helper, VideoBean.DataDTO item) {
        View itemView = helper.itemView;
        // Stores the holder as the row view's tag, so code that holds only the View can get back
        // to its holder.
        itemView.setTag(helper);
        ImageLoader.loadSquareThumb100WithTransform(getContext(),
                item.getPic1(),
                (ImageView) helper.itemView.findViewById(R.id.iv_item_video_head),
                10,
                R.mipmap.default_img);
        ((TextView) helper.itemView.findViewById(R.id.tv_item_video_name))
                .setText(item.getGamename());
        TextView typeView = helper.itemView.findViewById(R.id.tv_item_video_type);
        StringBuilder sb = ActivityUtils.textBuilder(typeView, "helper.itemView.tv_item_video_type");
        // The result has the form gametype·theme | downloadnum. For example, "RPG", "Magic" and
        // "120" give "RPG·Magic | 120".
        typeView.setText(sb.append(item.getGametype())
                .append("·")
                .append(item.getTheme())
                .append(" | ")
                .append(item.getDownloadnum())
                .toString());
        ((TextView) helper.itemView.findViewById(R.id.tv_item_video_good))
                .setText(item.getAppreciation());
        ((TextView) helper.itemView.findViewById(R.id.tv_item_video_comment))
                .setText(item.getComments());
        ((TextView) helper.itemView.findViewById(R.id.tv_item_video_share))
                .setText(item.getSharenum());
        (helper.itemView.findViewById(R.id.tv_item_video_good))
                .setSelected(item.getIs_appreciation() == 1);
        (helper.itemView.findViewById(R.id.tv_item_video_type_1))
                .setVisibility(View.GONE);
        (helper.itemView.findViewById(R.id.tv_item_video_type_2))
                .setVisibility(View.GONE);
        (helper.itemView.findViewById(R.id.tv_item_video_type_3))
                .setVisibility(View.GONE);
        // All three labels were set GONE above, which removes their space, so a reused row starts
        // clean. Each label is shown only when fuli has an element at its index, and any extra
        // entries are dropped.
        if (item.getFuli()!=null) {
            if (item.getFuli().size() > 0) {
                (helper.itemView.findViewById(R.id.tv_item_video_type_1))
                        .setVisibility(View.VISIBLE);
                ((TextView) helper.itemView.findViewById(R.id.tv_item_video_type_1))
                        .setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                (helper.itemView.findViewById(R.id.tv_item_video_type_2))
                        .setVisibility(View.VISIBLE);
                ((TextView) helper.itemView.findViewById(R.id.tv_item_video_type_2))
                        .setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                (helper.itemView.findViewById(R.id.tv_item_video_type_3))
                        .setVisibility(View.VISIBLE);
                ((TextView) helper.itemView.findViewById(R.id.tv_item_video_type_3))
                        .setText(item.getFuli().get(2));
            }
        }
        // The badge appears only for a non-empty discount below 1. isEmpty short-circuits the
        // check, so parseFloat never receives null or an empty string. A non-numeric value throws
        // NumberFormatException.
        if (TextUtils.isEmpty(item.getDiscount()) || Float.parseFloat(item.getDiscount()) >= 1) {
            ((TextView) helper.itemView.findViewById(R.id.tv_item_video_discount)).setVisibility(View.GONE);
        } else {
            ((TextView) helper.itemView.findViewById(R.id.tv_item_video_discount)).setVisibility(View.VISIBLE);
            TextView textView = helper.itemView.findViewById(R.id.tv_item_video_discount);
            StringBuilder discountText = ActivityUtils.textBuilder(textView, "helper.itemView.tv_item_video_discount");
            // The fraction is scaled by ten and formatted to one decimal place: "0.85" gives
            // "8.5折" and "0.5" gives "5.0折". String.format uses the default locale, so the decimal
            // separator follows the device setting.
            String format = String.format("%.1f", Float.parseFloat(item.getDiscount()) * 10);
            textView.setText(discountText.append(format)
                    .append("折")
                    .toString());
        }

        // pic3 is preloaded and then loaded as the cover in the player's iv_thumb. The same URL
        // also fills the rounded background image further down.
        ImageLoader.preload(getContext(),
                item.getPic3(),
                R.mipmap.default_img);
        ImageLoader.loadImage(getContext(),
                item.getPic3(),
                (ImageView) helper.itemView.findViewById(R.id.dk_item_video).findViewById(R.id.iv_thumb));

        // 尚未预加载时，为该视频添加预加载任务
        PreloadManager manager = PreloadManager.getInstance(getContext());
        String videoUrl = item.getVideo_url();
        // The layout position at bind time is stored on the task. It is not updated if the row
        // moves later.
        int layoutPosition = helper.getLayoutPosition();
        // A task is created only for URLs that isPreloaded does not report as done.
        if (!manager.isPreloaded(videoUrl)) {
            PreloadTask task = new PreloadTask();
            task.url = videoUrl;
            task.position = layoutPosition;
            // The task uses the manager's own cache object.
            task.cache = manager.cache;
            boolean ignored = L.isDebug;
            // The task is registered under its URL, so onViewDetachedFromWindow can find and
            // cancel it. When canPreload is false, it stays in the map without being started.
            manager.preloadTasks.put(videoUrl, task);
            if (manager.canPreload) {
                task.executeOn(manager.executor);
            }
        }
        ImageLoader.loadRoundedThumb(getContext(), item.getPic3(), (ImageView) helper.itemView.findViewById(R.id.iv_item_video_bg), R.mipmap.default_img);
        ((TextView) helper.itemView.findViewById(R.id.tv_item_video_comment))
                .setOnClickListener(new VideoCommentClickListener(0, this, item));
        (helper.itemView.findViewById(R.id.tv_item_video_good))
                .setOnClickListener(new AppreciateClickListener(this, item, helper));
        (helper.itemView.findViewById(R.id.tv_item_video_share))
                .setOnClickListener(new ShareClickListener(this, item, helper));
        (helper.itemView.findViewById(R.id.ll_item_dk_video_game))
                .setOnClickListener(new VideoCommentClickListener(1, this, item));
    }

    // 取消并移除该位置视频的预加载任务
    @Override
    public void onViewDetachedFromWindow( BaseViewHolder holder) {
        // This check skips holders whose position is not below the data size. Examples are rows of
        // removed items, or the load-more footer that LoadMoreModule places right after the data.
        if (holder.getLayoutPosition() < getData().size()) {
            PreloadManager manager = PreloadManager.getInstance(getContext());
            String videoUrl = getData().get(holder.getLayoutPosition())
                    .getVideo_url();
            // The task is looked up by the URL now at that index. If the data at that index
            // changed after binding, the lookup uses a different URL.
            PreloadTask task = manager.preloadTasks.get(videoUrl);
            if (task != null) {
                task.cancel();
                // Removing the entry lets a later bind of the same URL register a fresh task.
                manager.preloadTasks.remove(videoUrl);
            }
        }
    }

    @Override
    public final void showNotice( String msg) {
        VideoBean.DataDTO data = getData().get(currentPosition);
        String appreciation = getData().get(currentPosition).getAppreciation();
        // The like count is parsed as an int and incremented, so "41" becomes "42". A non-numeric
        // count throws NumberFormatException.
        data.setAppreciation(String.valueOf(Integer.parseInt(appreciation) + 1));
        getData().get(currentPosition)
                .setIs_appreciation(1);
        // A range of one rebinds only this row. That reruns convert, which marks the like view as
        // selected because is_appreciation is now 1.
        notifyItemRangeChanged(currentPosition, 1);
    }

    @Override
    public final void showToast( String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT)
                .show();
    }


    @Override
    public void showErrorMessage( String msg) {
        // This path handles a successful share. It always shows the fixed "分享成功" toast and ignores
        // msg.
        Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT)
                .show();
        VideoBean.DataDTO data = getData().get(currentPosition);
        String sharenum = getData().get(currentPosition).getSharenum();
        // The share count is parsed and incremented, so "7" becomes "8". notifyDataSetChanged then
        // rebinds every row, not just this one.
        data.setSharenum(String.valueOf(Integer.parseInt(sharenum) + 1));
        notifyDataSetChanged();
    }
}
