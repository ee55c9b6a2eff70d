// Hand-written in place of the Data Binding class generated from res/layout/fragment_list.xml
// (the binding compiler does not run in this build): a plain list.
package app.feature.records.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.axh.mfsmxc.R

class FragmentListBinding(root: View) : ViewDataBinding(null, root, 0) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    override fun setVariable(variableId: Int, value: Any?) = false
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun executeBindings() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentListBinding(inflater.inflate(R.layout.fragment_list, parent, attachToParent))
    }
}
