package ads.container

import androidx.lifecycle.MutableLiveData
import ads.container.events.KeyedValue
import ads.container.events.PageState
import app.auth.credentials.Entry
import app.auth.credentials.EntryList
import app.auth.credentials.SessionState
import app.resource.Consumer2
import app.resource.Function4
import app.resource.Resource
import com.mv.bl.StringDecoder

/**
 * Holds configuration details relating to application settings
 */
class AppConfig private constructor() {

    // : Class vars
    /**
     * Mutable live data holding the current entry list
     */
    val primaryData: MutableLiveData<Resource<EntryList>> = MutableLiveData()

    /**
     *  Mutable live data holding the current page state
     */
    val secondaryData: MutableLiveData<Resource<PageState>> = MutableLiveData()

    /**
     * Keys added through [addInclude]
     */
    val includes = mutableListOf<String>()

    /**
     * Keys added through [addExclude]
     */
    val excludes = mutableListOf<String>()

    /**
     * Tags added through [addTag]
     */
    val tags = mutableListOf<String>()

    /**
     * Map of keys and their associated timeouts
     */
    private val timeouts = mutableMapOf<String, Long>()

    /**
     * Registered handlers
     */
    var handlers = mutableListOf<Consumer2<KeyedValue<SessionState>>>()
        private set

    /**
     * Registered entry predicates
     */
    internal var predicates = mutableListOf<Function4<Entry, Boolean>>()
        private set

    /**
     * Strict mode flag
     */
    var isStrict = false
        private set

    /**
     * Debug flag
     */
    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    var isDebug = false
        private set

    /**
     * Logging flag
     */
    var isLoggingEnabled = false
        private set

    /**
     * Getters
     */

    fun getTimeout(key: String): Long {
        return timeouts[key] ?: DEFAULT_TIMEOUT
    }

    internal val currentSecondary: PageState?
        get() {
            return secondaryData.value?.data
        }

    /**
     * Setters
     */
    fun addExclude(key: String): AppConfig {
        excludes.add(key)
        return this
    }

    fun addHandler(handler: Consumer2<KeyedValue<SessionState>>): AppConfig {
        handlers.add(handler)
        return this
    }

    fun removeHandler(handler: Consumer2<KeyedValue<SessionState>>) {
        handlers.remove(handler)
    }

    fun putTimeout(key: String, value: Long): AppConfig {
        timeouts[key] = value
        return this
    }

    fun addPredicate(predicate: Function4<Entry, Boolean>): AppConfig {
        predicates.add(predicate)
        return this
    }

    fun removePredicate(predicate: Function4<Entry, Boolean>) {
        predicates.remove(predicate)
    }

    fun addTag(tag: String): AppConfig {
        tags.add(tag)
        return this
    }

    fun setLoggingEnabled(value: Boolean): AppConfig {
        isLoggingEnabled = value
        return this
    }

    fun setStrict(value: Boolean): AppConfig {
        isStrict = value
        return this
    }

    @Deprecated(message = "use [OpeManager.getInstance().debug]")
    fun setDebug(value: Boolean): AppConfig {
        isDebug = value
        return this
    }

    fun addInclude(key: String): AppConfig {
        includes.add(key)
        return this
    }

    /**
     * Functions
     */
    fun getPrimary(): EntryList? = primaryData.value?.data

    fun findItem(key: String): Entry? = getPrimary()?.findEntry(key, 0)

    fun hasItem(key: String): Boolean = getPrimary()?.hasKindA(key, 0) ?: false

    fun getFallbackTimeout(entry: Entry): Long = MAX_TIMEOUT

    // : Companion
    companion object {

        public const val DEFAULT_TIMEOUT: Long = 5000L     // fallback default
        public const val MAX_TIMEOUT: Long = 60000L

        @JvmField
        public val prefKey: String = StringDecoder.decode(byteArrayOf(), 234)

        /**
         * single global instance of the app config, created on first access
         */
        private val singleton: AppConfig by lazy { AppConfig() }

        /**
         * Accessor to the single global instance of the config
         * @return the single instance of the config
         */
        @JvmStatic
        public fun getInstance(): AppConfig = singleton
    }
}
