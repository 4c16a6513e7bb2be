package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.fragment.GameDetailInfoFragment;

import com.elmefen.btbox.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Modes 0, 1 and 2 apply the same rule to the content, fl and vip views in turn. Only the view ids
 * differ. Any other mode throws a NullPointerException.
 */
public final class ExpandTextRunnable implements Runnable {
    public final int mode;
    public final Object host;

    public ExpandTextRunnable(int i, Object obj) {
        this.mode = i;
        this.host = obj;
    }

    // Collapses a section that exceeds the collapsed line count and shows its expand controls,
    // otherwise shows it in full and hides those controls.
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        if (i == 0) {
            TextView textView = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_content);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_game_detail_info_content");
            // The comparison is strictly greater. With collapsedLines 3, text of 4 lines is cut to
            // 3 and shows the controls, while text of exactly 3 lines is shown in full.
            // getLineCount() is 0 until the TextView has a layout, so running this before layout
            // always takes the full branch.
            if (textView.getLineCount() > ((GameDetailInfoFragment) this.host).collapsedLines) {
                TextView textView2 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_content);
                Intrinsics.checkNotNullExpressionValue(textView2, "tv_game_detail_info_content");
                textView2.setMaxLines(((GameDetailInfoFragment) this.host).collapsedLines);
                TextView textView3 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_content_all);
                Intrinsics.checkNotNullExpressionValue(textView3, "tv_game_detail_info_content_all");
                // The label is set on every collapse, so running this again restores it even if it
                // was changed after expanding.
                textView3.setText("查看全部");
                LinearLayout linearLayout = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_content_more);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_game_detail_info_content_more");
                // 0 is View.VISIBLE. Both the more row and the view below it are shown together.
                linearLayout.setVisibility(0);
                View findCachedView = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_content);
                Intrinsics.checkNotNullExpressionValue(findCachedView, "view_game_detail_info_content");
                findCachedView.setVisibility(0);
                return;
            }
            LinearLayout linearLayout2 = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_content_more);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "ll_game_detail_info_content_more");
            // 8 is View.GONE, so the hidden controls take no space.
            linearLayout2.setVisibility(8);
            TextView textView4 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_content);
            Intrinsics.checkNotNullExpressionValue(textView4, "tv_game_detail_info_content");
            // The full state is capped at 100 lines, so text longer than that is still cut.
            textView4.setMaxLines(100);
            View findCachedView2 = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_content);
            Intrinsics.checkNotNullExpressionValue(findCachedView2, "view_game_detail_info_content");
            findCachedView2.setVisibility(8);
        } else if (i == 1) {
            TextView textView5 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_fl);
            Intrinsics.checkNotNullExpressionValue(textView5, "tv_game_detail_info_fl");
            // Same rule as mode 0, using the fl views and the shared collapsedLines.
            if (textView5.getLineCount() > ((GameDetailInfoFragment) this.host).collapsedLines) {
                TextView textView6 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_fl);
                Intrinsics.checkNotNullExpressionValue(textView6, "tv_game_detail_info_fl");
                textView6.setMaxLines(((GameDetailInfoFragment) this.host).collapsedLines);
                TextView textView7 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_fl_all);
                Intrinsics.checkNotNullExpressionValue(textView7, "tv_game_detail_info_fl_all");
                textView7.setText("查看全部");
                LinearLayout linearLayout3 = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_fl_more);
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "ll_game_detail_info_fl_more");
                linearLayout3.setVisibility(0);
                View findCachedView3 = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_fl);
                Intrinsics.checkNotNullExpressionValue(findCachedView3, "view_game_detail_info_fl");
                findCachedView3.setVisibility(0);
                return;
            }
            LinearLayout linearLayout4 = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_fl_more);
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "ll_game_detail_info_fl_more");
            linearLayout4.setVisibility(8);
            TextView textView8 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_fl);
            Intrinsics.checkNotNullExpressionValue(textView8, "tv_game_detail_info_fl");
            textView8.setMaxLines(100);
            View findCachedView4 = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_fl);
            Intrinsics.checkNotNullExpressionValue(findCachedView4, "view_game_detail_info_fl");
            findCachedView4.setVisibility(8);
        } else if (i == 2) {
            TextView textView9 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_vip);
            Intrinsics.checkNotNullExpressionValue(textView9, "tv_game_detail_info_vip");
            // Same rule as mode 0, using the vip views and the shared collapsedLines.
            if (textView9.getLineCount() > ((GameDetailInfoFragment) this.host).collapsedLines) {
                TextView textView10 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_vip);
                Intrinsics.checkNotNullExpressionValue(textView10, "tv_game_detail_info_vip");
                textView10.setMaxLines(((GameDetailInfoFragment) this.host).collapsedLines);
                TextView textView11 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_vip_all);
                Intrinsics.checkNotNullExpressionValue(textView11, "tv_game_detail_info_vip_all");
                textView11.setText("查看全部");
                LinearLayout linearLayout5 = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_vip_more);
                Intrinsics.checkNotNullExpressionValue(linearLayout5, "ll_game_detail_info_vip_more");
                linearLayout5.setVisibility(0);
                View findCachedView5 = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_vip);
                Intrinsics.checkNotNullExpressionValue(findCachedView5, "view_game_detail_info_vip");
                findCachedView5.setVisibility(0);
                return;
            }
            LinearLayout linearLayout6 = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_vip_more);
            Intrinsics.checkNotNullExpressionValue(linearLayout6, "ll_game_detail_info_vip_more");
            linearLayout6.setVisibility(8);
            TextView textView12 = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_vip);
            Intrinsics.checkNotNullExpressionValue(textView12, "tv_game_detail_info_vip");
            textView12.setMaxLines(100);
            View findCachedView6 = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_vip);
            Intrinsics.checkNotNullExpressionValue(findCachedView6, "view_game_detail_info_vip");
            findCachedView6.setVisibility(8);
        } else {
            throw null;
        }
    }
}
