/*
 * Binds a RecyclerView whose rows come in eight registered item types, each with its own layout.
 * The init block maps each itemType to a layout, and convert switches on itemType to give that
 * row's nested RecyclerView a layout manager, an adapter built from the item's game_list, and
 * click listeners. Type-1 rows do more: they share the adapter-wide scrollHelper, keep their
 * scroll listener in a view tag so it can be swapped on rebind, and get a dot indicator drawn by
 * setupIndicator.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.view.PayCallback.AppUtils
import app.image.ImageLoader
import app.ui.helper.GridSnapHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CommandListBean
import com.elmefen.btbox.bean.GameBean
import kotlinx.android.synthetic.main.include_command_cg.view.*
import kotlinx.android.synthetic.main.include_command_h5.view.*
import kotlinx.android.synthetic.main.include_command_hbjp.view.*
import kotlinx.android.synthetic.main.include_command_jjkf.view.*
import kotlinx.android.synthetic.main.include_command_qltj.view.*
import kotlinx.android.synthetic.main.include_command_xysf.view.*
import kotlinx.android.synthetic.main.include_command_zxsj.view.*
import kotlinx.android.synthetic.main.list_item_command_fresh_content.view.*
import unnamed.CommandItemClickListener
import unnamed.NewGameClickListener

class CommandListAdapter(data: MutableList<CommandListBean>) : BaseMultiItemQuickAdapter<CommandListBean, BaseViewHolder>(data) {

    /**
     * One helper instance belongs to the adapter and is shared by every binding. Each bind of a
     * type-1 row re-attaches it to that row's nested list, so it follows whichever such list was
     * bound last.
     */
    @JvmField var scrollHelper = GridSnapHelper(3, 1)

    /**
     * The context the rows' click handlers open screens from.
     */
    fun requireContext(): android.content.Context = context

    override fun convert(holder: BaseViewHolder, item: CommandListBean) {
        // This is set on every bind, including recycled views, so the tag holds the position of
        // the item now shown rather than the one the view was first bound to.
        holder.itemView.tag = holder.layoutPosition
        when (item.itemType) {
            1 -> {
                scrollHelper.attachToRecyclerView(holder.itemView.rv_command_zxsj)
                // With spanCount 3 and orientation 0 (the library's horizontal constant), games
                // are laid out in three rows that scroll sideways. Each column therefore holds up
                // to three games, which is the grouping setupIndicator counts.
                holder.itemView.rv_command_zxsj.layoutManager = GridLayoutManager(context, 3)
                (holder.itemView.rv_command_zxsj.layoutManager as GridLayoutManager).setOrientation(0)
                holder.itemView.rv_command_zxsj.adapter = GameCommandAdapter3(item.game_list)
                (holder.itemView.rv_command_zxsj.getTag(R.id.rv_command_zxsj) as? RecyclerView.OnScrollListener)?.let {
                    holder.itemView.rv_command_zxsj.removeOnScrollListener(it)
                }
                val zxsjScrollListener = CommandRecyclerScrollListener(this, holder, item)
                holder.itemView.rv_command_zxsj.addOnScrollListener(zxsjScrollListener)
                // Storing the new listener lets the next bind of this view find and remove it.
                holder.itemView.rv_command_zxsj.setTag(R.id.rv_command_zxsj, zxsjScrollListener)
                // Every bind redraws the indicator with the first dot selected, whatever the
                // list's scroll offset was before.
                setupIndicator(holder, 0, item.game_list)
                holder.itemView.tv_command_zxsj_more.setOnClickListener(NewGameClickListener(1, this))
            }
            2 -> {
                holder.itemView.rv_command_hbjp.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.itemView.rv_command_hbjp.adapter = CommandAdapter(item.game_list)
            }
            3 -> {
                holder.itemView.tv_command_qltj_lab.text = item.name
                holder.itemView.rv_command_qltj.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.itemView.rv_command_qltj.adapter = GameCommandAdapter2(item.game_list)
                holder.itemView.tv_command_qltj_more.setOnClickListener(CommandItemClickListener(2, this, item))
                (holder.itemView.rv_command_qltj.adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(app.adapter.CommandItemClickListener(this, item))
            }
            4 -> {
                holder.itemView.rv_command_cg.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.itemView.rv_command_cg.adapter = CommandCgAdapter(item.game_list)
            }
            5 -> {
                holder.itemView.rv_command_jjkf.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.itemView.rv_command_jjkf.adapter = GameCommandAdapter(item.game_list)
                holder.itemView.tv_command_jjkf_more.setOnClickListener(NewGameClickListener(0, this))
            }
            7 -> {
                holder.itemView.rv_command_h5.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.itemView.rv_command_h5.adapter = CommandH5Adapter(item.game_list)
                holder.itemView.tv_command_h5_more.setOnClickListener(MainHallRefreshClickListener.INSTANCE)
            }
            6 -> {
                // Three spans with horizontal orientation give three rows that scroll sideways.
                // Nested scrolling is turned off below, so this inner list does not dispatch
                // nested-scroll events to its parent.
                holder.itemView.rv_command_new.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL)
                holder.itemView.rv_command_new.setHasFixedSize(true)
                holder.itemView.rv_command_new.isNestedScrollingEnabled = false
                holder.itemView.rv_command_new.adapter = NewGameListAdapter(item.game_list, context)
                holder.itemView.rv_command_new.start()
            }
            8 -> {
                holder.itemView.tv_item_fresh_content_title.text = item.name
                holder.itemView.tv_item_fresh_content_sub.text = item.describe
                ImageLoader.loadTransformedImage(context, item.pic, holder.itemView.iv_item_fresh_content_pic, 10, R.mipmap.default_img)
                // At most the first four games (indices 0 to 3) are copied: a list of 10 yields 4,
                // a list of 2 yields both, and an empty list yields an empty one. The loop still
                // visits every index.
                val list = arrayListOf<GameBean>()
                for (i in 0 until item.game_list.size) {
                    if (i <= 3) {
                        list.add(item.game_list[i])
                    }
                }
                holder.itemView.rv_command_fresh.layoutManager = LinearLayoutManager(context)
                holder.itemView.rv_command_fresh.adapter = FreshGameAdapter(list)
                holder.itemView.rv_command_fresh.isFocusableInTouchMode = false
                holder.itemView.rv_command_fresh.findViewById<RecyclerView>(R.id.rv_command_fresh).isNestedScrollingEnabled = false
                // Both listeners receive the same item, and only the leading number tells them
                // apart: 0 here for the label, 1 for the picture, and 2 in the type-3 row.
                holder.itemView.tv_item_command_fresh_content_more.setOnClickListener(CommandItemClickListener(0, this, item))
                holder.itemView.iv_item_fresh_content_pic.setOnClickListener(CommandItemClickListener(1, this, item))
            }
            else -> {

            }
        }
    }

    /**
     * 设置指示器
     */
    fun setupIndicator(holder: BaseViewHolder, position: Int, gameListBeans: List<GameBean>) {
        // The dot count is the game count divided by three, rounded up. For example, 7 games give
        // 2 with remainder 1, so 3 dots; 6 games give exactly 2; 0 games give none.
        val temp = gameListBeans.size % 3
        var i: Int = gameListBeans.size / 3
        if (temp != 0) {
            i += 1
        }
        // The container is cleared first so that rebinding does not append a second set of dots to
        // the ones already there.
        holder.itemView.ll_command_zxsj_indicator.removeAllViews()
        for (index in 0 until i) {
            val view = View(context)
            view.setBackgroundResource(if (index == position) R.drawable.img_zxsj_selected else R.drawable.img_zxsj_unselected)
            // The view is added before its size is set because a new View has no layout params
            // until a parent attaches default ones. The writes below then change those params, and
            // the cast needs the container's defaults to be MarginLayoutParams.
            holder.itemView.ll_command_zxsj_indicator.addView(view)
            // The dot at position is drawn 20dp wide and the rest 7dp. All dots are 7dp high and
            // spaced by a 10dp left margin.
            view.layoutParams.width = AppUtils.dpToPx(context, if (index == position) 20 else 7)
            view.layoutParams.height = AppUtils.dpToPx(context, 7)
            view.layoutParams.also {
                it as ViewGroup.MarginLayoutParams
                it.leftMargin = AppUtils.dpToPx(context, 10)
            }
        }
    }

    /**
     * Each itemType handled in convert has a layout registered here, and its branch reads views
     * through that layout's synthetic accessors.
     */
    init {
        addItemType(1, R.layout.include_command_zxsj)
        addItemType(2, R.layout.include_command_hbjp)
        addItemType(3, R.layout.include_command_qltj)
        addItemType(4, R.layout.include_command_cg)
        addItemType(5, R.layout.include_command_jjkf)
        addItemType(6, R.layout.include_command_xysf)
        addItemType(7, R.layout.include_command_h5)
        addItemType(8, R.layout.list_item_command_fresh_content)
    }

}
