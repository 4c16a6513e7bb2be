/*
 * Opens GameDetailActivity for the bound new-game item's id, reading the context from the
 * NewGameFirstAdapter at click time. The listener keeps only the adapter and the item it was built
 * with.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.NewGameFirstBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class NewGameItemClickListener implements View.OnClickListener {
   public final NewGameFirstAdapter adapter;
   public final NewGameFirstBean.ListsDTO item;

   public NewGameItemClickListener(NewGameFirstAdapter adapter, NewGameFirstBean.ListsDTO item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View it) {
      GameDetailActivity.launch(this.adapter.getContext(), this.item.getId());
   }
}
