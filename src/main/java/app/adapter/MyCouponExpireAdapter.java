/*
 * Binds each expired coupon to a row that shows its reduction amount, validity range, minimum
 * spend and the games it applies to.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyCouponBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

public final class MyCouponExpireAdapter extends BaseQuickAdapter<MyCouponBean.ListDTO, BaseViewHolder> {
    public MyCouponExpireAdapter(List<MyCouponBean.ListDTO> list) {
        super(R.layout.list_item_my_coupon_expire, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, MyCouponBean.ListDTO listDTO) {
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_coupon_expire_money);
        textView.setText(listDTO.getReduce_number());
        // start and end are Unix timestamps in seconds
        StringBuilder append = new StringBuilder("使用期限：").append(new SimpleDateFormat("yyyy.MM.dd").format(Long.valueOf(1000 * Long.parseLong(listDTO.getEffective_start())))).append("-");
        String effective_end = listDTO.getEffective_end();
        // Joined with the hyphen, the full text reads 使用期限：yyyy.MM.dd-yyyy.MM.dd (validity
        // period).
        String format = new SimpleDateFormat("yyyy.MM.dd").format(Long.valueOf(1000 * Long.parseLong(effective_end)));
        append.append(format);
        TextView timeText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_coupon_expire_time);
        timeText.setText(append.toString());
        TextView minSpendText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_coupon_expire_all);
        // Reads as "usable when spending at least" the fit number, so a fit of 50 gives 满50可用.
        minSpendText.setText(new StringBuilder("满").append(listDTO.getFit_number()).append("可用").toString());
        // A gid of "-1" marks a coupon for all games. Objects.equals lets a null gid fall through
        // to the game-specific text instead of throwing.
        boolean isGeneral = Objects.equals(listDTO.getGid(), "-1");
        TextView nameText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_coupon_expire_name);
        nameText.setText(isGeneral ? "通用券（部分游戏无法使用）" : new StringBuilder("通用券 (适用于").append(listDTO.getGamename()).append(")").toString());
    }
}
