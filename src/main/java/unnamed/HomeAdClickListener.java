package unnamed;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.CommandPicBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import com.elmefen.btbox.ui.activity.WebUrlActivity;
import com.elmefen.btbox.view.dialog.HomeAdDialog;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 opens the ad link in WebUrlActivity, titled with the ad's title. Mode 1 calls
 * dismiss(). Any other mode throws a NullPointerException on click.
 */
public final class HomeAdClickListener implements View.OnClickListener {
    public final int mode;
    public final Object dialog;

    public HomeAdClickListener(int i, Object obj) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            CommandPicBean.AdsDTO ads = ((HomeAdDialog) this.dialog).getCommandPicBean().getAds();
            Intrinsics.checkNotNullExpressionValue(ads, "commandPicBean.ads");
            String link = ads.getLink();
            Intrinsics.checkNotNullExpressionValue(link, "commandPicBean.ads.link");
            // Only web links are opened
            if (!StringsKt.startsWith(link, "http://", false) && !StringsKt.startsWith(link, "https://", false)) {
                // Any other link is a game id: its detail page opens.
                GameDetailActivity.start(((HomeAdDialog) this.dialog).getContext(), link);
                // Returning here keeps the web branch below from also running.
                return;
            }
            Context context = ((HomeAdDialog) this.dialog).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            CommandPicBean.AdsDTO ads2 = ((HomeAdDialog) this.dialog).getCommandPicBean().getAds();
            Intrinsics.checkNotNullExpressionValue(ads2, "commandPicBean.ads");
            String link2 = ads2.getLink();
            Intrinsics.checkNotNullExpressionValue(link2, "commandPicBean.ads.link");
            CommandPicBean.AdsDTO ads3 = ((HomeAdDialog) this.dialog).getCommandPicBean().getAds();
            Intrinsics.checkNotNullExpressionValue(ads3, "commandPicBean.ads");
            String title = ads3.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "commandPicBean.ads.title");
            // Neither mode 0 branch dismisses the dialog; only mode 1 does that.
            WebUrlActivity.start(context, link2, title);
        } else if (i == 1) {
            ((HomeAdDialog) this.dialog).dismiss();
        } else {
            throw null;
        }
    }
}
