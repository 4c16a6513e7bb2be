/*
 * Handles a tap on a filter row. It marks only the tapped FilterBean as selected, redraws the
 * dialog's list, reports the position to the dialog's filter callback and then dismisses the
 * dialog. The selection lives in the dialog's data list, so the redraw has to come after the loop
 * to show it.
 */
package app.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.FilterBean;
import com.elmefen.btbox.view.dialog.FilterDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final FilterDialog dialog;

    public FilterItemClickListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");

        // Every item's flag is rewritten, so a tap on position 2 of four items leaves false,
        // false, true, false. A position outside the list clears every flag.
        int size = dialog.getData().size();
        for (int i = 0; i < size; i++) {
            ((FilterBean) dialog.getData().get(i)).setSelect(i == position);
        }

        RecyclerView rv_dialog_filter = (RecyclerView) dialog.getCachedView(R.id.rv_dialog_filter);
        Intrinsics.checkNotNullExpressionValue(rv_dialog_filter, "rv_dialog_filter");

        // A null adapter skips the redraw, but the filter callback and dismiss still run.
        RecyclerView.Adapter listAdapter = rv_dialog_filter.getAdapter();
        if (listAdapter != null)
            listAdapter.notifyDataSetChanged();

        dialog.getOnFilterClickListener().onFilterSelected(position);

        dialog.dismiss();
    }
}
