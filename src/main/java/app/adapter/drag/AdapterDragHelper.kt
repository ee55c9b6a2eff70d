/*
 * Tracks drag, swipe and long-press settings for a QuickAdapter and owns an ItemTouchHelper built
 * around an ItemDragTouchCallback that holds this helper. The item handlers turn adapter positions
 * into data indices by subtracting the header count, change the adapter's data list, notify the
 * adapter, and forward to dragCallback or dragListener. The RecyclerView has to be passed to
 * attachDragHelper, and dragHandleView wires up the handle view of each holder.
 */
package app.adapter.drag

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.axh.mfsmxc.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.adapter.base.quick.core.listener.DragDelegate
import app.adapter.base.quick.core.listener.DragEventListener
import app.adapter.base.quick.core.listener.DragStateCallback
import app.adapter.base.quick.core.callback.ItemDragTouchCallback
import app.adapter.base.quick.core.QuickAdapter
import java.util.Collections

open class AdapterDragHelper(val baseQuickAdapter: QuickAdapter<*, *>) : DragDelegate {

    companion object
    var dragTouchListener: View.OnTouchListener? = null//拖拽listener
    var longClickListener: View.OnLongClickListener? = null//拖拽listener
    var dragEnabled = false
    var dragOnLongPress = false
    var dragHandleId = 0
    var dragCallback: DragStateCallback? = null
    lateinit var itemTouchHelperCallback: ItemDragTouchCallback
    var swipeEnabled = false
    lateinit var itemTouchHelper: ItemTouchHelper
    var dragListener: DragEventListener? = null

    /**
     * Field defaults run first, so initTouchHelper fills the lateinit fields before any method
     * reads them, and swipe then starts enabled despite its false default.
     */
    init {
        initTouchHelper()
        swipeEnabled = true
    }

    fun dragHandleView(holder: BaseViewHolder) {
        // Does nothing unless long-press dragging is on and a handle id is set, and a holder
        // without that view is skipped. The holder is stored as the handle's tag, and the swipe
        // setting picks the long-click or the touch listener.
        if (dragOnLongPress && hasDragHandle()) {
            val handle = holder.itemView.findViewById<View>(dragHandleId)
            if (handle != null) {
                handle.setTag(R.id.mts, holder)
                if (isSwipeEnabled()) {
                    handle.setOnLongClickListener(longClickListener)
                } else {
                    handle.setOnTouchListener(dragTouchListener)
                }
            }
        }
    }

    fun isDragOnLongPress() = dragOnLongPress

    open fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        // dragCallback is called whatever dragEnabled says, while dragListener below is only
        // called when dragging is enabled.
        dragCallback?.onItemSelected(viewHolder, getItemPosition(viewHolder))
    }

    // Position in the data list, i.e. without the header items
    fun getItemPosition(viewHolder: RecyclerView.ViewHolder): Int {
        // For example, with two headers an adapter position of 5 becomes data index 3; a holder
        // with no position gives a negative index that isValidPosition rejects.
        return viewHolder.adapterPosition - baseQuickAdapter.getHeaderCount()
    }

    open fun onChildDraw(c: Canvas?, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
        if (isDragEnabled()) {
            dragListener?.onChildDraw(c, viewHolder, dX, dY, isCurrentlyActive)
        }
    }

    fun attachDragHelper(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    open fun hasDragHandle(): Boolean {
        return dragHandleId != 0
    }

    open fun onItemDragStart(viewHolder: RecyclerView.ViewHolder) {
        dragCallback?.onItemDragStart(viewHolder, getItemPosition(viewHolder))
    }

    open fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val from = getItemPosition(source)
        val to = getItemPosition(target)
        if (isValidPosition(from) && isValidPosition(to)) {
            // Adjacent swaps shift the items in between by one step, as a remove followed by an
            // insert would: moving from 1 to 4 swaps (1,2), (2,3) and (3,4).
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(baseQuickAdapter.getData(),i,i + 1)
                }
            } else {
                for (i in from downTo to + 1) {
                    Collections.swap(baseQuickAdapter.getData(), i, i - 1)
                }
            }
            // The notification uses adapter positions, which include the headers, not the data
            // indices.
            baseQuickAdapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
        }
        // Runs even when an index was out of range and nothing moved.
        dragCallback?.onItemMoved(source, from, target, to)
    }

    open fun onItemDismiss(viewHolder: RecyclerView.ViewHolder) {
        val pos = getItemPosition(viewHolder)
        if (isValidPosition(pos)) {
            baseQuickAdapter.getData().removeAt(pos)
            baseQuickAdapter.notifyItemRemoved(viewHolder.adapterPosition)
            // The item is removed either way, but the dismissal is only reported to dragListener
            // while dragging is enabled.
            if (isDragEnabled()) {
                dragListener?.onItemDismissed(viewHolder, pos)
            }
        }
    }

    open fun isSwipeEnabled() = swipeEnabled

    /**
     * Each call makes a new callback and helper bound to this instance, and attachDragHelper
     * attaches whichever helper is current.
     */
    fun initTouchHelper() {
        itemTouchHelperCallback = ItemDragTouchCallback(this)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
    }

    open fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder) {
        if (isDragEnabled()) {
            dragListener?.onItemDragEnd(viewHolder, getItemPosition(viewHolder))
        }
    }

    open fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder) {
        if (isDragEnabled()) {
            dragListener?.onItemSwipeStart(viewHolder, getItemPosition(viewHolder))
        }
    }

    fun isValidPosition(pos: Int): Boolean {
        return pos >= 0 && pos < baseQuickAdapter.getData().size
    }

    fun isDragEnabled() = dragEnabled
}
