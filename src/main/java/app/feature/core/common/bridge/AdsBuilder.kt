/*
 * Keeps one shared, lazily created builder that holds the current LoaderConfig and two listener
 * slots. withBackend stores the config and caches its name provider's result, while setBackend
 * swaps the config without touching that cache. loadPlacementId prefers the live config's name and
 * falls back to the cached one. The computed properties re-read the backend on every access, so
 * they yield null or false until a backend is set.
 */
package app.feature.core.common.bridge

import app.codec.strings.StringDecoder
import app.logging.facade.LogManager
import zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.IllIiii11.callback.BoolListener
import zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.IllIiii11.callback.FlagListener

/**
 * Holds the current [LoaderConfig] together with the registered listeners and exposes values read
 * from that config.
 *
 * A shared instance is created lazily and returned by [getInstance].
 */
class AdsBuilder {

    /**
     * Null until withBackend or setBackend runs; every computed property below reads through this
     * field.
     */
    private var backend: LoaderConfig? = null

    private var view: BoolListener? = null

    private var config: FlagListener? = null

    /**
     * Overwritten only by withBackend, so after setBackend(null) loadPlacementId returns the name
     * cached by the last withBackend call.
     */
    private var placementId = StringDecoder.decodeString(byteArrayOf(), 0x57)
    /**
     * Invokes the class provider on each access; the result is not cached.
     */
    val backendClass get() = backend?.classProvider?.call()
    val request get() = backend?.source
    /**
     * A missing backend counts as false here and in isReady.
     */
    val isLoaded get() = backend?.lazyInit ?: false
    val isReady get() = backend?.trackUsage ?: false

    fun getBackend(): LoaderConfig? = backend

    fun getView(): BoolListener? = view

    fun getConfig(): FlagListener? = config

    @Deprecated("use withParams")
    fun withBackendClass(backendClass: Class<*>): AdsBuilder {
        LogManager.logError(StringDecoder.decodeString(byteArrayOf(), 0xe6))
        return this
    }

    fun withBackend(backend: LoaderConfig): AdsBuilder {
        this.backend = backend
        // Calls the name provider once now; later reads go through loadPlacementId, which calls it
        // again while a backend is set.
        this.placementId = backend.nameProvider.call()
        return this
    }

    @Deprecated("use withParams")
    fun withPlacement(placement: String): AdsBuilder {
        LogManager.logError(com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 0xef))
        return this
    }

    fun loadPlacementId(): String {
        // Example: after withBackend(a) then setBackend(null), this returns a's name from the
        // earlier cached call.
        return backend?.nameProvider?.call() ?: placementId
    }

    @Deprecated("use withParams")
    fun withDebug(debug: Boolean): AdsBuilder {
        LogManager.logError(StringDecoder.decodeString(byteArrayOf(), 0x42))
        return this
    }

    @Deprecated("use withParams")
    fun withRequest(request: IntPair): AdsBuilder {
        LogManager.logError(StringDecoder.decodeString(byteArrayOf(), 0xd7))
        return this
    }

    fun setView(view: BoolListener) {
        this.view = view
    }

    fun setConfig(config: FlagListener) {
        this.config = config
    }

    fun setBackend(backend: LoaderConfig?) {
        this.backend = backend
    }

    companion object {
        private val instanceLazy = lazy { AdsBuilder() }
        /**
         * Kotlin's default lazy is synchronized, so the first getInstance call from any thread
         * builds the single shared instance.
         */
        @get:JvmName("sharedInstance") private val instance: AdsBuilder by instanceLazy

        @JvmField
        val DEFAULT_KEY = StringDecoder.decodeString(byteArrayOf(), 0x1b)

        fun getInstance(): AdsBuilder = instance
    }
}
