/*
 * Builds the lambdas that produce CountdownState values for a VIP flow, each either a closure over
 * this instance or a factory object. The lambda from createCountdownState records startTime,
 * registers listeners with TimerService and returns a state whose flow is fed by a completion
 * LiveData. CountdownStateProvider later reads that startTime to work out how much of a configured
 * timeout is left. It waits that out on a background dispatcher while the activity is resumed,
 * then sets its own LiveData to true on the main thread. startTime is shared mutable state, so the
 * createCountdownState lambda has to run before the provider for the elapsed time to mean
 * anything.
 */
package app.account.vip

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.config.settings.ConfigStore as RemoteConfig
import app.account.vip.DelayedNotifier
import app.events.handlers.DefaultEventHandler
import app.flow.state.CountdownController.FixedDelayLiveDataProvider
import app.flow.state.FlowStateFactory
import app.flow.state.LiveDataFlagListener
import app.flow.state.SessionFlowStateFactory
import app.flow.state.UiState as CountdownState
import app.flow.state.whenResumedCoroutine
import app.lifecycle.sync.SyncManager as TimerService
import app.common.text.codec.core.StringDecoder
import app.common.util.strings.StringUtil
import app.logging.facade.LogManager
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import com.lur.obf.Deobfuscator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Countdown {
    val logTag = StringDecoder.decode(byteArrayOf(), 219)
    /**
     * Set each time the createCountdownState lambda runs and 0 until then; while it is 0, the
     * provider's elapsed time equals the current epoch time, so its delay comes out as 0.
     */
    private var startTime = 0L
    val storageKey = Deobfuscator.decode(byteArrayOf(), 116)

    fun createCountdownState(activity: FragmentActivity): () -> CountdownState {
        return {
            startTime = System.currentTimeMillis()
            // The config value is read as whole seconds and multiplied by 1000 below, so a missing
            // or non-numeric value gives 15 s, which is 15000 ms in the returned state.
            val delayMillis = RemoteConfig
                .getString(Deobfuscator.decode(byteArrayOf(), 93))
                .toLongOrNull() ?: 15L

            val completion = MutableLiveData<Boolean>()
            val counterName = Deobfuscator.decode(byteArrayOf(), 115)

            // Uses the same decorated key as the first registration below, so the logged key
            // matches the one the completion listener is registered under.
            val logMessage = Deobfuscator.decode(byteArrayOf(), 105) + decorateWithExtra(logTag, activity)
            StringUtil.logMessage(byteArrayOf(), 59, logMessage, counterName)

            // Only this registration is tied to completion, whose flow the returned state exposes;
            // the other three registrations get a DefaultEventHandler.
            TimerService.instance.onSyncError(
                activity,
                decorateWithExtra(logTag, activity),
                LiveDataFlagListener(completion)
            )

            TimerService.instance.onSyncError(
                activity, decorateWithExtra(storageKey, activity),
                DefaultEventHandler()
            )

            TimerService.instance.onSyncError(
                activity, StringDecoder.decode(byteArrayOf(), 63),
                DefaultEventHandler()
            )

            TimerService.instance.onSyncError(
                activity, StringDecoder.decode(byteArrayOf(), 47), DefaultEventHandler()
            )

            CountdownState(
                Deobfuscator.decode(byteArrayOf(), 19), delayMillis * 1000L, false,
                completion.asFlow()
            )
        }
    }


    fun getFragmentStartAction(fragment: Fragment): () -> CountdownState {
        return { permissionRequestState(fragment, this) }
    }

    fun getFragmentAction(fragment: Fragment): () -> CountdownState {
        return { delayedPermissionState(fragment, this) }
    }

    fun getActivityResumeAction(activity: FragmentActivity): () -> CountdownState {
        return VipFlowFactory(activity, this)
    }

    fun getOnResumeAction(): () -> CountdownState {
        return FlowStateFactory
    }

    fun getOnStopAction(): () -> CountdownState {
        return SessionFlowStateFactory
    }

    fun getOnCreateAction(): () -> CountdownState {
        return VipStatusFlowFactory
    }

    private suspend fun runCountdownInBackground(
        isFirstRun: Boolean,
        delayMillis: Long,
        lifecycleOwner: LifecycleOwner,
        callback: Consumer<Boolean>
    ) {
        // The logger getter builds a new TaggedLogger on every access, so it is read once into a
        // local.
        val logger = this.logger
        logger.info(Deobfuscator.decode(byteArrayOf(), 119) + delayMillis)

        // Moves the wait onto Dispatchers.Default; notifyAfterDelay is an extension from
        // DelayedNotifier called with this Countdown as receiver.
        withContext(Dispatchers.Default) {
            with(DelayedNotifier) {
                this@Countdown.notifyAfterDelay(
                    delayMillis, isFirstRun,
                    lifecycleOwner, callback
                )
            }
        }
    }

    val logger: LogManager.TaggedLogger
        get() = LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 18))

    fun launchCountdown(
        countdownId: String,
        lifecycleOwner: LifecycleOwner,
        callback: Consumer<Boolean>
    ) {
        // This check only adds log lines; the coroutine below is launched whether or not the id is
        // syncable.
        if (!TimerService.instance.isSyncable(countdownId)) {
            val logger = this.logger
            val builder = StringBuilder()
            StringUtil.appendToBuilder(byteArrayOf(), 190, builder, countdownId)
            logger.info(builder.append(Deobfuscator.decode(byteArrayOf(), 210)).toString())
            val message = StringDecoder.decode(byteArrayOf(), 229)
            StringUtil.logMessage(
                byteArrayOf(), 152,
                StringUtil.buildString(byteArrayOf(), 96, StringBuilder(), countdownId),
                message
            )
        }

        MainScope().launch {
            whenResumedCoroutine(lifecycleOwner, countdownId, callback)
        }
    }

    /**
     * Keys take the extra-specific form only when hasIntentExtra is true, so every key decorated
     * for one activity is built the same way.
     */
    private fun decorateWithExtra(input: String, activity: FragmentActivity): String {
        return if (hasIntentExtra(activity)) {
            StringUtil.buildString(byteArrayOf(), 94, StringBuilder(), input)
        } else {
            input
        }
    }

    fun hasIntentExtra(activity: FragmentActivity): Boolean {
        val intent = activity.intent
        val extra =
            intent.getStringExtra(Deobfuscator.decode(byteArrayOf(), 83))
        // A missing extra and an empty one both count as absent.
        return extra != null && extra.isNotEmpty()
    }

    fun getActivityAction(activity: FragmentActivity): () -> CountdownState {
        return CountdownStateProvider(activity, this)
    }

    fun getContextAction(context: Context): () -> CountdownState {
        return FixedDelayLiveDataProvider()
    }

    fun getFinishAction(activity: FragmentActivity): () -> CountdownState {
        return { activityPermissionState(activity) }
    }


    class CountdownStateProvider(
        private val activity: FragmentActivity,
        private val countdown: Countdown
    ) : () -> CountdownState {

        override fun invoke(): CountdownState {
            val callback = MutableLiveData<Boolean>()
            val intent = activity.intent
            // An absent extra becomes an empty string, which the checks below treat as no extra.
            val refController = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 250)) ?: ""
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - countdown.startTime
            val timeout = RemoteConfig
                .getString(Deobfuscator.decode(byteArrayOf(), 212))
                .toIntOrNull() ?: 10

            // The config gives seconds, defaulting to 10. For example, a timeout of 10 gives 10000
            // ms; with 4000 ms elapsed and no extra the delay is 6000, and with 12000 elapsed it
            // is 0.
            val refreshDuration = timeout * 1000L
            // Wait out the rest of the timeout only when no extra was passed
            val delay = if (refreshDuration <= duration || refController.isNotEmpty()) {
                0L
            } else {
                refreshDuration - duration
            }


            Analytics.logEventDirect(StringDecoder.decode(byteArrayOf(), 66),
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 66) to Deobfuscator.decode(byteArrayOf(), 71),
                    StringDecoder.decode(byteArrayOf(), 152) to refController,
                    Deobfuscator.decode(byteArrayOf(), 96) to duration.toString(),
                    Deobfuscator.decode(byteArrayOf(), 181) to delay.toString()
                ))

            // The block starts only once the activity is resumed and is suspended whenever the
            // activity drops below that state.
            activity.lifecycleScope.launchWhenResumed {
                val countdownCallback = Consumer<Boolean> {
                    // LiveData.value may only be set on the main thread, and the consumer can be
                    // called off it, so the assignment goes through MainScope.
                    MainScope().launch {
                        callback.value = true
                    }
                }
                // A non-empty extra is passed as isFirstRun, and in that case the delay is always
                // 0.
                countdown.runCountdownInBackground(refController.isNotEmpty(), delay,
                    activity, countdownCallback)
            }
            // Unlike createCountdownState, this state carries -1 instead of a millisecond duration
            // and true as its flag; its flow gets true once the countdown callback fires.
            return CountdownState(StringDecoder.decode(byteArrayOf(), 50), -1L, true, callback.asFlow())
        }
    }
}
