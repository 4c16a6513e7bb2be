/*
 * Shows a grid of picked image paths, followed by one "add" cell while fewer than maxCount are
 * picked. getItemCount and getItemViewType together decide whether and where the add cell appears,
 * and onCreateViewHolder inflates a different layout for each type. Add and delete taps go to the
 * OnPicClickListener given to setPicClickListener, while tapping a picture opens
 * MultiImgShowActivity with the whole list. The adapter never changes data itself, so the owner
 * must update the list and notify after each callback.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.qiang.imagespickers.preview.MultiImgShowActivity
import com.elmefen.btbox.R

/**
 * 九宫格添加图片适配器
 */
class ImagePickAdapter(
    private var context: Context,
    private var data: List<String>,
    private var maxCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setPicClickListener is called, and add or delete taps do nothing until
     * then.
     */
    private var listener: OnPicClickListener? = null
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private val TYPE_EMPTY = 0
    private val TYPE_PIC = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return if (viewType == TYPE_EMPTY) {
            val emptyView: View = LayoutInflater.from(context).inflate(
                R.layout.grid_item_pic_empty,
                parent,
                false
            )
            EmptyViewHolder(emptyView)
        } else {
            val picView: View = LayoutInflater.from(context).inflate(
                R.layout.grid_item_pic_publish,
                parent,
                false
            )
            PicViewHolder(picView)
        }
    }

    /**
     * 设置图片选择监听
     *
     * @param picClickListener
     */
    fun setPicClickListener(picClickListener: OnPicClickListener) {
        listener = picClickListener
    }

    override fun getItemCount(): Int {
        // With maxCount 9, three pictures give four cells (three plus the add cell), nine give
        // nine with no add cell, and twelve give nine, so only the first nine show.
        return Math.min(data.size + 1, maxCount)
    }

    override fun getItemViewType(position: Int): Int {
        // The add cell sits at index data.size, right after the last picture, and exists only
        // below maxCount. This matches the +1 in getItemCount.
        return if (data.size < maxCount && position == data.size) {
            TYPE_EMPTY
        } else {
            TYPE_PIC
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) {
            holder.itemView.findViewById<LinearLayout>(R.id.iv_item_pic_empty).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Passes maxCount itself, not the number of slots still free.
                    listener?.onAddClick(maxCount)
                }
            })
        } else if (holder is PicViewHolder) {
            val item = data[position]
            ImageLoader.loadPlaceholderImage(
                context, item,
                holder.itemView.findViewById(R.id.iv_item_pic_img), R.mipmap.img_default
            )
            // The position is captured at bind time. Type 0 opens the preview and type 1 reports a
            // delete.
            holder.itemView.findViewById<ImageView>(R.id.iv_item_pic_img).setOnClickListener(ImageClickListener(0, position))
            holder.itemView.findViewById<ImageView>(R.id.iv_item_pic_del).setOnClickListener(
                ImageClickListener(
                    1,
                    position
                )
            )
        }
    }

    private inner class ImageClickListener(private val type: Int, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            if (type == 0) {
                //点击图片，跳到查看大图
                val intent: Intent = Intent(context, MultiImgShowActivity::class.java)
                // The cast requires data to be an ArrayList at runtime, otherwise it throws
                // ClassCastException.
                intent.putStringArrayListExtra("photos", data as ArrayList<String>)
                intent.putExtra("position", position)
                context.startActivity(intent)
            } else {
                //点击删除
                listener?.onDeleteClick(position)
            }
        }

    }

    private class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    private class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 图片添加或删除监听
     */
    interface OnPicClickListener {
        /**
         * 添加图片
         *
         * @param maxCount 可添加图片最大数量
         */
        fun onAddClick(maxCount: Int)

        /**
         * 删除图片
         *
         * @param pos 要删除的图片位置
         */
        fun onDeleteClick(pos: Int)
    }
}
