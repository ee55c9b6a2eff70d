/*
 * Loads two pieces of configuration into an event hub and then queues ad requests once the
 * configuration and app state allow it. setConfigReady turns the remote config's variants into an
 * EntryList and stores it as a Resource in primaryData, then calls startSdkSync and getNetEnv in
 * that order. setAdsAllowed does the same for a PageState built from the XML config, which it
 * stores in secondaryData. startSdkSync queues cached default requests after a delay, and
 * getNetEnv puts one task per unique item at the front of the request queue. Failures while
 * loading are stored as error Resources rather than thrown.
 */
package app.sync

import app.codec.strings.text.decode.StringDecoder
import app.bridge.ResumeWatcher
import app.sdk.ads.engine.slot.cache.FragmentBase as QueuedTask
import app.params.cache.ReadyParamCache as RequestCache
import ads.loader.AdRequestManager
import app.coroutine.CoroutineLauncher
import app.core.common.data.config.Bash
import app.core.common.data.config.log.AdLogger
import ads.container.events.PageState
import app.auth.credentials.Entry
import app.auth.credentials.EntryList
import app.auth.credentials.SessionState
import ads.container.AppConfig as AdEventHub
import app.resource.Resource
import app.config3.XmlConfig as NetEnvironment
import app.config3.RemoteConfig
import app.ads.sdk.SdkManager
import com.mv.bl.Guest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object SyncManager {

    // Each guard lets its job be launched only once.
    private val sessionStartGuard = AtomicBoolean(false)
    private val startGuard = AtomicBoolean(false)

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 170)

    /**
     * Returns null if the job has already started, if Bash is invalid or if it has no unique
     * items; otherwise it returns the launched job.
     */
    fun getNetEnv(): Job? {
        if (startGuard.get()) {
            return null
        }

        val bash = Bash.getInstance()
        if (!bash.valid()) {
            AdLogger.tWarn(
                Guest.decode(byteArrayOf(), 17),
                Guest.decode(byteArrayOf(), 53)
            )
            return null
        }
        val uniqueItems = bash.getUniqueItems()
        if (uniqueItems == null || uniqueItems.isEmpty()) {
            AdLogger.tWarn(
                Guest.decode(byteArrayOf(), 12),
                StringDecoder.decode(byteArrayOf(), 32)
            )
            return null
        }
        // The guard is set only after both checks pass, so an early return leaves it clear and a
        // later call can try again.
        startGuard.set(true)
        return CoroutineLauncher.launch {
            for (i in uniqueItems) {
                AdLogger.tLog(
                    StringDecoder.decode(byteArrayOf(), 179),
                    Guest.decode(byteArrayOf(), 212) + i
                )
                val sessionState = SessionState(i.key)
                val queuedTask = QueuedTask(sessionState, i)

                // addRequestFirst puts each task ahead of requests already queued, unlike the
                // addRequest used in startSdkSync.
                AdRequestManager.instance.addRequestFirst(queuedTask)
            }
        }
    }

    fun setAdsAllowed(allowed: Boolean) {
        AdLogger.tLog(
            Guest.decode(byteArrayOf(), 235),
            Guest.decode(byteArrayOf(), 200) + allowed
        )
        // A false value does nothing once secondaryData holds a result; true always reloads it and
        // overwrites the stored value.
        if (!allowed && AdEventHub.getInstance().secondaryData.value != null) {
            return
        }

        CoroutineLauncher.launch {
            var netEnv: Resource<PageState>
            try {
                val netEnvironment = SdkManager.instance().xmlConfig
                netEnv = Resource.ofSuccess(buildPageState(netEnvironment))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from reading or building becomes an error Resource with the
                // exception's message, so observers of secondaryData see a failure instead of no
                // value.
                netEnv = Resource.create(message = e.message)
            }

            AdEventHub.getInstance().secondaryData.value = netEnv
        }
    }

    fun setConfigReady(configReady: Boolean) {
        AdLogger.tLog(
            StringDecoder.decode(byteArrayOf(), 101),
            StringDecoder.decode(byteArrayOf(), 112) + configReady
        )
        // This follows the same rule as setAdsAllowed, applied to primaryData: false is ignored
        // once a value is present.
        if (!configReady && AdEventHub.getInstance().primaryData.value != null) {
            return
        }

        CoroutineLauncher.launch {
            var metaConfigResource: Resource<EntryList>
            try {
                val remoteConfig = SdkManager.instance().remoteConfig
                metaConfigResource = Resource.ofSuccess(loadEntries(remoteConfig))
            } catch (e: Exception) {
                e.printStackTrace()
                metaConfigResource = Resource.create(message = e.message)
            }
            AdEventHub.getInstance().primaryData.value = metaConfigResource

            // This runs after primaryData is assigned, because startSdkSync checks that value;
            // getNetEnv is called whatever startSdkSync returns.
            startSdkSync()
            getNetEnv()
        }
    }

    /**
     * Needs a successful primaryData and a resumed app. If the app is not resumed, the guard stays
     * unset, so a later call can still start the job.
     */
    fun startSdkSync(): Job? {
        if (sessionStartGuard.get()) {
            return null
        }

        val metaConfigResource =
            AdEventHub.getInstance().primaryData
                .value

        if (metaConfigResource != null && metaConfigResource.isSuccess()) {
            val isResumed = ResumeWatcher.getInstance().isResumed()
            if (!isResumed) {
                AdLogger.tWarn(
                    Guest.decode(byteArrayOf(), 131),
                    Guest.decode(byteArrayOf(), 63) + isResumed + Guest.decode(byteArrayOf(), 67)
                )
                return null
            }

            sessionStartGuard.set(true)
            return CoroutineLauncher.launch {
                // Waits 5000 ms before reading the cache.
                delay(5000)
                // collectDefaults may return null, in which case the log shows null and nothing is
                // queued.
                val pendingRequests = RequestCache.getInstance().collectDefaults()
                AdLogger.tLog(
                    Guest.decode(byteArrayOf(), 163),
                    StringDecoder.decode(byteArrayOf(), 39) + pendingRequests?.size + ']'
                )
                pendingRequests?.forEach {
                    AdRequestManager.instance.addRequest(it)
                }
            }
        }
        // Reached only when primaryData is null or holds a failure, since the success branch
        // returns on every path.
        AdLogger.tWarn(
            Guest.decode(byteArrayOf(), 80),
            StringDecoder.decode(byteArrayOf(), 1) + metaConfigResource?.isSuccess() + StringDecoder.decode(byteArrayOf(), 214)
        )
        return null
    }

    /**
     * Throws NullPointerException for a null config or a null or empty variant list;
     * setConfigReady catches these and stores an error Resource.
     */
    suspend fun loadEntries(remoteConfig: RemoteConfig?): EntryList {
        if (remoteConfig == null) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 11))
        }
        val tags = remoteConfig.getVariants()
        if (tags == null || tags.isEmpty()) {
            throw NullPointerException(Guest.decode(byteArrayOf(), 16))
        }
        return withContext(Dispatchers.IO) {
            val arrays: ArrayList<Entry> = ArrayList()
            for (variant in tags) {
                // Variants missing a name, type or firstTag are skipped, so three variants where
                // one has no type give an EntryList of two.
                val name = variant.name ?: continue
                val type = variant.type ?: continue
                val firstTag = variant.firstTag ?: continue
                arrays.add(Entry(name, type, firstTag))
            }

            AdLogger.tLog(
                StringDecoder.decode(byteArrayOf(), 143),
                StringDecoder.decode(byteArrayOf(), 82) + arrays.size + "]"
            )
            AdLogger.tLogList(
                Guest.decode(byteArrayOf(), 114),
                arrays
            )
            return@withContext EntryList(arrays)
        }
    }

    /**
     * Throws for a null config; otherwise it copies four config values into a new PageState, each
     * read with an empty-string default.
     */
    suspend fun buildPageState(netEnvironment: NetEnvironment?): PageState {
        if (netEnvironment == null) {
            throw NullPointerException(Guest.decode(byteArrayOf(), 188))
        }
        val state = PageState().apply {
            title = netEnvironment.get(StringDecoder.decode(byteArrayOf(), 43), "")

            content = netEnvironment.get(Guest.decode(byteArrayOf(), 46), "")

            author = netEnvironment.get(StringDecoder.decode(byteArrayOf(), 218), "")

            summary = netEnvironment.get(StringDecoder.decode(byteArrayOf(), 229), "")
        }

        AdLogger.tLog(
            StringDecoder.decode(byteArrayOf(), 94),
            StringDecoder.decode(byteArrayOf(), 5) + state
        )
        return state
    }
}
