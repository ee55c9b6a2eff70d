/*
 * Each call shows a new InfoDialogFragment with an empty arguments Bundle through the owner's
 * child fragment manager, under a tag from StringDecoder.
 */
package app.ui.dialog

import android.os.Bundle
import app.util.text.StringDecoder
import app.home.card.InfoDialogFragment
import androidx.fragment.app.Fragment as CountdownState

class ShowDialogAction(@JvmField val owner: CountdownState) :
    () -> Unit {
    override fun invoke() {
        val fragmentManager = owner.childFragmentManager
        val dialog = InfoDialogFragment()
        dialog.arguments = Bundle()
        dialog.show(fragmentManager, StringDecoder.decode(byteArrayOf(), 100))
    }
}
