/*
 * Backs an image-picking grid: each path in data is shown as a thumbnail with a delete button, and
 * while fewer than maxSize images exist one trailing "add" cell follows them. getItemCount and
 * getItemViewType together decide whether that cell appears, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder routes delete and add taps to OnPicClickListener, leaving
 * changes to data to the listener's owner.
 */
package com.elmefen.btbox.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.qiang.imagespickers.preview.MultiImgShowActivity
import com.elmefen.btbox.R
import app.image.ImageLoader

class PicPublishAdapter(var context: Context, var data: MutableList<String>, var maxSize: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            PicEmptyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.grid_item_pic_empty, parent, false)
            )
        } else {
            PicViewHolder(
                LayoutInflater.from(context).inflate(R.layout.grid_item_pic_publish, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        // Adds one slot for the add cell, capped at maxSize: with maxSize 9, three images give 4
        // cells and nine images give 9, with no add cell.
        return Math.min(data.size + 1, maxSize)
    }

    fun setMaxPage(maxSize: Int) {
        // Only stores the new limit; the count and view types pick it up the next time
        // RecyclerView asks for them.
        this.maxSize = maxSize
    }

    interface OnPicClickListener {
        fun onDeleteClick(position: Int)
        fun onAddClick(maxSize: Int)
    }

    private var picClickListener: OnPicClickListener? = null

    fun setPicClickListener(picClickListener: OnPicClickListener) {
        this.picClickListener = picClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PicViewHolder -> {

                ImageLoader.loadPlaceholderImage(
                    context, data[position],
                    holder.itemView.findViewById(R.id.iv_item_pic_img),
                    R.mipmap.img_default
                )

                holder.itemView.findViewById<ImageView>(R.id.iv_item_pic_img).setOnClickListener {
                    val intent = Intent(context, MultiImgShowActivity::class.java)
                    // Passes the whole list and the tapped index so the preview can open on this
                    // image.
                    intent.putStringArrayListExtra("photos", data as ArrayList<String>)
                    intent.putExtra("position", position)
                    context.startActivity(intent)
                }

                holder.itemView.findViewById<ImageView>(R.id.iv_item_pic_del).setOnClickListener {
                    picClickListener?.onDeleteClick(position)
                }
            }
            is PicEmptyViewHolder -> {
                holder.itemView.findViewById<LinearLayout>(R.id.iv_item_pic_empty)
                    .setOnClickListener {
                        picClickListener?.onAddClick(maxSize)
                    }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the add cell and exists only at index data.size while under the limit; every
        // other position is an image.
        return if (data.size < maxSize && position == data.size) {
            0
        } else {
            1
        }
    }

    private class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class PicEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
