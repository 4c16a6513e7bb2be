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
        // Every picture is copied so the viewer can page through them all, opening at the tapped
        // position.
        val sourList=ArrayList<Any>()
        adapter.data.forEach { pic ->
            sourList.add(pic)
        }

        val context=adapter.context
        val popupInfo=b.m.b.d.d()
        popupInfo.k=R.color.black
        val srcView=holder.itemView.findViewById<ImageView>(R.id.iv_item_my_report_pic)
        val position=holder.layoutPosition
        val bgColor=Color.rgb(32,36,46)
        //预览切换图片时更新对应的源图片
        val srcViewUpdateListener=b.m.b.g.d { popupView, index ->
            val rv=holder.itemView.parent as RecyclerView
            // getChildAt counts only attached children, so index matches the adapter position only
            // while every row is on screen.
            val child=rv.getChildAt(index)
            popupView.f2(child.findViewById<ImageView>(R.id.iv_item_my_report_pic), popupView.D)
            popupView.e2()
        }
        val imageLoader=b.m.b.i.g()

        val imageViewer=ImageViewerPopupView(context)
        // The tapped view and its position are where the preview opens.
        imageViewer.f2(srcView, position)
        imageViewer.A=sourList
        imageViewer.N=false
        imageViewer.H=true
        imageViewer.I=-1
        imageViewer.J=-1
        imageViewer.K=-1
        imageViewer.L=true
        imageViewer.P=bgColor
        imageViewer.C=srcViewUpdateListener
        imageViewer.B=imageLoader
        imageViewer.Q=null
        imageViewer.a_4=popupInfo
        imageViewer.b2()
    }
}
