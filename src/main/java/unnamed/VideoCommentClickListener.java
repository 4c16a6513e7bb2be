/*
 * Handles clicks on a video row, where the fragment field holds the VideoAdapter and item holds
 * the VideoBean.DataDTO. Mode 0 opens a VideoCommentDialog popup for the video, but sends a user
 * with no userId to LoginActivity instead. Mode 1 opens GameDetailActivity for the video's id.
 * Other modes throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.adapter.VideoAdapter;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.VideoBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.view.dialog.VideoCommentDialog;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCommentClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object fragment;
    public final Object item;

    @Override
    public final void onClick(View view) {
        // Cleared only when the login screen is launched, which skips the popup for this click.
        boolean canProceed = true;
        // 0: open the comment popup (login required), 1: open the game detail page
        switch (this.mode) {
            case 0:
                Context context = ((VideoAdapter) this.fragment).getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                Objects.requireNonNull(AppApplication.stateHolder);
                // An empty or null userId counts as logged out, since TextUtils.isEmpty treats
                // both alike.
                if (TextUtils.isEmpty(AppApplication.userId)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    ((androidx.fragment.app.FragmentActivity) context).startActivityForResult(intent, 10010);
                    canProceed = false;
                }
                if (canProceed) {
                    ((VideoAdapter) this.fragment).getContext();
                    // Popup options: navigation bar colour from R.color.black, no shift when the
                    // keyboard opens, and drag enabled.
                    com.lxj.xpopup.core.PopupInfo popupOptions = new com.lxj.xpopup.core.PopupInfo();
                    popupOptions.navigationBarColor = context.getResources().getColor(R.color.black);
                    popupOptions.isMoveUpToKeyboard = false;
                    popupOptions.enableDrag = true;
                    // The popup is built for the item's id and comment count, and takes the
                    // options before show() is called.
                    BasePopupView videoCommentDialog = new VideoCommentDialog(((VideoAdapter) this.fragment).getContext(), ((VideoBean.DataDTO) this.item).getId(), ((VideoBean.DataDTO) this.item).getComments());
                    BasePopupView basePopupView = videoCommentDialog;
                    if (videoCommentDialog instanceof CenterPopupView) {
                        basePopupView = videoCommentDialog;
                    }
                    basePopupView.popupInfo = popupOptions;
                    basePopupView.show();
                    return;
                }
                return;
            case 1:
                // Uses the same item id as the comment popup in mode 0, and no login check is made
                // here.
                GameDetailActivity.launch(((VideoAdapter) this.fragment).getContext(), ((VideoBean.DataDTO) this.item).getId());
                return;
            default:
                throw null;
        }
    }

    public VideoCommentClickListener(int mode, Object fragment, Object item) {
        this.mode = mode;
        this.fragment = fragment;
        this.item = item;
    }
}
