/*
 * Drives a lottery board in which cells of view type 0 show a prize title, image and selected
 * highlight, and every cell gets a LotteryClickListener. The constructor builds a LuckyPresenter
 * around a callback object. When showPairResult delivers a prize id, a decelerating 3000 ms
 * ValueAnimator steps the highlight around the board through LuckyWheelUpdateListener, and
 * LuckyAnimationListener receives the matched prize. When a message arrives instead, it is shown
 * as a toast and the pending view is enabled again.
 */
package app.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.image.ImageLoader;
import app.presenter.LuckyPresenter;
import app.view.PairResultView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.LuckyLuckBean;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.Objects;

public final class LuckyLuckAdapter extends BaseMultiItemQuickAdapter<LuckyLuckBean.PrizeDTO, BaseViewHolder> {
    /**
     * Presenter that reports back through the callbacks built in the constructor.
     */
    public LuckyPresenter lottery;
    /**
     * View that showToast enables again when it is set; null means there is nothing to enable.
     */
    public View pendingView;

    @Override
    public void convert(BaseViewHolder holder, LuckyLuckBean.PrizeDTO item) {
        if (holder.getItemViewType() == 0) {
            LinearLayout linearLayout = holder.itemView.findViewById(R.id.ll_item_lucky_lucky);
            linearLayout.setSelected(item.isSelected());
            TextView textView = holder.itemView.findViewById(R.id.tv_item_lucky_lucky_title);
            textView.setText(item.getAlias());
            ImageLoader.loadPlaceholderImage(getContext(), item.getImage(), (ImageView) holder.itemView.findViewById(R.id.iv_item_lucky_lucky_pic), R.mipmap.default_img);
        }
        // This is set for both view types, so a tap on any cell goes to LotteryClickListener with
        // this adapter and holder.
        holder.itemView.setOnClickListener(new LotteryClickListener(this, holder));
    }


    public LuckyLuckAdapter(List<LuckyLuckBean.PrizeDTO> data) {
        super(data);
        this.addItemType(0, R.layout.list_item_lucky_lucky);
        this.addItemType(1, R.layout.list_item_lucky_start);
        PairResultView pr = new PairResultView() {

            @Override
            public void showPairResult(String id, String msg) {
                // Finds the first data position whose id equals the reported id; -1 remains if
                // none matches.
                int initPosition = -1;
                int dataSize = LuckyLuckAdapter.this.getData().size();
                for (int pos = 0; pos < dataSize; pos++) {
                    if (Objects.equals(LuckyLuckAdapter.this.getData().get(pos).getId(), id)) {
                        initPosition = pos;
                        break;
                    }
                }
                // The same search returns the prize itself, or null when no id matches, and that
                // value is what LuckyAnimationListener receives.
                LuckyLuckBean.PrizeDTO prizeBean = null;
                int prizeSize = LuckyLuckAdapter.this.getData().size();
                for (int pos = 0; pos < prizeSize; pos++) {
                    if (Objects.equals(LuckyLuckAdapter.this.getData().get(pos).getId(), id)) {
                        prizeBean = LuckyLuckAdapter.this.getData().get(pos);
                        break;
                    }
                }
                final LuckyLuckAdapter adapter = LuckyLuckAdapter.this;
                final LuckyLuckBean.PrizeDTO currentData = prizeBean;
                // Ref wrappers let the update listener share and change the current step and read
                // the animator and ring order after this method returns; the step starts at -1.
                final Ref.IntRef currentPosition = new Ref.IntRef();
                currentPosition.element = -1;
                // grid positions in the order the highlight walks around the board
                final Ref.ObjectRef indexes = new Ref.ObjectRef();
                indexes.element = new Integer[]{0, 1, 2, 5, 8, 7, 6, 3};
                int initPos = ArraysKt.indexOf((Integer[]) indexes.element, initPosition);
                Ref.ObjectRef anim = new Ref.ObjectRef();
                // The end value grows with the prize's place on the ring: a prize at data position
                // 5 has ring index 3, so the animator counts from 0 to 27, while an unmatched id
                // gives index -1 and an end value of 23.
                anim.element = ValueAnimator.ofInt(0, 22 + initPos + 2);
                ((ValueAnimator) anim.element).setRepeatMode(ValueAnimator.RESTART);
                ((ValueAnimator) anim.element).setInterpolator(new DecelerateInterpolator());
                ((ValueAnimator) anim.element).addUpdateListener(new LuckyWheelUpdateListener(adapter, currentPosition, anim, indexes));
                ((ValueAnimator) anim.element).setDuration(3000);
                ((ValueAnimator) anim.element).start();
                ((ValueAnimator) anim.element).addListener(new LuckyAnimationListener(adapter, currentData));
            }

            @Override
            public void showToast(String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                View pending = LuckyLuckAdapter.this.pendingView;
                if (pending != null) {
                    pending.setEnabled(true);
                }
            }
        };
        this.lottery = new LuckyPresenter(pr);
    }

}
