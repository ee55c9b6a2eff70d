// Hand-written in place of the Data Binding class generated from res/layout/app_info.xml
// (the binding compiler does not run in this build): a debug switch above a list.
package app.client.core.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.axh.mfsmxc.R

class AppInfoBinding(root: View) : ViewDataBinding(null, root, 0) {
    val checkbox: CheckBox = root.findViewById(R.id.checkbox)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    override fun setVariable(variableId: Int, value: Any?) = false
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun executeBindings() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AppInfoBinding(inflater.inflate(R.layout.app_info, parent, attachToParent))
    }
}
