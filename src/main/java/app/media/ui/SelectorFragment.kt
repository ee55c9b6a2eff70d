/*
 * Shows a two-line text layout whose title and subtitle act as choices: tapping the title passes 0
 * and tapping the subtitle passes 1 to completeWithResult.
 */
package app.media.ui

import app.nav.view.setClickAction
import app.ui.databinding.TextInfoBinding
import com.axh.mfsmxc.R
import ui.base.FragmentBase

class SelectorFragment : FragmentBase<TextInfoBinding>(
    layoutRes = R.layout.xxy
) {

    override fun setupViews() {
        super.setupViews()

        binding.titleText.setClickAction {
            completeWithResult(0)
        }

        binding.subtitleText.setClickAction {
            completeWithResult(1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
