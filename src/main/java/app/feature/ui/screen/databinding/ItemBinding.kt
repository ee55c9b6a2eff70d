// Hand-written in place of the Data Binding class generated from res/layout/item_info.xml (the
// binding compiler does not run in this build): shows an info-list item's label and subtitle.
package app.feature.ui.screen.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.client.feature.ads.format.ItemListFragment
import com.axh.mfsmxc.R

class ItemBinding(root: View) : ViewDataBinding(null, root, 0) {
    private val titleView: TextView = root.findViewById(R.id.item_title)
    private val subtitleView: TextView = root.findViewById(R.id.item_subtitle)
    private var dirty = true

    var item: ItemListFragment.Item? = null
        set(value) {
            field = value
            invalidateAll()
        }

    override fun setVariable(variableId: Int, value: Any?) = false
    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }
    override fun hasPendingBindings() = dirty
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun executeBindings() {
        dirty = false
        titleView.text = item?.label
        subtitleView.text = item?.subtitle
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemBinding(inflater.inflate(R.layout.item_info, parent, attachToParent))
    }
}
