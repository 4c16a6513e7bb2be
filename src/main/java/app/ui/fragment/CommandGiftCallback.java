/*
 * Fills or hides the new-user gift row in a CommandFragment's header from a CommandGiftBean.
 * showGift replaces the fragment's gift list, tells the header RecyclerView's adapter to redraw,
 * and writes the summed gift value into a banner text. showToast changes the screen for only one
 * fixed message, which hides the row. Both methods stop at once when the row lookup returns null.
 */
package app.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.CommandGiftView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommandGiftBean;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class CommandGiftCallback implements CommandGiftView {
    public final CommandFragment fragment;

    public CommandGiftCallback(CommandFragment commandFragment) {
        this.fragment = commandFragment;
    }

    @Override // app.view.CommandGiftView
    public void showToast(String str) {
        // A null row means there is no view to change, so the callback returns before any other
        // lookup could act on a missing view.
        if (((LinearLayout) this.fragment.findViewCached(R.id.ll_command_gift)) == null) {
            return;
        }
        // Intrinsics.areEqual is a null-safe equals, so a null message simply does not match. Any
        // other text leaves the row as it was.
        if (Intrinsics.areEqual(str, "已领取过")) {
            LinearLayout linearLayout = (LinearLayout) this.fragment.findViewCached(R.id.ll_command_gift);
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override // app.view.CommandGiftView
    public void showGift(CommandGiftBean commandGiftBean) {
        if (((LinearLayout) this.fragment.findViewCached(R.id.ll_command_gift)) == null) {
            return;
        }
        // getLists() must not be null here, since isEmpty() is called on it directly. An empty
        // list hides the row and leaves the fragment's gift data untouched.
        if (commandGiftBean.getLists().isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) this.fragment.findViewCached(R.id.ll_command_gift);
            linearLayout.setVisibility(View.GONE);
            return;
        }
        LinearLayout giftRow = (LinearLayout) this.fragment.findViewCached(R.id.ll_command_gift);
        giftRow.setVisibility(View.VISIBLE);
        // Clears and refills the fragment's own list in place rather than replacing it, so the
        // adapter can redraw from the same list once notified.
        this.fragment.getGiftData().clear();
        this.fragment.getGiftData().addAll(commandGiftBean.getLists());
        RecyclerView recyclerView = (RecyclerView) CommandFragment.getHeadView(this.fragment).findViewById(R.id.rv_fragment_command_gift);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        LinearLayout updatedGiftRow = (LinearLayout) this.fragment.findViewCached(R.id.ll_command_gift);
        updatedGiftRow.setVisibility(View.VISIBLE);
        // Sum of the gift values shown in the banner text.
        float totalValue = 0.0f;
        Iterator<CommandGiftBean.ListsDTO> it = commandGiftBean.getLists().iterator();
        while (it.hasNext()) {
            CommandGiftBean.ListsDTO next = it.next();
            // Float.parseFloat throws NumberFormatException on text that is not a number. That
            // exception ends the method after the list and adapter have already been updated.
            totalValue += Float.parseFloat(next.getReduce_number());
        }
        TextView textView = (TextView) this.fragment.findViewCached(R.id.tv_command_cd_gift_num);
        StringBuilder builder = new StringBuilder("价值");
        // The cast truncates toward zero. For example, values "10.5" and "20.8" sum to 31.3, and
        // the banner shows 31.
        builder.append((int) totalValue);
        builder.append("元的新人大礼包");
        textView.setText(builder.toString());
    }
}
