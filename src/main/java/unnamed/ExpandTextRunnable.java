/*
 * Sets up one collapsible text section of a GameDetailInfoFragment, chosen by mode: 0 for content,
 * 1 for fl, 2 for vip. Each mode compares its TextView's line count with the fragment's
 * collapsedLines field and then either caps the text and shows the section's "all" label,
 * more-layout and divider, or lifts the cap and hides those views. getLineCount() reports 0 until
 * a TextView has a layout, so a run before layout always takes the uncapped branch. Any other mode
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.fragment.GameDetailInfoFragment;

import com.elmefen.btbox.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandTextRunnable implements Runnable {
    /**
     * Selects the section: 0 for content, 1 for fl, 2 for vip. Any other value makes run() throw.
     */
    public final int mode;
    /**
     * The GameDetailInfoFragment whose cached views and collapsedLines field are used. It is cast
     * on every access.
     */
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
            // The test is strictly greater. With collapsedLines 3, a 4-line text is capped at 3
            // lines, while a 3-line text goes to the uncapped branch below.
            if (textView.getLineCount() > ((GameDetailInfoFragment) this.host).collapsedLines) {
                TextView collapsedContentText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_content);
                Intrinsics.checkNotNullExpressionValue(collapsedContentText, "tv_game_detail_info_content");
                // Only the number of visible lines changes; the text itself is left as it is.
                collapsedContentText.setMaxLines(((GameDetailInfoFragment) this.host).collapsedLines);
                TextView contentAllText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_content_all);
                Intrinsics.checkNotNullExpressionValue(contentAllText, "tv_game_detail_info_content_all");
                // A fixed label is written to the section's all-text view each time the section is
                // capped.
                contentAllText.setText("查看全部");
                LinearLayout linearLayout = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_content_more);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_game_detail_info_content_more");
                // The more-layout and the divider are shown together here and hidden together in
                // the uncapped branch.
                linearLayout.setVisibility(View.VISIBLE);
                View findCachedView = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_content);
                Intrinsics.checkNotNullExpressionValue(findCachedView, "view_game_detail_info_content");
                findCachedView.setVisibility(View.VISIBLE);
                // Returning here keeps the uncapped branch below from undoing the cap.
                return;
            }
            // Reached when lineCount is at most collapsedLines, including a count of 0 before
            // layout.
            LinearLayout contentMoreLayout = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_content_more);
            Intrinsics.checkNotNullExpressionValue(contentMoreLayout, "ll_game_detail_info_content_more");
            contentMoreLayout.setVisibility(View.GONE);
            TextView fullContentText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_content);
            Intrinsics.checkNotNullExpressionValue(fullContentText, "tv_game_detail_info_content");
            // Replaces any earlier collapsed cap with a fixed cap of 100 lines, so a section that
            // was capped on an earlier run is shown in full again.
            fullContentText.setMaxLines(100);
            View contentDivider = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_content);
            Intrinsics.checkNotNullExpressionValue(contentDivider, "view_game_detail_info_content");
            // GONE rather than INVISIBLE, so the hidden divider takes up no space.
            contentDivider.setVisibility(View.GONE);
        } else if (i == 1) {
            // Mode 1 repeats mode 0's steps for the fl TextView, its all-label, more-layout and
            // divider.
            TextView flText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_fl);
            Intrinsics.checkNotNullExpressionValue(flText, "tv_game_detail_info_fl");
            // Same strictly-greater test against the same collapsedLines field that mode 0 uses.
            if (flText.getLineCount() > ((GameDetailInfoFragment) this.host).collapsedLines) {
                TextView collapsedFlText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_fl);
                Intrinsics.checkNotNullExpressionValue(collapsedFlText, "tv_game_detail_info_fl");
                collapsedFlText.setMaxLines(((GameDetailInfoFragment) this.host).collapsedLines);
                TextView flAllText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_fl_all);
                Intrinsics.checkNotNullExpressionValue(flAllText, "tv_game_detail_info_fl_all");
                flAllText.setText("查看全部");
                LinearLayout flMoreLayout = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_fl_more);
                Intrinsics.checkNotNullExpressionValue(flMoreLayout, "ll_game_detail_info_fl_more");
                flMoreLayout.setVisibility(View.VISIBLE);
                View flDivider = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_fl);
                Intrinsics.checkNotNullExpressionValue(flDivider, "view_game_detail_info_fl");
                flDivider.setVisibility(View.VISIBLE);
                return;
            }
            LinearLayout flMoreLayout = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_fl_more);
            Intrinsics.checkNotNullExpressionValue(flMoreLayout, "ll_game_detail_info_fl_more");
            flMoreLayout.setVisibility(View.GONE);
            TextView fullFlText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_fl);
            Intrinsics.checkNotNullExpressionValue(fullFlText, "tv_game_detail_info_fl");
            // Same fixed cap of 100 lines as mode 0, which clears any earlier collapse.
            fullFlText.setMaxLines(100);
            View flDivider = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_fl);
            Intrinsics.checkNotNullExpressionValue(flDivider, "view_game_detail_info_fl");
            flDivider.setVisibility(View.GONE);
        } else if (i == 2) {
            // Mode 2 repeats the steps for the vip TextView and its views, again compared with the
            // shared collapsedLines.
            TextView vipText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_vip);
            Intrinsics.checkNotNullExpressionValue(vipText, "tv_game_detail_info_vip");
            if (vipText.getLineCount() > ((GameDetailInfoFragment) this.host).collapsedLines) {
                TextView collapsedVipText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_vip);
                Intrinsics.checkNotNullExpressionValue(collapsedVipText, "tv_game_detail_info_vip");
                collapsedVipText.setMaxLines(((GameDetailInfoFragment) this.host).collapsedLines);
                TextView vipAllText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_vip_all);
                Intrinsics.checkNotNullExpressionValue(vipAllText, "tv_game_detail_info_vip_all");
                vipAllText.setText("查看全部");
                LinearLayout vipMoreLayout = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_vip_more);
                Intrinsics.checkNotNullExpressionValue(vipMoreLayout, "ll_game_detail_info_vip_more");
                vipMoreLayout.setVisibility(View.VISIBLE);
                View vipDivider = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_vip);
                Intrinsics.checkNotNullExpressionValue(vipDivider, "view_game_detail_info_vip");
                vipDivider.setVisibility(View.VISIBLE);
                return;
            }
            LinearLayout vipMoreLayout = (LinearLayout) ((GameDetailInfoFragment) this.host).findCachedView(R.id.ll_game_detail_info_vip_more);
            Intrinsics.checkNotNullExpressionValue(vipMoreLayout, "ll_game_detail_info_vip_more");
            vipMoreLayout.setVisibility(View.GONE);
            TextView fullVipText = (TextView) ((GameDetailInfoFragment) this.host).findCachedView(R.id.tv_game_detail_info_vip);
            Intrinsics.checkNotNullExpressionValue(fullVipText, "tv_game_detail_info_vip");
            // Lifts any earlier cap on the vip text to the same fixed 100 lines.
            fullVipText.setMaxLines(100);
            View vipDivider = ((GameDetailInfoFragment) this.host).findCachedView(R.id.view_game_detail_info_vip);
            Intrinsics.checkNotNullExpressionValue(vipDivider, "view_game_detail_info_vip");
            vipDivider.setVisibility(View.GONE);
        } else {
            // Only 0, 1 and 2 are handled; throw null raises a NullPointerException.
            throw null;
        }
    }
}
