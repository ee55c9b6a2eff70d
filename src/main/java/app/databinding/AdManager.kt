// Hand-written in place of the Data Binding class generated from res/layout/settings_list.xml
// (the binding compiler does not run in this build): the settings items, with one item of its own above them.
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.settings.list.AdReport
import com.axh.mfsmxc.R

class AdManager(root: View) : ViewDataBinding(null, root, 0) {
    val list: RecyclerView = root.findViewById(R.id.recycler_view)
    private val titleView: TextView = root.findViewById(R.id.item_title)
    private val subtitleView: TextView = root.findViewById(R.id.item_subtitle)
    private var item: AdReport.SettingsItem? = null
    private var dirty = true

    fun getItem(): AdReport.SettingsItem? = item

    fun setItem(value: AdReport.SettingsItem?) {
        item = value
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
        titleView.text = item?.title
        subtitleView.text = item?.subtitle
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AdManager(inflater.inflate(R.layout.settings_list, parent, attachToParent))
    }
}
