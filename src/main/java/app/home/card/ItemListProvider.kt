package app.home.card

import app.ui.base.AppContext
import com.axh.mfsmxc.R

/**
 * Each call builds a new mutable list of two LabeledIndex entries, each pairing a drawable id with
 * a string resolved through the application.
 */
object ItemListProvider {
    fun getItems(): MutableList<LabeledIndex> {
        val app = AppContext.getApplication()
        return mutableListOf(
            LabeledIndex(R.drawable.u15, app.getString(R.string.lad)),
            LabeledIndex(R.drawable.yk_, app.getString(R.string.q28)),
        )
    }
}
