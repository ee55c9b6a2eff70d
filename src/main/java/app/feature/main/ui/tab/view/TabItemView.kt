package app.feature.main.ui.tab.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A footer tab's view: it shows whether it is selected, and its state as the level of its background. */
class TabItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun updateSelected(selected: Boolean) {
        isSelected = selected
    }

    fun updateState(state: Int) {
        background?.level = state
    }
}
