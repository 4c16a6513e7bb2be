/*
 * Binds one GameBean into a horizontal card with a pic1 thumbnail, the game name, a "type·theme  |
 * size" line and an embedded VideoView pointed at the bean's video URL. For example, gametype "A",
 * theme "B" and size "C" show as "A·B  |  C". Each bind builds a new VideoControlPanel holding a
 * TikTokView cover and a VideoStatusView, attaches it to the VideoView, and then loads pic3 into
 * the cover's iv_thumb.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dueeeke.videoplayer.controller.BaseVideoController
import com.dueeeke.videoplayer.player.VideoView
import app.view.PayCallback.AppUtils
import app.image.ImageLoader
import app.ui.helper.VideoControlPanel
import app.ui.helper.video.VideoStatusView
import com.elmefen.btbox.view.dkvideo.TikTokView
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GameBean

class CommandCgAdapter(data: MutableList<GameBean>) :
    BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.list_item_command_cg, data) {
    override fun convert(holder: BaseViewHolder, bean: GameBean) {
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 would otherwise keep the AppUtils.dpToPx(context, 10) margin when it is reused further
        // along.
        if (holder.getLayoutPosition() == 0) {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_command_cg)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin =
                AppUtils.dpToPx(
                    context,
                    10
                )
        } else {
            (holder.itemView.findViewById<LinearLayout>(R.id.ll_item_command_cg)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin = 0
        }
        ImageLoader.loadSquareThumb100WithTransform(context,
            bean.getPic1(),
            holder.itemView.findViewById(R.id.iv_item_command_cg_head),
            10,
            R.mipmap.default_img)
        (holder.itemView.findViewById<View?>(R.id.tv_item_command_cg_name) as TextView).setText(
            bean.getGamename()
        )
        (holder.itemView.findViewById<View?>(R.id.tv_item_command_cg_type) as TextView).setText(
            StringBuilder().append(bean.getGametype()).append("·").append(
                bean.getTheme()
            ).append("  |  ").append(bean.getGamesize()).toString()
        )

        val videoView: VideoView<*> =
            holder.itemView.findViewById(R.id.vv_item_command_cg)

        // The URL is set on every bind, so a recycled VideoView is pointed at the current bean.
        videoView.setUrl(bean.getVideo_url())

        //创建真正控制VideoView的MediaController
        val controller: BaseVideoController = VideoControlPanel(context)
        // The cover is kept in a local because its iv_thumb is still looked up after it is added
        // to the controller, so it can receive pic3.
        val coverView = TikTokView(context, null)
        controller.addControlComponent(coverView)
        controller.addControlComponent(VideoStatusView(context))
        // A new controller is made on each bind and replaces the one the recycled VideoView held.
        videoView.setVideoController(controller)
        ImageLoader.loadPlaceholderImage(context,
            bean.getPic3(),
            coverView.findViewById(R.id.iv_thumb),
            R.mipmap.default_img)

        // A new GameItemClickListener, built from this adapter and the bound bean, replaces any
        // earlier listener on the recycled row.
        holder.itemView.setOnClickListener(GameItemClickListener(this, bean))
    }
}
