/*
 * Opens a full-screen XPopup image viewer when a report picture is tapped, paging through every
 * entry of the adapter's data and starting at the tapped row. The popup is configured entirely
 * through its setters before show(). Its source-view listener looks up the row for each shown
 * index in the RecyclerView that holds this item.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.ImageViewerPopupView
import com.elmefen.btbox.R

class ReportImageClickListener(val adapter: ReportPicAdapter,val holder:BaseViewHolder):View.OnClickListener {
    override fun onClick(v: View) {
        // Entries are copied unchanged into an ArrayList<Any> for the viewer's urls.
        val sourList=ArrayList<Any>()
        adapter.data.forEach { pic ->
            sourList.add(pic)
        }

        val context=adapter.context
        val popupInfo=com.lxj.xpopup.core.PopupInfo()
        popupInfo.navigationBarColor=Color.BLACK
        val srcView=holder.itemView.findViewById<ImageView>(R.id.iv_item_my_report_pic)
        val position=holder.layoutPosition
        val bgColor=Color.rgb(32,36,46)
        //预览切换图片时更新对应的源图片
        val srcViewUpdateListener=com.lxj.xpopup.interfaces.OnSrcViewUpdateListener { popupView, index ->
            val rv=holder.itemView.parent as RecyclerView
            // The row is looked up by adapter position; it is absent while scrolled off screen.
            val child=rv.findViewHolderForAdapterPosition(index)?.itemView
            popupView.updateSrcView(child?.findViewById<ImageView>(R.id.iv_item_my_report_pic))
        }
        val imageLoader=com.lxj.xpopup.util.SmartGlideImageLoader()

        val imageViewer=ImageViewerPopupView(context)
        // The tapped row's image view and layout position tell the viewer which picture to open
        // first and which view it starts from.
        imageViewer.setSrcView(srcView, position)
        imageViewer.urls=sourList
        // With isInfinite off, paging stops at the first and last picture instead of wrapping
        // around.
        imageViewer.isInfinite=false
        imageViewer.isShowPlaceholder=true
        imageViewer.placeholderColor=-1
        imageViewer.placeholderStrokeColor=-1
        imageViewer.placeholderRadius=-1
        imageViewer.isShowSaveBtn=true
        imageViewer.bgColor=bgColor
        imageViewer.srcViewUpdateListener=srcViewUpdateListener
        imageViewer.imageLoader=imageLoader
        imageViewer.longPressListener=null
        imageViewer.popupInfo=popupInfo
        imageViewer.show()
    }
}
