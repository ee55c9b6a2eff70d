// Hand-written in place of the Data Binding class generated from res/layout/option_sheet.xml
// (the binding compiler does not run in this build): the sheet's content container and its close button.
package app.databinding2.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.axh.mfsmxc.R

class OptionSheetBinding(root: View) : ViewDataBinding(null, root, 0) {
    val container: FrameLayout = root.findViewById(R.id.sheet_container)
    val closeButton: View = root.findViewById(R.id.sheet_close)

    override fun setVariable(variableId: Int, value: Any?) = false
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun executeBindings() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            OptionSheetBinding(inflater.inflate(R.layout.option_sheet, parent, attachToParent))
    }
}
