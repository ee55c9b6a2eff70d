package app.collect

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * Class that provide base usable methods for [androidx.recyclerview.widget.RecyclerView.Adapter]
 */
abstract class BaseRecyclerAdapter<H : RecyclerView.ViewHolder, T>(context: Context, list: MutableList<T>?) :
    RecyclerView.Adapter<H>(), ListEditor<T> {
    /**
     * Layout Inflater
     */
    private var layoutInflater: LayoutInflater
    private val context: Context

    /**
     * List that holds data
     */
    private var items: MutableList<T>?

    /**
     * Set [RecyclerView.Adapter]'s data with new list
     * @param list new list
     */
    override fun setAll(list: MutableList<T>?) {
        if (items != list) {
            if (items != null)
                items!!.clear()
            items = null
            items = list
        }
        this.notifyDataSetChanged()
    }

    /**
     * add new list
     * @param list new list
     */
    override fun addAll(list: List<T>) {
        if (items != null) {
            val from = items!!.size
            items!!.addAll(list)
            notifyItemRangeInserted(from, list.size)
        } else {
            items = ArrayList(list)
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    override fun insertAll(position: Int, list: List<T>) {
        if (items != null) {
            var pos = position
            if (pos >= items!!.size) {
                pos = items!!.size
                items!!.addAll(list)
            } else {
                items!!.addAll(pos, list)
            }
            notifyItemRangeInserted(pos, list.size)
        } else {
            items = ArrayList(list)
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    /**
     * Add all to specific position
     * @param position Int
     * @param list list of [T]
     */
    fun addAllAt(
        position: Int,
        list: List<T>
    ) {
        if (items != null) {
            items!!.size
            items!!.addAll(position, list)
            notifyItemRangeInserted(position, list.size)
        } else {
            items = ArrayList(list)
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    /** Get this [RecyclerView.Adapter] items list
     * @return items or data
     */
    val itemsList: List<T>?
        get() = items

    /**
     * Return an item/format at [RecyclerView.Adapter]'s given position
     * @param position position
     * @return T specific item
     */
    fun getItem(position: Int): T? {
        return if (items != null && position >= 0 && position < items!!.size) items!![position] else null
    }

    /**
     * Remove item from this [RecyclerView.Adapter]
     * @param formatRemove item to remove
     * @return the given item
     */
    override fun remove(formatRemove: T): T {
        if (items != null) {
            val position = items!!.indexOf(formatRemove)
            if (position >= 0) {
                items!!.removeAt(position)
                notifyItemRemoved(position)
            }
        }
        return formatRemove
    }

    fun setLayoutInflater(layoutInflater: LayoutInflater) {
        this.layoutInflater = layoutInflater
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getLayoutInflater(): LayoutInflater {
        return layoutInflater
    }

    fun getContext(): Context {
        return context
    }

    /** Remove an item from list
     * @param position item to be removed index
     * @return returns removed item
     */
    override fun remove(position: Int): T? {
        val result: T?
        result = if (items == null || position < 0 || position >= items!!.size) {
            null
        } else {
            val remove = items!![position]
            items!!.removeAt(position)
            notifyItemRemoved(position)
            remove
        }
        return result
    }

    /**
     * Clear items
     */
    override fun clear() {
        if (items != null) {
            items!!.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Checks if this [RecyclerView.Adapter] is empty
     * @return true if this adapter has no items, else false
     */
    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * Add [T] item to last index of [.items]'s data
     * @param item item
     */
    override fun add(item: T) {
        if (items != null) {
            items!!.add(item)
            notifyItemInserted(items!!.size - 1)
        }
    }

    /**
     * Add a new item to list
     * @param index index
     * @param item item
     */
    override fun insert(
        index: Int,
        item: T
    ) {
        if (items != null) {
            items!!.add(index, item)
        }
        notifyItemInserted(index)
    }

    init {
        this.context = context
        layoutInflater = LayoutInflater.from(context)
        items = list
    }
}
