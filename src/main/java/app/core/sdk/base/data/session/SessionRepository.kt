/*
 * Holds one shared instance that loads four kinds of config replies through a lazily created data
 * source and publishes them as LiveData. The refresh methods for the privacy, app-config and
 * tracking-event replies read a cached reply first unless forced. They fetch from the source when
 * the cache is missing or failed, save successful fetches and post the chosen reply. Once a
 * LiveData holds a value, only a non-error reply replaces it. The getters read those LiveData
 * values directly, so they return null until the matching refresh has posted and the main thread
 * has delivered the value.
 */
package app.core.sdk.base.data.session

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mv.bl.StringDecoder
import binding.model.AppConfig
import binding.model.PrivacyConfig
import binding.model.RankConfig
import binding.model.TrackingEvent
import app.core.sdk.base.tracking.event.ConfigLoadMonitor
import app.core.sdk.base.tracking.event.LoadResultEvent
import app.core.sdk.base.tracking.event.ProfileLoadMonitor
import app.core.sdk.base.log.SdkLog
import app.feature.config.data.remote.response.ApiResponse
import app.feature.config.core.remote.repo.impl.RemoteDataRepository
import app.core.sdk.base.report.LoadReporter
import app.activitytracker.ActivityTracker
import app.common.lib.base.data.store.LocalPrefs as Prefs
import app.common.util.time.tracker.clock.ElapsedTimeTracker
import app.security.text.cipher.decode.StringCipher
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so callers reach the single instance through getInstance in the
 * companion object.
 */
class SessionRepository private constructor() {

    /**
     * The RemoteDataRepository is built on the first use of helper, not when the repository itself
     * is created.
     */
    private val helperLazy = lazy { RemoteDataRepository() }
    /**
     * Written with postValue, so suspend callers on background threads can update it. Observers
     * and getTokenValue see the new value only after the main thread delivers it.
     */
    private var tokenMutable = MutableLiveData<ApiResponse<AppConfig>>()
    val tokenData: LiveData<ApiResponse<AppConfig>> = tokenMutable
    private var profileMutable = MutableLiveData<ApiResponse<TrackingEvent>>()
    val profileData: LiveData<ApiResponse<TrackingEvent>> = profileMutable
    private var settingsMutable = MutableLiveData<ApiResponse<PrivacyConfig>>()
    val settingsData: LiveData<ApiResponse<PrivacyConfig>> = settingsMutable
    private var accountMutable = MutableLiveData<ApiResponse<RankConfig>>()
    val accountData: LiveData<ApiResponse<RankConfig>> = accountMutable

    /**
     * Every load, save and clear in this class goes through this one source.
     */
    private val helper: SessionDataSource get() = helperLazy.value

    /**
     * The !! throws a NullPointerException when the loaded reply carries no data, so callers must
     * expect an exception rather than null.
     */
    suspend fun fetchAccount(): RankConfig = helper.loadAccountData().data!!

    /**
     * Reads accountMutable, the RankConfig LiveData exposed as accountData, not profileData.
     */
    fun getProfile(): RankConfig? = getProfileValue()?.data

    fun getSettings(): PrivacyConfig? = getSettingsValue()?.data

    /**
     * Reads profileMutable, the TrackingEvent LiveData that refreshProfile fills.
     */
    fun getAccount(): TrackingEvent? = getAccountValue()?.data

    fun getAccountValue(): ApiResponse<TrackingEvent>? = profileMutable.value

    fun getToken(): AppConfig? = getTokenValue()?.data

    fun getTokenValue(): ApiResponse<AppConfig>? = tokenMutable.value

    /**
     * Returns the accountMutable reply, which has the same RankConfig type as getProfile.
     */
    fun getProfileValue(): ApiResponse<RankConfig>? = accountMutable.value

    fun getSettingsValue(): ApiResponse<PrivacyConfig>? = settingsMutable.value

    fun getHelperTimeout(): Long = helper.getTimeout()

    /** The start-up state: the settings reply, set once it has been loaded. */
    fun getStateLiveData(): LiveData<ApiResponse<PrivacyConfig>> = settingsData

    /** The activity in front, else the last one created; null when none is open. */
    fun getCurrentActivity(): Activity? =
        ActivityTracker.instance.resumedActivityList.lastOrNull() ?: ActivityTracker.instance.createdActivityList.lastOrNull()

    /**
     * Refreshes only the privacy reply. It returns true whenever a reply was obtained, even one
     * that is an error.
     */
    suspend fun refreshAll(force: Boolean = false): Boolean {
        SdkLog.logger.logInfo(StringCipher.decode(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 5) + force)

        // Stays null when forced, which makes the fetch below run.
        var response: ApiResponse<PrivacyConfig>? = null
        if (!force) {
            response = helper.loadCachedPrivacy()
            SdkLog.logger.logInfo(
                StringDecoder.decode(byteArrayOf(), 89),
                StringCipher.decode(byteArrayOf(), 241) + response?.code
            )
        }

        // Fetch when forced or when the cached response is missing or failed
        if (force || response == null || response.isError()) {
            val fetched = helper.loadPrivacy()
            response = fetched
            if (!fetched.isError()) {
                // The time is stored only for a non-error fetch, before the reply is saved.
                Prefs.putLong(StringCipher.decode(byteArrayOf(), 225), System.currentTimeMillis())
                val saved = helper.savePrivacy(fetched)
                SdkLog.logger.logInfo(StringDecoder.decode(byteArrayOf(), 212), StringDecoder.decode(byteArrayOf(), 107) + saved)
            }
        }

        // A failed reply is posted only while nothing has been posted yet. For example, an earlier
        // success followed by a fetch error keeps the earlier success.
        if (getSettingsValue() == null || (response != null && !response.isError())) {
            settingsMutable.postValue(response)
        }
        SdkLog.logger.logMessage(StringDecoder.decode(byteArrayOf(), 121), StringCipher.decode(byteArrayOf(), 167) + response)
        return response != null
    }

    /**
     * Chooses between a fetched, a cached and a fallback app-config reply, posts the result and
     * reports fallback use or failure to LoadReporter.
     */
    suspend fun refreshToken(force: Boolean = false): Boolean {
        SdkLog.logger.logInfo(StringCipher.decode(byteArrayOf(), 246), StringDecoder.decode(byteArrayOf(), 167) + force)

        // All three stay null unless their step runs, and the selection below treats null like an
        // error.
        var cached: ApiResponse<AppConfig>? = null
        var fetched: ApiResponse<AppConfig>? = null
        var fallback: ApiResponse<AppConfig>? = null
        if (!force) {
            cached = helper.loadCachedToken()
            SdkLog.logger.logInfo(StringDecoder.decode(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 2) + cached)
        }

        // Fetch when forced or when the cached response is missing or failed
        if (force || cached == null || cached.isError()) {
            val loaded = helper.loadToken()
            fetched = loaded
            val success = !loaded.isError()
            // Each fetch attempt, good or failed, is recorded with the current time.
            ConfigLoadMonitor.record(LoadResultEvent(System.currentTimeMillis(), success))
            if (success) {
                val saved = helper.saveToken(loaded)
                SdkLog.logger.logInfo(StringCipher.decode(byteArrayOf(), 217), StringCipher.decode(byteArrayOf(), 138) + saved)
            } else {
                // When a good reply is already posted, the fallback is skipped and the posted
                // value stays.
                val current = getTokenValue()
                if (current != null && !current.isError()) {
                    SdkLog.logger.logInfo(StringDecoder.decode(byteArrayOf(), 181), StringCipher.decode(byteArrayOf(), 195))
                } else {
                    // With the 30-minute limit, an elapsed time of 12 minutes gives a local
                    // failure reply without querying the fallback. An elapsed time of 31 minutes
                    // calls loadFallbackToken.
                    val elapsed = ElapsedTimeTracker.getInstance().tokenElapsedMillis()
                    val timeout = cacheTimeoutMillis
                    SdkLog.logger.logInfo(
                        StringDecoder.decode(byteArrayOf(), 212),
                        StringDecoder.decode(byteArrayOf(), 30) + elapsed + StringDecoder.decode(byteArrayOf(), 184) + timeout
                    )
                    // The fallback source is only queried once the timeout has elapsed
                    fallback = if (elapsed >= timeout) {
                        helper.loadFallbackToken()
                    } else {
                        ApiResponse.failure(message = StringCipher.decode(byteArrayOf(), 97))
                    }
                }
            }
        }

        // Prefer the fetched response, then the cached one, then the fallback
        val response = when {
            // For example, a failed cache, a failed fetch and a good fallback select the fallback
            // and call onTokenFallback. If all three fail, the failed fetched reply is returned.
            fetched != null && !fetched.isError() -> fetched
            cached != null && !cached.isError() -> cached
            fallback != null && !fallback.isError() -> {
                LoadReporter.onTokenFallback()
                fallback
            }
            else -> fetched
        }

        val logger = SdkLog.logger
        logger.logInfo(StringCipher.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 186) + response)
        // Same posting rule as refreshAll: an error reply is posted only while the LiveData is
        // still empty.
        if (getTokenValue() == null || (response != null && !response.isError())) {
            tokenMutable.postValue(response)
        }
        // The failure report runs for any reply that is not a success. The default texts replace
        // messages from steps that did not run.
        if (response == null || !response.isSuccess()) {
            val primaryMessage = fetched?.message ?: StringDecoder.decode(byteArrayOf(), 163)
            val fallbackMessage = fallback?.message ?: StringDecoder.decode(byteArrayOf(), 208)
            LoadReporter.onTokenFailed(primaryMessage, fallbackMessage)
        }
        logger.logObject(StringCipher.decode(byteArrayOf(), 205), response)
        return response != null
    }

    /**
     * Follows the same cache, fetch, fallback and posting steps as refreshToken. It uses
     * ProfileLoadMonitor, profileElapsedMillis and the profile fallback source, and it checks
     * getAccountValue for an existing good reply.
     */
    suspend fun refreshProfile(force: Boolean = false): Boolean {
        SdkLog.logger.logInfo(StringDecoder.decode(byteArrayOf(), 145), StringDecoder.decode(byteArrayOf(), 63) + force)

        var cached: ApiResponse<TrackingEvent>? = null
        var fetched: ApiResponse<TrackingEvent>? = null
        var fallback: ApiResponse<TrackingEvent>? = null
        if (!force) {
            cached = helper.loadCachedProfile()
            SdkLog.logger.logInfo(
                StringCipher.decode(byteArrayOf(), 31),
                StringDecoder.decode(byteArrayOf(), 131) + cached?.code
            )
        }

        // Fetch when forced or when the cached response is missing or failed
        if (force || cached == null || cached.isError()) {
            val loaded = helper.loadProfile()
            fetched = loaded
            val success = !loaded.isError()
            ProfileLoadMonitor.record(LoadResultEvent(System.currentTimeMillis(), success))
            if (success) {
                val saved = helper.saveProfile(loaded)
                SdkLog.logger.logInfo(StringCipher.decode(byteArrayOf(), 191), StringCipher.decode(byteArrayOf(), 109) + saved)
            } else {
                // getAccountValue reads profileMutable, the same LiveData this method posts to.
                val current = getAccountValue()
                if (current != null && !current.isError()) {
                    SdkLog.logger.logInfo(StringDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 224))
                } else {
                    val elapsed = ElapsedTimeTracker.getInstance().profileElapsedMillis()
                    val timeout = cacheTimeoutMillis
                    SdkLog.logger.logInfo(
                        StringCipher.decode(byteArrayOf(), 169),
                        StringDecoder.decode(byteArrayOf(), 125) + elapsed + StringDecoder.decode(byteArrayOf(), 60) + timeout
                    )
                    // The fallback source is only queried once the timeout has elapsed
                    fallback = if (elapsed >= timeout) {
                        // Queried only after at least cacheTimeoutMillis has elapsed. An earlier
                        // call yields a local failure reply instead.
                        helper.loadFallbackProfile()
                    } else {
                        ApiResponse.failure(message = StringCipher.decode(byteArrayOf(), 0))
                    }
                }
            }
        }

        // Prefer the fetched response, then the cached one, then the fallback
        val response = when {
            fetched != null && !fetched.isError() -> fetched
            cached != null && !cached.isError() -> cached
            fallback != null && !fallback.isError() -> {
                LoadReporter.onProfileFallback()
                fallback
            }
            else -> fetched
        }

        // Posting happens before the failure report here, while refreshToken logs before posting.
        if (getAccountValue() == null || (response != null && !response.isError())) {
            profileMutable.postValue(response)
        }
        if (response == null || !response.isSuccess()) {
            val primaryMessage = fetched?.message ?: StringDecoder.decode(byteArrayOf(), 171)
            val fallbackMessage = fallback?.message ?: StringDecoder.decode(byteArrayOf(), 53)
            LoadReporter.onProfileFailed(primaryMessage, fallbackMessage)
        }
        val logger = SdkLog.logger
        logger.logInfo(StringDecoder.decode(byteArrayOf(), 106), StringCipher.decode(byteArrayOf(), 199) + (response != null))
        logger.logObject(StringDecoder.decode(byteArrayOf(), 162), response)
        return response != null
    }

    /**
     * Loads directly from the source without touching any LiveData. It gives null when the reply
     * or its data is null.
     */
    suspend fun loadSettings(): RankConfig? = helper.loadSettings()?.data

    /**
     * Always returns true once saveItems finishes. An exception from the source propagates to the
     * caller.
     */
    suspend fun saveItems(items: List<Any>): Boolean {
        SdkLog.logger.logInfo(StringDecoder.decode(byteArrayOf(), 66), StringCipher.decode(byteArrayOf(), 3))
        helper.saveItems(items)
        return true
    }

    /**
     * Calls invalidate on each item in the cleared reply's data. It treats a success or a
     * no-content reply as done, so an empty clear still returns true.
     */
    suspend fun clearCache(): Boolean {
        SdkLog.logger.logInfo(StringDecoder.decode(byteArrayOf(), 45), StringCipher.decode(byteArrayOf(), 103))
        val cleared = helper.clearCache()
        cleared.data?.forEach { item -> item.invalidate() }
        SdkLog.logger.logMessage(StringDecoder.decode(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 212) + cleared)
        return cleared.isSuccess() || cleared.isNoContent()
    }

    companion object {

        /**
         * 30 minutes, that is 1,800,000 ms. Both fallback checks compare their elapsed time
         * against this limit.
         */
        private val cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(30)

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val lazyInstance = lazy { SessionRepository() }

        private val defaultText = StringDecoder.decode(byteArrayOf(), 163)

        @JvmStatic
        fun getInstance(): SessionRepository = getHolder()

        private fun getHolder(): SessionRepository = lazyInstance.value
    }
}
