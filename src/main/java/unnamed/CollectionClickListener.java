/*
 * Handles clicks on a collection item, where the fragment field holds the MyCollectionSmallAdapter
 * and item holds the row's MyCollectionXhBean. Mode 0 acts only when isVis() is true: it flips the
 * row's selection, redraws the list and posts an EventMyCollectionUpdateMsg on the default
 * EventBus. Mode 1 acts only when isVis() is false and opens ShopDetailActivity for the item. Any
 * other mode throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.adapter.MyCollectionSmallAdapter;

import com.elmefen.btbox.bean.EventMyCollectionUpdateMsg;
import com.elmefen.btbox.bean.MyCollectionXhBean;
import com.elmefen.btbox.ui.activity.ShopDetailActivity;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object fragment;
    public final Object item;

    @Override
    public final void onClick(View view) {
        // Stays true only if the scan below finds no unselected row; an empty list leaves it true,
        // so the event then carries false.
        boolean allSelected = true;
        // 0: toggle selection in edit mode, 1: open the shop detail outside edit mode
        switch (this.mode) {
            case 0:
                if (((MyCollectionXhBean) this.item).isVis()) {
                    MyCollectionXhBean myCollectionXhBean = (MyCollectionXhBean) this.item;
                    myCollectionXhBean.setSelected(!myCollectionXhBean.isSelected());
                    ((MyCollectionSmallAdapter) this.fragment).notifyDataSetChanged();
                    org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
                    // The scan runs after the toggle and stops at the first unselected row. With
                    // three rows of which two are selected, allSelected becomes false and the
                    // event carries true.
                    Iterator<MyCollectionXhBean> it = ((MyCollectionSmallAdapter) this.fragment).getData().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (!it.next().isSelected()) {
                                allSelected = false;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    bus.post(new EventMyCollectionUpdateMsg(1, !allSelected));
                    return;
                }
                return;
            case 1:
                if (!((MyCollectionXhBean) this.item).isVis()) {
                    Context context = ((MyCollectionSmallAdapter) this.fragment).getContext();
                    String id = ((MyCollectionXhBean) this.item).getId();
                    // Both id and gid must be non-null; Intrinsics throws otherwise, before the
                    // activity is started.
                    Intrinsics.checkNotNullExpressionValue(id, "item.id");
                    String gid = ((MyCollectionXhBean) this.item).getGid();
                    Intrinsics.checkNotNullExpressionValue(gid, "item.gid");
                    ShopDetailActivity.Companion.start(context, id, gid, "0");
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public CollectionClickListener(int mode, Object fragment, Object item) {
        this.mode = mode;
        this.fragment = fragment;
        this.item = item;
    }
}
