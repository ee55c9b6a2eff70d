/*
 * Runs a splash-time consent and permission flow. Root checks from RootDetector choose which
 * dialog fragment to show, RxJava observes each fragment's Boolean result on the Android main
 * thread, and outcomes go back through Consumer2<Boolean> callbacks, with analytics events logged
 * along the way. The singleton holds one piece of mutable state, attemptCount.
 * requestPermissionFlow resets it, every declined dialog increments it, and requestWithRetry
 * compares it with MAX_ATTEMPTS. The public fragment entry point checks root access and a remote
 * setting, may request one permission on its own, and then requests the remaining batch. The timed
 * variants delay with coroutines before they show a dialog or resolve an AdFilter through
 * ActivityLauncher.
 */
package app.ads.splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.prefs.PreferenceStoreImpl
import app.activitytracker.AppSessionManager as RemoteRepository
import app.auth.credentials.AdFilter
import app.resource.Consumer2
import app.core.security.RootDetector
import app.home.card.AnimatedDialogFragment
import app.home.card.ConsentDialog
import app.home.card.InfoDialogFragment
import app.launcher.ActivityLauncher
import app.settings.store.SettingsStore
import app.data.dao.KvStore
import app.common.base.lib.tools.binding.ActivityBinder
import app.logging.facade.LogManager
import app.permission.runtime.PermissionRequest
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.core.sdk.base.data.session.SessionRepository
import app.feature.main.module.sync.jobs.SyncWorker
import app.feature.core.common.bridge.ProxyHandler
import app.strings.codec.runtime.impl.TextDecoder
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.codec.strings.text.cipher.StringDecoder as CipherStringDecoder
import com.mv.bl.StringCodec
import kotlinx.coroutines.MainScope

object PermissionHelper {

    /**
     * Computed once, when the object is first initialised, like the other property initialisers
     * here.
     */
    private val decodedStringOne: String = TextDecoder.decode(byteArrayOf(), 113)

    private val decodedStringTwo: String = TextDecoder.decode(byteArrayOf(), 228)
    /**
     * Caps the dialogs in one flow. With 2, the first dialog is shown directly. A decline makes
     * the count 1, so the dialog is shown again. A second decline makes it 2, and requestWithRetry
     * then reports false.
     */
    private const val MAX_ATTEMPTS = 2
    /**
     * Held in the singleton, so every caller shares one counter. requestPermissionFlow sets it
     * back to 0 at the start of each flow.
     */
    private var attemptCount = 0

    /**
     * Shows AnimatedDialogFragment when RootDetector.isNotSuperuser() is true and ConsentDialog
     * otherwise. Every value emitted by showAndObserve goes to callback on the main thread, so
     * callback runs once per emission.
     */
    private fun showPrivacyDialog(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        if (RootDetector.isNotSuperuser()) {
            val fragment = AnimatedDialogFragment.newInstance()
            fragment.showAndObserve(activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 148))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { callback.accept(it) })
        } else {
            val dialogFragment = ConsentDialog.create()
            dialogFragment.showAndObserve(activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 128))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { callback.accept(it) })
        }
    }

    /**
     * Logs an analytics event only for a true result, then forwards the result unchanged whether
     * it is true or false.
     */
    private fun onPermissionResult(callback: Consumer2<Boolean>, result: Boolean) {
        if (result) {
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 47),
                mapOf<String, String>(
                    StringDecoder.decodeString(byteArrayOf(), 19) to
                            TextDecoder.decode(byteArrayOf(), 125)
                )
            )
        }
        callback.accept(result)
    }

    /**
     * Logs a branch-specific event and then shows InfoDialogFragment or ConsentDialog, choosing
     * the same way as showPrivacyDialog. Acceptance reports true at once. A decline never reports
     * false from here; it only counts the attempt and goes through requestWithRetry, which alone
     * reports false when the cap is reached.
     */
    private fun requestWithFallback(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        if (RootDetector.isNotSuperuser()) {
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 104),
                hashMapOf<String, String>(
                    StringDecoder.decodeString(byteArrayOf(), 73) to
                            TextDecoder.decode(byteArrayOf(), 49)
                )
            )
            InfoDialogFragment.newInstance()
                .showAndObserve(activity.supportFragmentManager, StringDecoder.decodeString(byteArrayOf(), 67))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { accepted ->
                    if (accepted) {
                        callback.accept(true)
                    } else {
                        // Incremented before the retry, so the cap check in requestWithRetry
                        // already counts this decline.
                        attemptCount++
                        requestWithRetry(activity, callback)
                    }
                })
        } else {
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 173),
                hashMapOf<String, String>(
                    TextDecoder.decode(byteArrayOf(), 239) to
                            StringDecoder.decodeString(byteArrayOf(), 107)
                )
            )
            ConsentDialog.create()
                .showAndObserve(activity.supportFragmentManager, StringDecoder.decodeString(byteArrayOf(), 233))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { accepted ->
                    if (accepted) {
                        callback.accept(true)
                    } else {
                        attemptCount++
                        requestWithRetry(activity, callback)
                    }
                })
        }
    }

    /**
     * The guard runs before any dialog is shown. A count already at or above MAX_ATTEMPTS reports
     * false and shows nothing.
     */
    private fun requestWithRetry(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        if (attemptCount >= MAX_ATTEMPTS) {
            callback.accept(false)
            return
        }
        requestWithFallback(activity, callback)
    }

    /**
     * Reports true to the first callback, marking that the single request has finished, and then
     * starts the batch request.
     */
    private fun grantAndRequest(callback: Consumer2<Boolean>, permissionRequest: PermissionRequest, permissions: Array<String>, onComplete: Consumer2<Boolean>) {
        callback.accept(true)
        requestPermissions(permissionRequest, permissions, onComplete)
    }

    /**
     * The Throwable is not inspected. A failed single request continues exactly like a completed
     * one, so onRequest still receives true and the batch still runs.
     */
    private fun onRequestError(callback: Consumer2<Boolean>, permissionRequest: PermissionRequest, permissions: Array<String>, onComplete: Consumer2<Boolean>, error: Throwable) {
        callback.accept(true)
        requestPermissions(permissionRequest, permissions, onComplete)
    }

    /**
     * Writes the current epoch milliseconds only when the stored value is 0 or less. A missing
     * entry reads as the 0L default, so it counts as unset.
     */
    fun recordFirstLaunchTime() {
        val existingTime = PreferenceStoreImpl.instance.getLong(StringDecoder.decodeString(byteArrayOf(), 129), 0L)
        if (existingTime <= 0L) {
            PreferenceStoreImpl.instance.putLong(StringDecoder.decodeString(byteArrayOf(), 244), System.currentTimeMillis())
        }
    }

    /**
     * Example: a configured timeout of 1500 ms skips all dialogs and reports true, while 1000 ms
     * goes on to the root check. When canRequestPermission() is false, an event is logged and true
     * is reported without any dialog. Otherwise the dialog chain runs, and its result passes
     * through onPermissionResult.
     */
    fun requestPermissionFlow(activity: FragmentActivity, callback: Consumer2<Boolean>) {
        attemptCount = 0
        val timeoutMs = SettingsStore.getInstance().getTimeoutMillis()
        if (timeoutMs > 1000L) {
            getLogger().warn(TextDecoder.decode(byteArrayOf(), 101))
            callback.accept(true)
            return
        }
        val canRequest = canRequestPermission()
        if (!canRequest) {
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 217),
                hashMapOf<String, String>(
                    StringDecoder.decodeString(byteArrayOf(), 100) to
                            StringDecoder.decodeString(byteArrayOf(), 160)
                )
            )
            callback.accept(true)
            return
        }
        requestWithFallback(activity) { result ->
            onPermissionResult(callback, result)
        }
    }

    /**
     * Logs the resolved filter first. LOG_ONLY only records an event, CALLBACK sends true to the
     * first consumer, FORWARD sends true to the second, and null or any other value does nothing.
     */
    private fun handleResult(callback: Consumer2<Boolean>, forwardCallback: Consumer2<Boolean>, filter: AdFilter?) {
        getLogger().warn(TextDecoder.decode(byteArrayOf(), 198) + filter)
        when (filter) {
            AdFilter.LOG_ONLY -> Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 122),
                mapOf<String, String>(
                    StringDecoder.decodeString(byteArrayOf(), 189) to
                            StringDecoder.decodeString(byteArrayOf(), 56)
                )
            )
            AdFilter.CALLBACK -> callback.accept(true)
            AdFilter.FORWARD -> forwardCallback.accept(true)
            else -> Unit
        }
    }

    private fun canRequestPermission(): Boolean {
        return RootDetector.checkSuperuserPermission()
    }

    fun requestWithTimeout(activity: FragmentActivity, timeoutMillis: Long, granted: Consumer2<Boolean>, denied: Consumer2<Boolean>) {
        // A disabled feature only causes a warning and an event here. The delayed dialog is still
        // scheduled afterwards.
        if (!ActivityLauncher.isEnabled(StringDecoder.decodeString(byteArrayOf(), 135))) {
            getLogger().warn(TextDecoder.decode(byteArrayOf(), 178))
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 149),
                mapOf<String, String>(
                    StringDecoder.decodeString(byteArrayOf(), 91) to
                            StringDecoder.decodeString(byteArrayOf(), 157)
                )
            )
        }
        getLogger().warn(
            TextDecoder.decode(byteArrayOf(), 7) + timeoutMillis
        )
        // Runs in the activity's lifecycleScope. If the activity is destroyed during the delay,
        // the coroutine is cancelled and neither consumer fires.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            delay(timeoutMillis)
            // The dialog fragment must be shown on the main thread, so the code switches there
            // after waiting on Dispatchers.Default.
            withContext(Dispatchers.Main) {
                // Both consumers receive true. The user's choice is expressed only by which
                // consumer fires: granted on acceptance, denied on decline.
                showPrivacyDialog(activity) { accepted ->
                    if (accepted) granted.accept(true) else denied.accept(true)
                }
            }
        }
    }

    fun setTimeoutFromConfig() {
        val settings = SessionRepository.getInstance().getSettings()
        // The setting is read as text. For example, "30" becomes 30000 ms, while a null settings
        // object, a null field or a non-numeric value falls back to 120 seconds, which is 120000
        // ms.
        val timeoutSeconds = settings?.permissionTimeoutInit?.toIntOrNull() ?: 120
        // Multiplying by the Long literal 1000L makes the product a Long, so large second counts
        // do not overflow Int.
        val delayMillis = timeoutSeconds * 1000L
        SyncWorker.schedule(delayMillis)
    }

    fun requestAndHandle(activity: FragmentActivity, timeoutMillis: Long, granted: Consumer2<Boolean>, denied: Consumer2<Boolean>) {
        // As in requestWithTimeout, a disabled feature only produces a log line and an event. The
        // launch below still happens.
        if (!ActivityLauncher.isEnabled(StringDecoder.decodeString(byteArrayOf(), 225))) {
            getLogger().warn(StringDecoder.decodeString(byteArrayOf(), 202))
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 59),
                mapOf<String, String>(
                    TextDecoder.decode(byteArrayOf(), 233) to
                            TextDecoder.decode(byteArrayOf(), 247)
                )
            )
        }
        // The resolved filter is handled with denied as the CALLBACK target and granted as the
        // FORWARD target.
        ActivityLauncher.launchUrlDefault(
            activity,
            StringDecoder.decodeString(byteArrayOf(), 1)
        ) { resolved: AdFilter? ->
            this.handleResult(denied, granted, resolved)
        }
    }

    fun resetState() {
        SyncWorker.reset()
    }

    /**
     * Builds a tagged logger on every call rather than caching one.
     */
    fun getLogger(): LogManager.TaggedLogger {
        return LogManager.getLogger(TextDecoder.decode(byteArrayOf(), 133))
    }

    // Nothing to check beyond the non-null activity.
    fun validateActivity(fragmentActivity: FragmentActivity) {
    }

    fun checkAndAccept(
        activity: FragmentActivity,
        onAccepted: Consumer2<Boolean>
    ) {
        val proxyHandler = ProxyHandler
        // The extra check runs only when a delegate is set and the handler is not ready. In either
        // case onAccepted receives true afterwards.
        if (proxyHandler.delegate != null && !proxyHandler.isReady()) {
            RootDetector.runCheck()
        }
        onAccepted.accept(true)
    }

    fun requestWithDelay(activity: FragmentActivity, timeoutMillis: Long, callback: Consumer2<Boolean>) {
        getLogger().warn(TextDecoder.decode(byteArrayOf(), 211) + timeoutMillis)
        // Makes sure the callback is delivered only once.
        val delivered = AtomicBoolean(false)
        ActivityBinder.bind(RemoteRepository.getInstance().getCurrent(), activity) {
            // compareAndSet lets only the first invocation of the bind block switch the flag, so
            // any later invocation is ignored.
            if (delivered.compareAndSet(false, true)) {
                callback.accept(true)
            }
        }
    }

    fun launchDelayed(scope: CoroutineScope, delayMillis: Long, callback: Consumer2<Boolean>) {
        getLogger().warn(StringDecoder.decodeString(byteArrayOf(), 186) + delayMillis)
        // Uses the caller's scope, so cancelling that scope during the delay drops the callback,
        // and the callback runs on that scope's dispatcher.
        scope.launch {
            delay(delayMillis)
            callback.accept(true)
        }
    }

    /**
     * Requests the runtime permissions from the given fragment.
     */
    fun requestPermissions(
        fragment: Fragment,
        onRequest: Consumer2<Boolean>,
        onComplete: Consumer2<Boolean>
    ) {
        getLogger().warn(StringDecoder.decodeString(byteArrayOf(), 132))

        // Without root access, the method logs an event and reports completion with true without
        // requesting anything. onRequest is not called on this path.
        if (!RootDetector.hasRootAccess()) {
            Analytics.logEventDirect(
                TextDecoder.decode(byteArrayOf(), 28),
                mapOf(
                    StringDecoder.decodeString(byteArrayOf(), 66) to TextDecoder.decode(byteArrayOf(), 62)
                )
            )
            onComplete.accept(true)
            return
        }

        val remotePermission = SessionRepository.getInstance().getSettings()?.showPermission
        // A remote showPermission value equal to the decoded string also ends the flow early with
        // completion true.
        if (remotePermission == StringDecoder.decodeString(byteArrayOf(), 18)) {
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 3),
                mapOf<String, String>(
                    TextDecoder.decode(byteArrayOf(), 27) to TextDecoder.decode(byteArrayOf(), 170)
                )
            )
            onComplete.accept(true)
            return
        }

        val permissionList: ArrayList<String> = arrayListOf()
        if (permissionList.isNotEmpty()) {
            Analytics.logEventDirect(
                TextDecoder.decode(byteArrayOf(), 0),
                mapOf<String, String>(
                    StringDecoder.decodeString(byteArrayOf(), 138) to
                            TextDecoder.decode(byteArrayOf(), 169)
                )
            )
        }
        // The list is logged before the excluded entry is filtered out, so the log shows every
        // candidate.
        getLogger().warn(TextDecoder.decode(byteArrayOf(), 1) + permissionList)

        val requester = PermissionRequest(fragment)
        var hasExcludedPermission = false
        // The excluded permission is requested on its own before the rest.
        val permissions =
            permissionList
                .filter {
                    val isExcluded = it == StringDecoder.decodeString(byteArrayOf(), 184)
                    if (isExcluded) {
                        // The flag is set as a side effect of the filter predicate, so it is only
                        // valid after toTypedArray() has run the filter.
                        hasExcludedPermission = true
                    }
                    !isExcluded
                }
                .toTypedArray()

        Analytics.logEventDirect(
            TextDecoder.decode(byteArrayOf(), 90),
            mapOf<String, String>(
                StringDecoder.decodeString(byteArrayOf(), 92) to
                        TextDecoder.decode(byteArrayOf(), 154)
            )
        )

        // onRequest tells the caller whether the single request was made: true after it finishes
        // or fails, and false when it was skipped. In both branches the batch request follows.
        if (hasExcludedPermission) {
            requester.request(TextDecoder.decode(byteArrayOf(), 101))
                .doOnComplete { grantAndRequest(onRequest, requester, permissions, onComplete) }
                .doOnError { e -> onRequestError(onRequest, requester, permissions, onComplete, e) }
                .subscribe()
        } else {
            onRequest.accept(false)
            requestPermissions(requester, permissions, onComplete)
        }
    }

    private fun requestPermissions(
        requester: PermissionRequest,
        permissions: Array<String>,
        onComplete: Consumer2<Boolean>
    ) {
        // An empty batch logs an event, stores a true flag in KvStore and reports completion
        // without contacting the permission requester.
        if (permissions.isEmpty()) {
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 86),
                mapOf<String, String>(
                    TextDecoder.decode(byteArrayOf(), 211) to
                            TextDecoder.decode(byteArrayOf(), 208)
                )
            )
            KvStore.putBoolean(TextDecoder.decode(byteArrayOf(), 116), true)
            onComplete.accept(true)
            return
        }
        // onComplete receives true for every emission and also on error, so callers cannot tell
        // granted, denied or failed apart here, and it may fire more than once.
        requester.request(*permissions)
            .subscribeBy(
                onError = { onComplete.accept(true) },
                onNext = { onComplete.accept(true) }
            )
    }

    suspend fun delayedNavigate(
        delay: Long,
        activity: FragmentActivity,
        consumer: Consumer2<Boolean>,
        consumer2: Consumer2<Boolean>
    ) {
        // Suspends the calling coroutine for the full delay before anything is launched.
        kotlinx.coroutines.delay(delay)
        // The launch uses a new MainScope rather than the activity's scope, so it is not cancelled
        // when the activity is destroyed.
        MainScope().launch {
            ActivityLauncher.launchUrlDefault(
                activity,
                StringCodec.decode(byteArrayOf(), 79)
            ) { adResult ->
                navigateByChoice(activity, delay, consumer, consumer2, adResult)
            }
        }
    }

    private fun navigateByChoice(
        activity: FragmentActivity,
        delay: Long,
        consumer: Consumer2<Boolean>,
        consumer2: Consumer2<Boolean>,
        adFilter: AdFilter?
    ) {
        val logger = getLogger()
        logger.warn(CipherStringDecoder.decodeString(byteArrayOf(), 217) + adFilter)

        when (adFilter) {
            // Only an event is tracked; no navigation follows.
            AdFilter.SKIPPED -> Analytics.logEventDirect(
                CipherStringDecoder.decodeString(byteArrayOf(), 165),
                mapOf(StringCodec.decode(byteArrayOf(), 20) to StringCodec.decode(byteArrayOf(), 125))
            )

            // The same delay is passed on as timeoutMillis, consumer as granted and consumer2 as
            // denied. A null filter or any unlisted value leads to no navigation.
            AdFilter.PRIMARY, AdFilter.FALLBACK -> requestAndHandle(activity, delay, consumer, consumer2)
            else -> {}
        }
    }

    /**
     * Adapts a Consumer2 to the Kotlin function type (Boolean) -> Unit. Each call logs an event
     * and stores a true flag before forwarding the result unchanged.
     */
    internal class ResultCallback(private val successCallback: Consumer2<Boolean>) : (Boolean) -> Unit {
        fun handleResult(result: Boolean) {
            Analytics.logEventDirect(
                CipherStringDecoder.decodeString(byteArrayOf(), 50),
                mapOf(StringCodec.decode(byteArrayOf(), 91) to StringCodec.decode(byteArrayOf(), 87))
            )
            KvStore.putBoolean(CipherStringDecoder.decodeString(byteArrayOf(), 244), true)
            successCallback.accept(result)
        }

        /**
         * Lets an instance be passed wherever a (Boolean) -> Unit lambda is expected, and routes
         * the call through handleResult so the event and the flag are always written first.
         */
        override fun invoke(p1: Boolean) {
            handleResult(p1)
        }
    }
}
