// Hand-written in place of the Data Binding class generated from res/layout/fragment_pair_list.xml
// (the binding compiler does not run in this build): a titled list.
package app.feature.tools.main.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.axh.mfsmxc.R

class FragmentPairListBinding(root: View) : ViewDataBinding(null, root, 0) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    private val titleView: TextView = root.findViewById(R.id.title)
    private var dirty = true

    var title: String? = null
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
        titleView.text = title
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentPairListBinding(inflater.inflate(R.layout.fragment_pair_list, parent, attachToParent))
    }
}
