/*
 * Abstract ListAdapter base that builds a LayoutInflater from the given Context and leaves view
 * holders to subclasses. Diffing uses a caller's item callback, an AsyncDifferConfig, or, when
 * only a Context is given, the equality-based default callback. The inflater can be replaced
 * afterwards.
 */
package app.collect

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Base [androidx.recyclerview.widget.ListAdapter]
 * @param[T] model type
 * @param[VH] view holder type
 */
abstract class BaseDiffAdapter<T, VH : RecyclerView.ViewHolder?> :
    ListAdapter<T, VH> {
    /**
     * Uses equals for both checks, so an item whose equals result changes is animated as a removal
     * plus an insertion rather than an in-place change.
     */
    class DefaultItemCallback<T> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(
            oldItem: T & Any,
            newItem: T & Any
        ): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: T & Any,
            newItem: T & Any
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Layout Inflater
     */
    var layoutInflater: LayoutInflater
        private set

    constructor(
        context: Context,
        callback: DiffUtil.ItemCallback<T>
    ) : super(callback) {
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Reads itemCount, which reflects a submitted list only after the differ commits it, not right
     * after submitList.
     */
    val isEmpty: Boolean
        /**
         * @return true if the adapter has no items
         */
        get() = itemCount == 0

    /**
     * Set custom layout inflater
     * @param inflater
     */
    fun setLayoutInflater(inflater: LayoutInflater) {
        layoutInflater = inflater
    }

    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Initialize
     * @param context context
     */
    constructor(context: Context) : this(context, DefaultItemCallback())
}
