/*
 * Fills or hides a header section of a CommandFragment from a QwbkBean. A null or empty list hides
 * the section. Otherwise the section is shown, the fragment's list is refilled in place, the
 * adapter is told to redraw, and the label is set when the bean has a title. Each view is looked
 * up through CommandFragment.getHeadView, and showToast ignores failures.
 */
package app.ui.fragment;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.QwbkView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.QwbkBean;
import android.view.View;

public final class QwbkCallback implements QwbkView {
    public final CommandFragment fragment;

    public QwbkCallback(CommandFragment commandFragment) {
        this.fragment = commandFragment;
    }

    @Override // app.view.QwbkView
    public void showToast(String str) {
    }

    @Override // app.view.QwbkView
    public void showQwbk(QwbkBean qwbkBean) {
        // The null check comes first, so isEmpty() is never called on a null list. Both cases hide
        // the section.
        if (qwbkBean.getList() == null || qwbkBean.getList().isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) CommandFragment.getHeadView(this.fragment).findViewById(R.id.ll_command_qwbk_root);
            linearLayout.setVisibility(View.GONE);
            return;
        }
        LinearLayout rootLayout = CommandFragment.getHeadView(this.fragment).findViewById(R.id.ll_command_qwbk_root);
        rootLayout.setVisibility(View.VISIBLE);
        // Refills the fragment's list in place, which is the list the RecyclerView's adapter reads
        // from once notified.
        this.fragment.getQwbkData().clear();
        this.fragment.getQwbkData().addAll(qwbkBean.getList());
        RecyclerView recyclerView = (RecyclerView) CommandFragment.getHeadView(this.fragment).findViewById(R.id.rv_command_qwbk);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A null or empty title keeps whatever text the label already shows.
        if (!TextUtils.isEmpty(qwbkBean.getTitle())) {
            TextView textView = (TextView) CommandFragment.getHeadView(this.fragment).findViewById(R.id.tv_command_qwbk_lab);
            textView.setText(qwbkBean.getTitle());
        }
    }
}
