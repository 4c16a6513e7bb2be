/*
 * Shows the user's download list with one Progress per row. The ApkModel stored in extra1 supplies
 * the icon, the name and the type, size and count text. Row backgrounds depend on position so the
 * rows read as one rounded card. The action label comes from the OkDownload task found by the
 * row's tag, plus install and file checks.
 */
package app.adapter

import android.view.View
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.ApkModel
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import kotlinx.android.synthetic.main.list_item_my_play_list.view.*
import app.util.ApkInstaller

class PlayListAdapter(data:MutableList<Progress>):
    BaseQuickAdapter<Progress, BaseViewHolder>(R.layout.list_item_my_play_list,data){
    /**
     * Registering this id sends taps on the delete icon to whatever item-child click listener is
     * set on the adapter.
     */
    init {
        //设置点击事件的id
        addChildClickViewIds(R.id.iv_item_my_play_list_del)
    }

    override fun convert(holder: BaseViewHolder, item: Progress) {
        // The cast throws ClassCastException if item.extra1 holds anything other than an ApkModel.
        val itemBean=item.extra1 as ApkModel
        ImageLoader.loadTransformedImage(context, itemBean.iconUrl, holder.itemView.iv_item_my_play_list_pic,10,
            R.mipmap.default_img)
        holder.itemView.tv_item_my_play_list_name.text=itemBean.name
        holder.itemView.tv_item_my_play_list_type.text="${itemBean.gameType}  ${itemBean.gameSize}  ${itemBean.downloadNum}"


        //设置列表背景
        when {
            //只有一项
            data.size==1 -> {
                // The single-row case is checked first because that row is both position 0 and the
                // last row. For example, with three rows, positions 0, 1 and 2 get the top shape,
                // plain white and the bottom shape.
                holder.itemView.ll_item_my_play_list.setBackgroundResource(R.drawable.bg_white_round10_shape)
            }
            //最上面一项
            holder.layoutPosition==0 -> {
                holder.itemView.ll_item_my_play_list.setBackgroundResource(R.drawable.bg_white_l_r_round10_shape)
            }
            //最下面一项
            holder.layoutPosition==(data.size-1) ->{
                holder.itemView.ll_item_my_play_list.setBackgroundResource(R.drawable.bg_white_l_r_2_round10_shape)
            }
            //中间项
            else -> holder.itemView.ll_item_my_play_list.setBackgroundColor(context.resources.getColor(R.color.white))
        }

        //设置最低一项隐藏分割线
        holder.itemView.view_item_my_play_list.visibility=if (holder.layoutPosition==data.size-1) View.GONE else View.VISIBLE

        //设置下载状态，找不到任务时按未下载处理
        var status:Int = 0
        // Tasks are looked up by item.tag. With no task, status stays 0 and the row shows the
        // download label.
        val phandle= OkDownload.getInstance().getTask(item.tag)
        if(phandle!=null) {
            status = phandle.progress.status
        }

        when(status){
            0, 1, 2, 3, 4 ->{
                holder.itemView.tv_item_my_play_list_down.text="下载"
            }
            // Only status 5 leads to the open or install checks. An installed package takes
            // precedence over an existing file at item.filePath.
            5 -> {
                // When neither check passes, the row falls back to the download label.
                if (ApkInstaller.isInstalled(context,itemBean.packageName)){
                    holder.itemView.tv_item_my_play_list_down.text="打开"
                }else{
                    if (ApkInstaller.isFileExists(item.filePath)){
                        holder.itemView.tv_item_my_play_list_down.text="安装"
                    }else{
                        holder.itemView.tv_item_my_play_list_down.text="下载"
                    }
                }
            }
        }

        holder.itemView.tv_item_my_play_list_down.setOnClickListener(MyPlayClickListener(this,holder,kotlin.jvm.internal.Ref.ObjectRef<ApkModel>().also { it.element = itemBean }))
        holder.itemView.setOnClickListener(ApkDetailClickListener(this,kotlin.jvm.internal.Ref.ObjectRef<ApkModel>().also { it.element = itemBean }))

    }
}
