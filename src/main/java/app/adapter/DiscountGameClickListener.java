/*
 * Click handler that opens the game detail screen for one discount entry, using the context of the
 * owning DiscountAdapter.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.DiscountBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class DiscountGameClickListener implements View.OnClickListener {
    public final DiscountAdapter adapter;
    public final DiscountBean.ListsDTO discount;

    public DiscountGameClickListener(DiscountAdapter adapter, DiscountBean.ListsDTO listsDTO) {
        this.adapter = adapter;
        this.discount = listsDTO;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id comes from the entry captured when this listener was built.
        GameDetailActivity.launch(this.adapter.getContext(), this.discount.getId());
    }
}
