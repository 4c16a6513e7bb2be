/*
 * 点击免费优惠券列表中的游戏区域，打开该游戏详情页。 The adapter's context starts the screen and the item's id picks the
 * game.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.CouponFreeListBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

/**
 * 点击item事件
 */
public final class CouponGameClickListener implements View.OnClickListener{
    public final CouponFreeAdapter owner;
    public final CouponFreeListBean.ListsDTO item;

    public CouponGameClickListener(CouponFreeAdapter owner, CouponFreeListBean.ListsDTO item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // The context comes from the owning adapter, so the click only works while that adapter is
        // attached to a RecyclerView.
        GameDetailActivity.launch(this.owner.getContext(), item.getId());
    }
}
