/*
 * Binds each VideoBean.DataDTO to a full-screen video row. The row holds a rounded head image, the
 * game name, a type line built from gametype, theme and downloadnum, and the appreciation, comment
 * and share counts. It also holds up to three welfare tags, a looping JzvdStdTikTok player, and
 * poster and background images from pic3. A BlurView layer sits over the row root. Each bind first
 * hides all three tag views and then shows only as many as fuli holds, so recycled rows drop old
 * tags.
 */
package com.elmefen.btbox.adapter

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.VideoBean
import com.elmefen.btbox.utils.GlideUtils
import com.elmefen.btbox.view.JzvdStdTikTok
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class VideoAdapter(data: MutableList<VideoBean.DataDTO>) :
    BaseQuickAdapter<VideoBean.DataDTO, BaseViewHolder>(R.layout.list_item_video, data) {

    override fun convert(helper: BaseViewHolder, item: VideoBean.DataDTO) {

        GlideUtils.loadImageViewRoundImg(
            context,
            item.pic1,
            helper.itemView.findViewById(R.id.iv_item_video_head),
            10,
            R.mipmap.default_img
        )

        (helper.itemView.findViewById(R.id.tv_item_video_name) as TextView).text = item.gamename

        (helper.itemView.findViewById(R.id.tv_item_video_type) as TextView).text =
            item.gametype + "·" + item.theme + " | " + item.downloadnum

        (helper.itemView.findViewById(R.id.tv_item_video_good) as TextView).text = item.appreciation
        (helper.itemView.findViewById(R.id.tv_item_video_comment) as TextView).text = item.comments
        (helper.itemView.findViewById(R.id.tv_item_video_share) as TextView).text = item.sharenum

        (helper.itemView.findViewById(R.id.tv_item_video_type_1) as TextView).visibility =
            View.GONE

        (helper.itemView.findViewById(R.id.tv_item_video_type_2) as TextView).visibility =
            View.GONE

        (helper.itemView.findViewById(R.id.tv_item_video_type_3) as TextView).visibility =
            View.GONE

        // Show up to three welfare tags
        val list = item.fuli
        // A null or empty fuli leaves all three tags hidden from the reset above. With two
        // entries, for example, tags 1 and 2 show list[0] and list[1], and tag 3 stays hidden.
        if (list != null) {
            if (list.size > 0) {
                (helper.itemView.findViewById(R.id.tv_item_video_type_1) as TextView).visibility =
                    View.VISIBLE
                (helper.itemView.findViewById(R.id.tv_item_video_type_1) as TextView).text =
                    list[0]
            }
            if (list.size > 1) {
                (helper.itemView.findViewById(R.id.tv_item_video_type_2) as TextView).visibility =
                    View.VISIBLE
                (helper.itemView.findViewById(R.id.tv_item_video_type_2) as TextView).text =
                    list[1]
            }
            if (list.size > 2) {
                (helper.itemView.findViewById(R.id.tv_item_video_type_3) as TextView).visibility =
                    View.VISIBLE
                (helper.itemView.findViewById(R.id.tv_item_video_type_3) as TextView).text =
                    list[2]
            }
        }

        // A new data source is built on every bind from video_url, with gamename as its title.
        // Setting looping makes the clip restart when it ends.
        val source = JZDataSource(item.video_url, item.gamename)
        source.looping = true
        helper.itemView.findViewById<JzvdStdTikTok>(R.id.jz_item_video).setUp(source, Jzvd.SCREEN_NORMAL)
        helper.itemView.findViewById<JzvdStdTikTok>(R.id.jz_item_video).widthRatio = 16
        helper.itemView.findViewById<JzvdStdTikTok>(R.id.jz_item_video).heightRatio = 9
        // Preloading starts as soon as a row is bound, not only when it becomes visible.
        helper.itemView.findViewById<JzvdStdTikTok>(R.id.jz_item_video).startPreloading()

        // pic3 feeds three loads: the preview call, the player's poster view, and iv_item_video_bg
        // with default_img passed.
        GlideUtils.loadImagePreview(context, item.pic3, R.mipmap.default_img)
        GlideUtils.loadImageView(
            context,
            item.pic3,
            helper.itemView.findViewById<JzvdStdTikTok>(R.id.jz_item_video).posterImageView
        )

        GlideUtils.loadImageViewOnDefaultImg(
            context,
            item.pic3,
            helper.itemView.findViewById(R.id.iv_item_video_bg),
            R.mipmap.default_img
        )

        // The cast requires the adapter's context to be an Activity; any other context throws
        // ClassCastException. The window's decor background becomes the blur's clear drawable, so
        // transparent areas are filled with it.
        val windowBackground = (context as Activity).window.decorView.background
        // The blur is redone on every bind, using rl_item_video_root as the source at radius 25.
        // The fixed-matrix flag tells BlurView that the view does not move relative to that root.
        helper.itemView.findViewById<BlurView>(R.id.bv_item_video)
            .setupWith(helper.itemView.findViewById<RelativeLayout>(R.id.rl_item_video_root))
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(25f)
            .setHasFixedTransformationMatrix(true)
    }
}
