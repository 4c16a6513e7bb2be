/*
 * Handles the four buttons of the collection screen with one listener class, choosing the action
 * by the index fixed at construction. Each action casts owner to MyCollectionActivity, reads or
 * updates its editMode, currentPage and per-tab flags, and rewrites its labels. State changes
 * reach the tab fragments as EventMyCollectionMsg(page, code) posts on EventBus. The codes used
 * are 0 to leave manage mode, 1 to enter it, 2 to select all, 3 to deselect all and 4 to delete.
 */
package com.elmefen.btbox.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.EventMyCollectionMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * Click actions of the collection page: 0 back, 1 toggle manage mode, 2 select all / deselect all, 3 delete.
 */
public final class MyCollectionClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Any value outside 0 to 3 reaches throw null, which throws a
     * NullPointerException.
     */
    public final int index;
    /**
     * Must be a MyCollectionActivity; it is cast on every use, so another type fails with a
     * ClassCastException at click time.
     */
    public final Object owner;


    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                ((MyCollectionActivity) owner).finish();
                break;
            case 1:
                // Leaving manage mode hides the delete bar and restores the "收藏管理" text before
                // posting code 0 for the visible page.
                if (((MyCollectionActivity) owner).editMode) {
                    LinearLayout ll_my_collection_del = (LinearLayout) ((MyCollectionActivity) owner).findCachedView(R.id.ll_my_collection_del);
                    ll_my_collection_del.setVisibility(View.GONE);
                    ((MyCollectionActivity) owner).editMode = false;
                    TextView tv_right = (TextView) ((MyCollectionActivity) owner).findCachedView(R.id.tv_right);
                    tv_right.setText("收藏管理");
                    EventBus.getDefault().post(new EventMyCollectionMsg(((MyCollectionActivity) owner).currentPage, 0));
                } else {
                    LinearLayout ll_my_collection_del = (LinearLayout) ((MyCollectionActivity) owner).findCachedView(R.id.ll_my_collection_del);
                    ll_my_collection_del.setVisibility(View.VISIBLE);
                    ((MyCollectionActivity) owner).editMode = true;
                    TextView tv_right = (TextView) ((MyCollectionActivity) owner).findCachedView(R.id.tv_right);
                    tv_right.setText("取消");
                    // Code 1 goes only to the visible page. Both flags are then reset to true and
                    // the label to "全选", so either tab starts out offering select all.
                    EventBus.getDefault().post(new EventMyCollectionMsg(((MyCollectionActivity) owner).currentPage, 1));
                    ((MyCollectionActivity) owner).firstTabAllSelected = true;
                    ((MyCollectionActivity) owner).secondTabAllSelected = true;
                    TextView tv_my_collection_all = (TextView) ((MyCollectionActivity) owner).findCachedView(R.id.tv_my_collection_all);
                    tv_my_collection_all.setText("全选");
                }
                break;
            case 2:
                // Toggles the visible tab. For example, on page 0 with firstTabAllSelected true,
                // the label becomes "取消全选", (0, 2) is posted and the flag turns false; the next
                // tap posts (0, 3) and turns it back to true.
                if (((MyCollectionActivity) owner).currentPage == 0) {
                    TextView tv_my_collection_all;
                    if (((MyCollectionActivity) owner).firstTabAllSelected) {
                        tv_my_collection_all = (TextView) ((MyCollectionActivity) owner).findCachedView(R.id.tv_my_collection_all);
                        tv_my_collection_all.setText("取消全选");
                        EventBus.getDefault().post(new EventMyCollectionMsg(0, 2));
                    } else {
                        tv_my_collection_all = (TextView) ((MyCollectionActivity) owner).findCachedView(R.id.tv_my_collection_all);
                        tv_my_collection_all.setText("全选");
                        EventBus.getDefault().post(new EventMyCollectionMsg(0, 3));
                    }

                    ((MyCollectionActivity) owner).firstTabAllSelected = !((MyCollectionActivity) owner).firstTabAllSelected;
                } else if (((MyCollectionActivity) owner).currentPage == 1) {
                    TextView tv_my_collection_all;
                    if (((MyCollectionActivity) owner).secondTabAllSelected) {
                        tv_my_collection_all = (TextView) ((MyCollectionActivity) owner).findCachedView(R.id.tv_my_collection_all);
                        tv_my_collection_all.setText("取消全选");
                        EventBus.getDefault().post(new EventMyCollectionMsg(1, 2));
                    } else {
                        tv_my_collection_all = (TextView) ((MyCollectionActivity) owner).findCachedView(R.id.tv_my_collection_all);
                        tv_my_collection_all.setText("全选");
                        EventBus.getDefault().post(new EventMyCollectionMsg(1, 3));
                    }

                    ((MyCollectionActivity) owner).secondTabAllSelected = !((MyCollectionActivity) owner).secondTabAllSelected;
                }
                break;
            case 3:
                // Posts the delete request for the visible page whether or not manage mode is on.
                EventBus.getDefault().post(new EventMyCollectionMsg(((MyCollectionActivity) owner).currentPage, 4));
                break;
            default:
                throw null;
        }
    }

    public MyCollectionClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
