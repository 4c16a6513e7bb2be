/*
 * Toggles one of three text sections of GameDetailInfoFragment between a collapsed height and an
 * expanded one when its row is clicked. The constructor fixes the section by position (0 content,
 * 1 fl, 2 vip) and the fragment, which onClick casts to GameDetailInfoFragment. Each click
 * compares the section's current maxLines with the fragment's collapsedLines. Above it, the
 * section collapses to collapsedLines; otherwise it expands to 100 lines, and the matching "_all"
 * label gets the text for the new state. Views come from the fragment's findCachedView, so a click
 * while the fragment has no view fails the Intrinsics null check.
 */
package app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.elmefen.btbox.R;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandToggleListener implements View.OnClickListener {
    /**
     * Which section this listener toggles; GameDetailInfoFragment.initListener passes 0, 1 and 2
     * for the content, fl and vip rows.
     */
    public final int position;
    /**
     * Typed as Object but cast to GameDetailInfoFragment on every click, so any other object fails
     * with ClassCastException only when the row is tapped.
     */
    public final Object fragment;

    public ExpandToggleListener(int position, Object fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                TextView tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_content);
                Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_content");
                // Strictly greater means expanded. With collapsedLines 4, a maxLines of 100
                // collapses to 4, while 4 or less expands to 100, so successive clicks alternate
                // between the two states.
                if (tv_content.getMaxLines() > ((GameDetailInfoFragment) fragment).collapsedLines) {
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_content);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_content");
                    tv_content.setMaxLines(((GameDetailInfoFragment) fragment).collapsedLines);
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_content_all);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_content_all");
                    // The label takes the view-all text that belongs to the collapsed state.
                    tv_content.setText("查看全部");
                } else {
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_content);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_content");
                    // 100 is the expanded cap: text longer than 100 lines is still cut at 100.
                    tv_content.setMaxLines(100);
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_content_all);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_content_all");
                    // The label takes the collapse text that belongs to the expanded state.
                    tv_content.setText("收起");
                }
                break;
            case 1:
                // Same toggle as case 0, applied to the fl text and its fl_all label.
                tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_fl);
                Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_fl");
                if (tv_content.getMaxLines() > ((GameDetailInfoFragment) fragment).collapsedLines) {
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_fl);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_fl");
                    tv_content.setMaxLines(((GameDetailInfoFragment) fragment).collapsedLines);
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_fl_all);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_fl_all");
                    tv_content.setText("查看全部");
                } else {
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_fl);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_fl");
                    tv_content.setMaxLines(100);
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_fl_all);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_fl_all");
                    tv_content.setText("收起");
                }
                break;
            case 2:
                // Same toggle again, applied to the vip text and its vip_all label.
                tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_vip);
                Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_vip");
                if (tv_content.getMaxLines() > ((GameDetailInfoFragment) fragment).collapsedLines) {
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_vip);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_vip");
                    tv_content.setMaxLines(((GameDetailInfoFragment) fragment).collapsedLines);
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_vip_all);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_vip_all");
                    tv_content.setText("查看全部");
                } else {
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_vip);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_vip");
                    tv_content.setMaxLines(100);
                    tv_content = (TextView) ((GameDetailInfoFragment) fragment).findCachedView(R.id.tv_game_detail_info_vip_all);
                    Intrinsics.checkNotNullExpressionValue(tv_content, "tv_game_detail_info_vip_all");
                    tv_content.setText("收起");
                }
                break;
            default:
                // Any position outside 0..2 throws a NullPointerException when clicked.
                throw null;
        }
    }
}
