/*
 * Shows a vertical list of items whose text fills in after the list is on screen. A subclass
 * supplies the items through loadItems and the RecyclerView; appendItem numbers each item and
 * connects it to changeListener. Once the adapter is attached, every item runs prepare in its own
 * coroutine. When an item calls notifyChanged, changeListener redraws that row through
 * item.position, so positions must match adapter indexes.
 */
package app.client.feature.ads.format

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewutil.drawable.InsetColorDrawable
import app.collect.BaseRecyclerAdapter
import app.collect.BindingViewHolder
import app.ui.base.AppContext
import app.ui.base.ScreenMetrics
import app.ui.viewcache.ViewCacheFragment
import app.feature.ui.screen.databinding.ItemBinding
import app.text.codec.strings.decode.TextDecoder
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.display.DisplayUtils

abstract class ItemListFragment : ViewCacheFragment() {

    abstract val recyclerView: RecyclerView

    lateinit var adapter: BaseRecyclerAdapter<ItemViewHolder, Item>

    /**
     * Uses adapter, which is lateinit, so any item that calls notifyChanged before the adapter is
     * assigned makes this throw.
     */
    private val changeListener = Consumer<Item> {
        val item = it ?: return@Consumer
        adapter.notifyItemChanged(item.position)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scope().launch {
            val items = loadItems()
            adapter = ItemAdapter(requireContext(), items)
            recyclerView.also {
                it.layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
                it.adapter = adapter
                it.addItemDecoration(
                    DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                        setDrawable(
                            InsetColorDrawable(1, 1).apply {
                                setColor(0xFFE9E9E9.toInt())
                            }
                        )
                    }
                )
            }
            // Runs only after the adapter is attached, so the notifications from prepare can reach
            // it. The items are prepared in separate coroutines, not one after another.
            items.forEach {
                scope().launch {
                    it.prepare()
                }
            }
        }
    }

    abstract suspend fun loadItems(): ArrayList<Item>

    /**
     * Only items added through appendItem get a position and a listener. Others keep position -1
     * and never notify the list.
     */
    fun appendItem(list: MutableList<Item>, item: Item) {
        list appendItem item
    }

    @JvmName("appendTo")
    infix fun MutableList<Item>.appendItem(item: Item) {
        // Takes the size before add, so the position equals the new index. For a list of three
        // items, the new item gets position 3.
        item.position = this@appendItem.size
        item.listener = changeListener
        add(item)
    }

    abstract class Item(name: CharSequence) {

        var position = -1
            internal set

        var title: CharSequence = name
        var subtitle: CharSequence = ""

        private var _label = ""

        // Built once from the position and title unless set explicitly.
        var label: String
            get() {
                // Caches the built label while it is non-empty. Setting it to an empty string
                // makes it rebuild on the next read. With position -1 the number part reads 0.
                if (_label.isEmpty()) _label =
                    "${position + 1}" + TextDecoder.decode(byteArrayOf(), 119) + title + ":"
                return _label
            }
            set(value) {
                _label = value
            }
        val context: Context
            get() = AppContext.getApplication()

        internal var listener: Consumer<Item>? = null

        fun notifyChanged() {
            listener?.accept(this)
        }

        internal abstract suspend fun prepare()

        open fun onItemClick(context: Context?, position: Int) {

        }
    }

    abstract class TextItem(name: CharSequence) : Item(name) {
        override suspend fun prepare() {
            // Computes the text on the IO dispatcher and assigns the subtitle after returning to
            // the caller's context. Only then does it notify, so the redrawn row shows the new
            // text.
            subtitle = withContext(Dispatchers.IO) {
                computeText()
            }
            notifyChanged()
        }

        abstract suspend fun computeText(): CharSequence

    }

    class ItemViewHolder(binding: ItemBinding) :
        BindingViewHolder<Item, ItemBinding>(binding), View.OnClickListener {

        override fun onItemBound(item: Item, position: Int) {
            binding.item = item
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            // Uses the adapter position for the click, not item.position, and ignores clicks while
            // the holder has no position.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val item = binding.item ?: return
            item.onItemClick(v?.context, position)
        }
    }

    class ItemAdapter(context: Context, list: MutableList<Item>) :
        BaseRecyclerAdapter<ItemViewHolder, Item>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(ItemBinding.inflate(getLayoutInflater(), parent, false))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // If the adapter has no item at this position, the holder keeps whatever it showed
            // before.
            val item = getItem(position) ?: return
            holder.onItemBound(item, position)
        }
    }

    override fun getDialogWidth(): Int {
        // Takes the screen height minus 48 dp. Without a context it subtracts a plain 48 instead.
        return ScreenMetrics.getScreenHeight() - (context?.let { DisplayUtils.dpToPx(it, 48f) } ?: 48)
    }

    override fun getDialogHeight(): Int {
        // Uses 85 percent of the screen width, so a width of 1080 gives 918.
        return (ScreenMetrics.getScreenWidth() * 0.85f).toInt()
    }
}
