/*
 * Turns a tap on a share-target row into a share. It copies the title, text, share type, URL and
 * image URL from the dialog's share bean into new ShareParams. It then picks a platform name from
 * the tapped position, passes both to ShareBottomDialog.shareInBackground and dismisses the
 * dialog.
 */
package app.ui.dialog;

import android.view.View;

import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.elmefen.btbox.view.dialog.ShareBottomDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShareItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final ShareBottomDialog dialog;

    public ShareItemClickListener(ShareBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");

        // A fresh ShareParams is built on each tap, so nothing from an earlier share carries over.
        // The share bean is read five times and must not be null.
        ShareParams shareParams = new ShareParams();

        shareParams.setTitle(dialog.getShareBean().getTitle());
        shareParams.setText(dialog.getShareBean().getContent());
        shareParams.setShareType(dialog.getShareBean().getShareType());
        shareParams.setUrl(dialog.getShareBean().getUrl());
        shareParams.setImageUrl(dialog.getShareBean().getImageUrl());
        // Position 0 is Wechat, 1 is WechatMoments, 2 is QQ and 3 is QZone. Any other position
        // shares nothing but still reaches dismiss().
        String name;
        // The platform is chosen only after all five fields are set, so every platform receives
        // the same values.
        if (position == 2) {
            name = QQ.Name;
            Intrinsics.checkNotNullExpressionValue(name, "QQ.Name");
            ShareBottomDialog.shareInBackground(dialog, name, shareParams);
        } else if (position == 3) {
            name = QZone.Name;
            Intrinsics.checkNotNullExpressionValue(name, "QZone.Name");
            ShareBottomDialog.shareInBackground(dialog, name, shareParams);
        } else if (position == 0) {
            name = Wechat.Name;
            Intrinsics.checkNotNullExpressionValue(name, "Wechat.Name");
            ShareBottomDialog.shareInBackground(dialog, name, shareParams);
        } else if (position == 1) {
            name = WechatMoments.Name;
            Intrinsics.checkNotNullExpressionValue(name, "WechatMoments.Name");
            ShareBottomDialog.shareInBackground(dialog, name, shareParams);
        }

        dialog.dismiss();
    }
}
