/*
 * Caches child views of a RecyclerView item by id in a SparseArray, so an id that was found once
 * is reused instead of searched again; setText2 returns the holder so calls can be chained.
 */
package app.ui.holder

import android.util.SparseArray
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * SparseArray 缓存的 ViewHolder，减少 findViewById 调用
 */
class SparseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    val viewCache = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        // A null entry means the id was never looked up or was not found, so a missing id is
        // searched again on every call.
        var view = viewCache[id]
        if (view == null) {
            view = rootView.findViewById<T>(id)
            viewCache.put(id, view)
        }
        return view as T
    }

    /** 可空的 findViewById 封装 */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getViewOrNull(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = rootView.findViewById<T>(id)
            viewCache.put(id, view)
        }
        return view as? T
    }

    fun setText2(viewId: Int, text: CharSequence): SparseViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }
}
