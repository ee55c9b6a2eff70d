/*
 * Shows a non-cancelable dialog whose link and policy texts come from a view model scoped to the
 * activity, and logs an analytics event once the activity is created. The close button starts an
 * animation, waits 500 ms, logs an event, sets a positive result, writes the current time to the
 * settings store and device config, releases the proxy handler and dismisses. The dismiss button
 * logs an event, sets a negative result and dismisses at once.
 */
package app.home.card

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding2.dialog.AnimatedDialogBinding
import app.settings.store.SettingsStore
import app.ui.base.ScreenMetrics
import app.ui.viewcache.ViewCacheFragment
import com.mv.bl.StringDecoder
import app.feature.core.common.bridge.ProxyHandler
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.service.support.DeviceConfig as DeviceConfig2
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnimatedDialogFragment : ViewCacheFragment() {

    private lateinit var binding: AnimatedDialogBinding

    /**
     * Keyed to the activity, so other fragments of that activity asking for the same class get
     * this same instance; NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: LinkTextViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[LinkTextViewModel::class.java]
    }

    /**
     * The lateinit binding is assigned here, before onActivityCreated reads it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AnimatedDialogBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.dismissButton.setOnClickListener { onDismissClicked(it) }
        return binding
    }

    /**
     * For example, a 2000 px tall screen gives 1720 px.
     */
    override fun getDialogHeight(): Int = (ScreenMetrics.getScreenHeight() * 0.86f).roundToInt()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setViewModel(viewModel)
        viewModel.refreshTexts()

        // Without LinkMovementMethod, links in these texts would not respond to taps.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()

        Analytics.logEventDirect(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 70), mapOf(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 189) to app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 241)))
    }

    private fun onCloseClicked(view: View) {
        playAnimationThenDismiss()
    }

    private fun onDismissClicked(view: View) {
        Analytics.logEventDirect(
            StringDecoder.decodeString(byteArrayOf(), 198),
            mapOf(
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 124) to StringDecoder.decodeString(byteArrayOf(), 94)
            )
        )
        setResultCode(DialogInterface.BUTTON_NEGATIVE)
        // Allowing state loss avoids an exception if the host has already saved its state.
        dismissAllowingStateLoss()
    }

    private fun playAnimationThenDismiss() {
        // Runs on the main thread because it touches views; the 500 ms delay lets the animation
        // show before the dialog closes.
        scope().launch(Dispatchers.Main) {
            binding.animation.playAnimation()
            delay(500L)
            dismissWithTracking()
        }
    }

    private fun dismissWithTracking() {
        Analytics.logEventDirect(
            app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 79),
            mapOf(
                StringDecoder.decodeString(byteArrayOf(), 135) to StringDecoder.decodeString(byteArrayOf(), 107)
            )
        )
        setResultCode(DialogInterface.BUTTON_POSITIVE)
        // One timestamp is read so the settings store and the device config get the same value.
        val now = System.currentTimeMillis()
        SettingsStore.instance.setSessionTimeout(now)
        DeviceConfig2.setDelay(now)
        ProxyHandler.release()
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the two buttons close
        // it.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AnimatedDialogFragment = AnimatedDialogFragment().apply { arguments = Bundle() }
    }
}
