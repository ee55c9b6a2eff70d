/*
 * A full-screen, undimmed dialog fragment that loads content for the configured key into its
 * container and reports what happens back to a caller. Callers build it through the factory, which
 * stores a serializable config in the arguments and keeps the listener only in memory. When the
 * view is created, the key and the locked flag decide whether to load now, queue a load and close,
 * or just close. Load events go to the listener first and are then handled here: they can collapse
 * the view, clear charging, or close the sheet, and onDismiss sends a final result event unless
 * the listener was already cleared.
 */
package app.launcher

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import ads.container.ContentLoader
import ads.container.events.KeyedValue
import ads.container.switchmap.ViewGroupHost
import app.auth.credentials.AdFilter
import app.auth.credentials.SessionState
import app.codec.strings.StringDecoder
import app.constants.KeyConstants
import app.feedback.AppLogger
import app.feedback.StatusBarUtil
import app.power.ChargeState
import app.resource.Consumer2
import app.ui.promo.PromoHolder
import app.ui.viewcache.ViewCacheFragment
import com.axh.mfsmxc.R

class OptionSheet : ViewCacheFragment() {

    /**
     * Only the four constructor values take part in equals and copy; the three mutable fields in
     * the body are set after creation, and confirmed is written on a CLOSE event and read again in
     * onDismiss.
     */
    data class SheetConfig(
        val key: String,
        val locked: Boolean,
        val expanded: Boolean,
        val dismissible: Boolean
    ) : java.io.Serializable {
        var pendingValue: String? = null
        var committedValue: String? = null
        var confirmed: Boolean = false
    }

    /**
     * Re-read from the arguments on each access, and requireArguments throws when no arguments
     * were set, so the sheet must be built through the factory.
     */
    private val config: SheetConfig get() = requireArguments().getSerializable(ARG_CONFIG) as SheetConfig
    /**
     * Held only in memory, not in the arguments; setting it to null stops all later callbacks,
     * including the one in onDismiss.
     */
    private var resultListener: Consumer2<KeyedValue<SessionState>>? = null
    private lateinit var binding: app.databinding2.sheet.OptionSheetBinding

    companion object Factory {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 221)
        private const val ARG_CONFIG = "config"

        @JvmStatic
        fun createFromConfig(
            sheetConfig: SheetConfig,
            listener: Consumer2<KeyedValue<SessionState>>
        ): OptionSheet {
            return OptionSheet().apply {
                this.arguments = Bundle().apply { putSerializable(ARG_CONFIG, sheetConfig) }
                this.resultListener = listener
            }
        }

        /**
         * The locked flag fills both locked and dismissible, and expanded is always false, so
         * create("k") gives SheetConfig("k", true, false, true), and the close button of such a
         * sheet never dismisses it.
         */
        @JvmStatic
        fun create(
            key: String,
            locked: Boolean = true,
            listener: Consumer2<AdFilter>
        ): OptionSheet {
            // Passes only the event's meta value on to the AdFilter listener and drops the rest of
            // the event.
            val wrapper = ListenerAdapter(listener)
            val config = SheetConfig(key, locked, false, locked)
            return createFromConfig(config, wrapper)
        }
    }

    class ListenerAdapter(private val listener: Consumer2<AdFilter>) : Consumer2<KeyedValue<SessionState>> {
        override fun accept(l: KeyedValue<SessionState>) {
            listener.accept(l.meta)
        }
    }

    override val peekHeight: Int get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val maxHeight: Int get() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getTheme(): Int = R.style.pcu
    override val requestCode: Int get() = 0x31

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = app.databinding2.sheet.OptionSheetBinding.inflate(inflater, container, false)
        // With dismissible false the whole root is GONE, so the loaded content stays hidden.
        if (config.dismissible) {
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        // The !! throws if the transparent color resource cannot be resolved as a drawable.
        return ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The confirmed flag picks one of two result strings, and the event is always tagged
        // AdFilter.slot; the listener is then cleared, so this runs at most once.
        resultListener?.let {
            val resultValue = if (config.confirmed) {
                com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 125)
            } else {
                StringDecoder.decodeString(byteArrayOf(), 124)
            }
            val label = config.key
            val state = SessionState(label)
            val event = KeyedValue(state, AdFilter.slot, resultValue)
            it.accept(event)
        }
        resultListener = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        dialog?.window?.let { StatusBarUtil.setFullscreenImmersive(it) }

        val scope = config.key
        val z = config.locked
        AppLogger.logDebug(
            StringDecoder.decodeString(byteArrayOf(), 160),
            com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 174) + scope + StringDecoder.decodeString(byteArrayOf(), 144) + z
        )


        // An empty key closes the sheet. An unlocked key with no stored item gets its load queued
        // and the sheet closes. Any other case shows the prompt. For example, key "x", locked
        // false and hasItem false queues "x", then sets -2 and dismisses.
        var shouldShow = scope.isEmpty()

        if (shouldShow) {
            AppLogger.logDebug(
                com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 149),
                com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 158)
            )
            shouldShow = false
        } else {
            if (!z) {
                val itemHasStoredValue = ContentLoader.instance
                    .hasItem(scope)

                if (!itemHasStoredValue) {
                    // Nothing loaded for this key yet: start loading and close the sheet.
                    AppLogger.logDebug(
                        StringDecoder.decodeString(byteArrayOf(), 129),
                        StringDecoder.decodeString(byteArrayOf(), 2)
                    )
                    ContentLoader.instance.enqueueWithLogging(scope)
                } else {
                    shouldShow = true
                }
            } else {
                shouldShow = true
            }
        }

        if (shouldShow) {
            showPrompt(scope)
        } else {
            // The result code is -2 for every path that closes without showing anything.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun showPrompt(scope: String) {
        ContentLoader.instance.load(
            SessionState(scope, this).also(initializer@{ it: SessionState ->
                val pendingScreen = PromoHolder()
                it.phase = pendingScreen
                val pendingValue = this.config.pendingValue
                val committedValue = this.config.committedValue
                // The pair is applied only when both values are non-null and non-empty; a single
                // value is ignored.
                if (pendingValue != null && committedValue != null && pendingValue.isNotEmpty() && committedValue.isNotEmpty()) {
                    it.setParam(pendingValue, committedValue)
                }
            }),
            ViewGroupHost(binding.container),
            onEvent@{ it: KeyedValue<SessionState> ->
                AppLogger.logDebug(
                    com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 38),
                    KeyConstants.tagPrefix() + com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 169) + it
                )

                val activity = activity
                // If the host activity is finishing or destroyed, the sheet closes without passing
                // the event to the listener.
                if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                    dismissAllowingStateLoss()
                    return@onEvent
                }

                // Every event that gets past the lifecycle check reaches the listener before the
                // branches below act on it.
                resultListener?.accept(it)

                when (it.meta) {
                    AdFilter.CLOSE -> {
                        binding.root.visibility = View.GONE
                        // The collapsed sheet stays open, and confirmed changes the result that
                        // onDismiss reports later.
                        this.config.confirmed = true
                        setupCloseButton()
                    }
                    AdFilter.CHARGE -> {
                        if (activity is ChargeState) {
                            activity.setCharging(false)
                        }
                    }
                    AdFilter.slot,
                    AdFilter.adItem -> {
                        // Clearing the listener first means the dismiss adds no extra result event
                        // after this one.
                        resultListener = null
                        dismissAllowingStateLoss()
                    }
                    else -> {
                    }
                }
            }
        )
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            AppLogger.logDebug(
                StringDecoder.decodeString(byteArrayOf(), 14),
                StringDecoder.decodeString(byteArrayOf(), 37)
            )
            // The click is always logged but closes the sheet only when expanded is true, so
            // sheets made by create ignore it.
            if (config.expanded) {
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }
    }
}
