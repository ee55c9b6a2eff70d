package app.recycler.adapter.base.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 单一条目布局的列表适配器：子类在 convert 里把一项数据填进条目 */
abstract class BaseItemAdapter<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {

    /** The list's items (BRVAH 4's name for [getData]). */
    val items: MutableList<T> get() = data

    /** Shows [list] in place of the current items. */
    fun submitList(list: List<T>?) = setList(list)
}
