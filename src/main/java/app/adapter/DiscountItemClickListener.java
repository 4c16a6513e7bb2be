/*
 * Opens GameDetailActivity for the bound discount item's id. The context is read from the adapter
 * at click time rather than stored, so the listener holds only the adapter and the item.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.DiscountBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class DiscountItemClickListener implements View.OnClickListener {
   public final DiscountTopAdapter adapter;
   public final DiscountBean.ListsDTO item;

   public DiscountItemClickListener(DiscountTopAdapter adapter, DiscountBean.ListsDTO item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View it) {
      GameDetailActivity.launch(this.adapter.getContext(), this.item.getId());
   }
}
