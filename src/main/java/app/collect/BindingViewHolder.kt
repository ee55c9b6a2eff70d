/*
 * Wraps a data binding as a RecyclerView holder whose item view is the binding's root.
 */
package app.collect

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<Data, Binding : ViewDataBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root), ItemListener<Data> {
    open val context: Context
        get() = itemView.context
}
