/*
 * Handles a tap on a download row's delete icon by showing a DelItemDialog anchored under that
 * icon; confirming it drops the download task and the row. The adapter, holder and progress are
 * captured when the listener is built, but the row position is read only when deletion is
 * confirmed.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.elmefen.btbox.R;
import com.elmefen.btbox.view.dialog.DelItemDialog;

import java.util.Objects;

public final class DeleteClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final BaseViewHolder helper;
    public final Progress task;

    public DeleteClickListener(DownloadListAdapter downloadListAdapter, BaseViewHolder baseViewHolder, Progress downloadProgress) {
        this.adapter = downloadListAdapter;
        this.helper = baseViewHolder;
        this.task = downloadProgress;
    }

    @Override
    public final void onClick(View it) {
        adapter.getContext();
        DelItemDialog delItem = new DelItemDialog(adapter.getContext(), new DelItemDialog.ItemDelListener() {

            @Override
            public void onItemDel() {
                // Looks up the task by the progress tag and removes it through OkDownload, then
                // takes the row out of the adapter's list at its layout position at that moment
                // and redraws the whole list.
                OkDownload.getInstance().getTask(task.tag).remove(true);
                adapter.getData().remove(helper.getLayoutPosition());
                adapter.notifyDataSetChanged();
            }
        });
        PopupInfo options = new PopupInfo();
        options.navigationBarColor = adapter.getContext().getResources().getColor(R.color.black);
        ImageView imageView = helper.itemView.findViewById(R.id.iv_item_my_download_del);
        options.atView = imageView;
        // Moves the popup 220 pixels left of the icon and places it below, with no dimmed
        // background behind it.
        options.offsetX = -220;
        options.hasShadowBg = Boolean.FALSE;
        options.popupPosition = PopupPosition.Bottom;
        BasePopupView what = delItem;
        if (what instanceof CenterPopupView || what instanceof BottomPopupView || what instanceof AttachPopupView
                || what instanceof ImageViewerPopupView || what instanceof PositionPopupView) {
            Objects.requireNonNull(options);
        }
        // The options are attached to the dialog right before show(), which uses them to place the
        // popup.
        what.popupInfo = options;
        what.show();
    }
}
