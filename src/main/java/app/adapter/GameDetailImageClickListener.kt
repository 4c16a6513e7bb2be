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
        // The viewer gets the URL of every picture in the adapter, so it can page through all of
        // them, starting at this holder's position.
        for (item in adapter.data) {
            list.add(item.url)
        }
        val context = adapter.context
        val popupInfo = b.m.b.d.d()
        popupInfo.k = R.color.black
        val srcView = holder.itemView.findViewById<ImageView>(R.id.iv_item_game_detail_info_pic)
        val position = holder.layoutPosition
        // Color.parseColor throws IllegalArgumentException if adapter.color is not a valid color
        // string.
        val placeholderColor = Color.parseColor(adapter.color)
        val bgColor = Color.rgb(32, 36, 46)
        val updateListener = b.m.b.g.d { popupView, index ->
            //获取当前位置item的ImageView
            val imageView = (holder.itemView.parent as RecyclerView).getChildAt(index)
                .findViewById<ImageView>(R.id.iv_item_game_detail_info_pic)
            popupView.f2(imageView, popupView.D)
            popupView.e2()
        }
        val imageLoader = b.m.b.i.g()
        val viewer = ImageViewerPopupView(context)
        viewer.f2(srcView, position)
        viewer.A = list
        viewer.N = false
        viewer.H = true
        viewer.I = placeholderColor
        viewer.J = -1
        viewer.K = -1
        viewer.L = true
        viewer.P = bgColor
        viewer.C = updateListener
        viewer.B = imageLoader
        viewer.Q = null
        viewer.a_4 = popupInfo
        viewer.b2()
    }

}
