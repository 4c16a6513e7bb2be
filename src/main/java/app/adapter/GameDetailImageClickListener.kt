/*
 * Opens an ImageViewerPopupView over every picture in a GameDetailPicAdapter when one of its rows
 * is clicked. The URL list is built from the adapter's data in order, so the viewer's page index
 * matches the adapter position. The clicked row's image is the starting source view. As the user
 * pages, the update listener swaps in the image view of the matching on-screen row.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.elmefen.btbox.R

class GameDetailImageClickListener(val adapter: GameDetailPicAdapter, val holder: BaseViewHolder):View.OnClickListener{
    override fun onClick(view: View?) {
        val list = mutableListOf<Any>()
        for (item in adapter.data) {
            list.add(item.url)
        }
        val context = adapter.context
        val popupInfo = com.lxj.xpopup.core.PopupInfo()
        popupInfo.navigationBarColor = context.resources.getColor(R.color.black)
        val srcView = holder.itemView.findViewById<ImageView>(R.id.iv_item_game_detail_info_pic)
        val position = holder.layoutPosition
        val placeholderColor = Color.parseColor(adapter.color)
        val bgColor = Color.rgb(32, 36, 46)
        // Looks up the row for the viewer's current index through the RecyclerView parent. If that
        // row is off-screen, or the parent is not a RecyclerView, the lookup yields null and the
        // previous source view is kept.
        val updateListener = com.lxj.xpopup.interfaces.OnSrcViewUpdateListener { popupView, index ->
            //获取当前位置item的ImageView
            val imageView = (holder.itemView.parent as? RecyclerView)?.findViewHolderForAdapterPosition(index)
                ?.itemView?.findViewById<ImageView>(R.id.iv_item_game_detail_info_pic)
            if (imageView != null) popupView.updateSrcView(imageView)
        }
        val imageLoader = com.lxj.xpopup.util.SmartGlideImageLoader()
        val viewer = ImageViewerPopupView(context)
        viewer.setSrcView(srcView, position)
        viewer.urls = list
        viewer.isInfinite = false
        viewer.isShowPlaceholder = true
        viewer.placeholderColor = placeholderColor
        viewer.placeholderStrokeColor = -1
        viewer.placeholderRadius = -1
        viewer.isShowSaveBtn = true
        viewer.bgColor = bgColor
        viewer.srcViewUpdateListener = updateListener
        viewer.imageLoader = imageLoader
        viewer.longPressListener = null
        viewer.popupInfo = popupInfo
        viewer.show()
    }

}
