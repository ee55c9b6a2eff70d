/*
 * Home screen fragment with three buttons. Dismiss and refresh each post their UiEvents signal and
 * then share one check: navigate when PrefsManager has a value, otherwise run setup. The setup
 * button always runs setup with selectKey(false).
 */
package app.feature.home.fragment

import androidx.lifecycle.ViewModelProvider
import com.axh.app.R
import com.mv.bl.StringDecoder
import app.feature.home.main.databinding.FragmentHomeBinding
import app.format.UiEvents
import app.prefs.util.PrefsManager
import ui.base.BaseFragment
import app.binding.generated.nodes.BaseViewModel
import app.nav.view.navigate
import app.nav.view.setClickAction

class HomeFragment : BaseFragment<FragmentHomeBinding, BaseViewModel>(R.layout.fragment_home) {


    override fun setupViews() {
        binding.ivDismiss.setClickAction {
            UiEvents.INSTANCE.postDismiss()
            // The event is posted before the check, so it fires even when setup runs in place of
            // navigation.
            checkPermissionAndOpen()
        }
        binding.ivRefresh.setClickAction {
            UiEvents.INSTANCE.postRefresh()
            checkPermissionAndOpen()
        }
        binding.ivSetup.setClickAction {
            PrefsManager.setup(requireContext(), PrefsManager.selectKey(false))
        }
    }

    // Navigates when PrefsManager has a value, otherwise runs setup first
    private fun checkPermissionAndOpen() {
        if (PrefsManager.hasValue()) {
            requireContext().navigate(StringDecoder.decode(byteArrayOf(), 241))
        } else {
            // This differs from the setup button's call only in the flag passed to selectKey.
            PrefsManager.setup(requireContext(), PrefsManager.selectKey(true))
        }
    }



    override fun createViewModel(): BaseViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so the activity does not
        // share it.
        return ViewModelProvider(this)[BaseViewModel::class.java]
    }
}
