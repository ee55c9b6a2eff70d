/*
 * A fragment that asks the user to tick a consent checkbox under two link texts from a shared view
 * model, then reports a result code. Confirm with the box unticked shows a toast and keeps the
 * dialog open. Confirm with it ticked logs an event, sets RESULT_OK, stores one timestamp in two
 * places, releases the proxy handler and dismisses. Cancel logs an event, sets -2 and dismisses.
 * `binding` is set in createBinding, so everything that reads it must run after inflation.
 */
package app.home.card

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder

import app.main.home.databinding.ConsentDialogBinding
import app.ui.base.AppContext
import app.ui.base.ScreenMetrics
import app.ui.viewcache.ViewCacheFragment
import app.settings.store.SettingsStore
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.service.support.DeviceConfig
import app.feature.core.common.bridge.ProxyHandler
import app.protect.strings.codec.impl.BytesDecoder

import kotlin.math.roundToInt

class ConsentDialog : ViewCacheFragment() {
    private lateinit var binding: ConsentDialogBinding
    private val viewModel by lazy {
        // Scoped to the host activity, so other fragments of that activity share this instance.
        // NewInstanceFactory needs a no-argument constructor.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LinkTextViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun create(): ConsentDialog {
            return ConsentDialog().apply {
                // An empty bundle. Nothing in this class reads arguments back.
                val bundle = Bundle()
                arguments = bundle
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConsentDialogBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener { confirmOrWarn() }
        binding.cancelButton.setOnClickListener { view ->
            Analytics.logEventDirect(StringDecoder.decodeString(byteArrayOf(), 184), mapOf(Pair(StringDecoder.decodeString(byteArrayOf(), 192), StringDecoder.decodeString(byteArrayOf(), 227))))
            // -2 marks a cancel, which keeps it apart from RESULT_OK (-1) set on confirm.
            setResultCode(-2)
            // State loss is allowed so dismissing does not throw if the host state is already
            // saved.
            dismissAllowingStateLoss()
        }
        return binding
    }

    override val peekHeight: Int get() {
        // A 2000 px screen gives 1720 px.
        return (ScreenMetrics.getScreenHeight() * 0.86f).roundToInt()
    }

    private fun confirmOrWarn() {
        if (!binding.consentCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppContext.getText(R.string.rcx), Toast.LENGTH_SHORT).show()
            return
        }
        onConfirmed()
    }

    private fun onConfirmed() {
        Analytics.logEventDirect(BytesDecoder.decode(byteArrayOf(), 112), mapOf(Pair(BytesDecoder.decode(byteArrayOf(), 92), BytesDecoder.decode(byteArrayOf(), 198))))
        setResultCode(Activity.RESULT_OK)
        // One clock read is passed to both stores so they hold the same value.
        val timestamp = System.currentTimeMillis()
        SettingsStore.getInstance().setSessionTimeout(timestamp)
        DeviceConfig.setDelay(timestamp)
        ProxyHandler.release()
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is bound before refreshTexts runs.
        binding.setViewModel(viewModel)
        viewModel.refreshTexts()
        // Without LinkMovementMethod, links in these texts would not respond to taps.
        binding.firstLinkText.movementMethod = LinkMovementMethod.getInstance()
        binding.secondLinkText.movementMethod = LinkMovementMethod.getInstance()
        Analytics.logEventDirect(BytesDecoder.decode(byteArrayOf(), 12), mapOf(Pair(BytesDecoder.decode(byteArrayOf(), 97), BytesDecoder.decode(byteArrayOf(), 71))))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps do not close the dialog, so only the two buttons end it.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
