/*
 * On each click, posts a new EventCommandHotClickMsg carrying the bound bean to the default
 * EventBus, so registered subscribers decide what happens.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.CommandHotBean;
import com.elmefen.btbox.bean.EventCommandHotClickMsg;

import org.greenrobot.eventbus.EventBus;

public final class CommandHotClickListener implements View.OnClickListener {
   public final CommandHotBean bean;

   public CommandHotClickListener(CommandHotBean bean) {
      this.bean = bean;
   }

   @Override
   public final void onClick(View it) {
      EventBus.getDefault().post(new EventCommandHotClickMsg(this.bean));
   }
}
