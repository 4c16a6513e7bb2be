/*
 * Click handler for a row of MyCollectionGoodAdapter whose behaviour depends on the row bean's
 * isVis() flag. Mode 0 acts only while isVis() is true. It toggles the bean's selection, redraws
 * the list and posts an EventMyCollectionUpdateMsg on the default EventBus that tells whether any
 * row is now unselected. Mode 1 acts only while isVis() is false and opens MyFlGameDetailActivity
 * for the bean's id. Any other mode throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.adapter.MyCollectionGoodAdapter;

import com.elmefen.btbox.bean.EventMyCollectionUpdateMsg;
import com.elmefen.btbox.bean.MyCollectionGlBean;
import com.elmefen.btbox.ui.activity.MyFlGameDetailActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class CollectionSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;
    public final Object item;

    public CollectionSelectClickListener(int i, Object obj, Object item) {
        this.mode = i;
        this.host = obj;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            // While isVis() is false, a click in this mode does nothing.
            if (((MyCollectionGlBean) this.item).isVis()) {
                MyCollectionGlBean myCollectionGlBean = (MyCollectionGlBean) this.item;
                myCollectionGlBean.setSelected(!myCollectionGlBean.isSelected());
                ((MyCollectionGoodAdapter) this.host).notifyDataSetChanged();
                // The event is built after the toggle, so the scan below sees the new selection.
                EventBus eventBus = EventBus.getDefault();
                MyCollectionGoodAdapter myCollectionGoodAdapter = (MyCollectionGoodAdapter) this.host;
                // allSelected ends up true only when every item is selected
                Iterator<MyCollectionGlBean> it = myCollectionGoodAdapter.getData().iterator();
                // An empty list leaves allSelected true, so the event then carries false.
                boolean allSelected = true;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // Stops at the first unselected item. For example, selections [true, false,
                    // true] set allSelected to false at the second item, so the event carries
                    // true.
                    if (!it.next().isSelected()) {
                        allSelected = false;
                        break;
                    }
                }
                eventBus.post(new EventMyCollectionUpdateMsg(0, !allSelected));
            }
        } else if (i == 1) {
            // This is the opposite of mode 0's guard, so for a given isVis() value only one of the
            // two modes acts.
            if (!((MyCollectionGlBean) this.item).isVis()) {
                Context context = ((MyCollectionGoodAdapter) this.host).getContext();
                String id = ((MyCollectionGlBean) this.item).getId();
                Intrinsics.checkNotNullExpressionValue(id, "item.id");
                MyFlGameDetailActivity.start(context, id);
            }
        } else {
            throw null;
        }
    }
}
