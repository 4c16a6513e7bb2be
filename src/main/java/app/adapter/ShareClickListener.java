/*
 * Handles the share tap on a VideoAdapter row. It builds a ShareBean from the video: the title, a
 * fixed message around the game name, share type 3, a link and pic1. It shows this in a
 * ShareBottomDialog. No request goes out on the tap itself. Only when the dialog reports
 * completion is the row position stored and a share-count request sent, with its reply going to
 * the adapter's sharePresenter.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.presenter.VideoShareStringCallBack;
import app.presenter.VideoSharePresenter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.ShareBean;
import com.elmefen.btbox.bean.VideoBean;
import com.elmefen.btbox.view.dialog.ShareBottomDialog;
import app.generated.outline.support.OutlineSupport;

public final class ShareClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoBean.DataDTO item;
    public final BaseViewHolder holder;

    public ShareClickListener(VideoAdapter videoAdapter, VideoBean.DataDTO dataDTO, BaseViewHolder baseViewHolder) {
        this.adapter = videoAdapter;
        this.item = dataDTO;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ShareBean shareBean = new ShareBean();
        // The link is this base followed by the video id, then "&ag=" and AppApplication.agentId.
        // For example, id 42 and agent 7 end in "id=42&ag=7".
        String str = "http://videohost.example/cdcloud/videoshare/vshare?id=";
        shareBean.setTitle(this.item.getGamename());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("我在");
        stringBuilder.append(this.item.getGamename());
        stringBuilder.append("遭到攻击 ,请求支援!");
        shareBean.setContent(stringBuilder.toString());
        shareBean.setShareType(3);
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(str);
        stringBuilder2.append(this.item.getId());
        stringBuilder2.append("&ag=");
        stringBuilder2.append(AppApplication.agentId);
        shareBean.setUrl(stringBuilder2.toString());
        shareBean.setImageUrl(this.item.getPic1());
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(this.adapter.getContext(), shareBean);
        shareBottomDialog.setonShareCompleteListener(new ShareBottomDialog.ShareCompleteListener() {
            @Override
            public void onShareComplete() {
                // The position is read at completion time, not tap time, so it reflects where the
                // row sits when the share finishes.
                ShareClickListener.this.adapter.currentPosition = ShareClickListener.this.holder.getLayoutPosition();
                VideoSharePresenter sharePresenter = ShareClickListener.this.adapter.sharePresenter;
                String id = ShareClickListener.this.item.getId();
                Context appContext = app.http.HttpConfig.context;
                // Only gid is sent, unlike the appreciation request, which also sends uid.
                OutlineSupport.requestWithParam("/cdcloud/video/shareinc", "gid", id).execute(new VideoShareStringCallBack(sharePresenter));
            }
        });
        this.adapter.getContext();
        // The popup settings are assigned before show(): a black navigation bar, no moving up for
        // the keyboard, and dragging enabled.
        com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
        popupInfo.navigationBarColor = this.adapter.getContext().getResources().getColor(R.color.black);
        popupInfo.isMoveUpToKeyboard = Boolean.FALSE;
        popupInfo.enableDrag = true;
        shareBottomDialog.popupInfo = popupInfo;
        shareBottomDialog.show();
    }
}
