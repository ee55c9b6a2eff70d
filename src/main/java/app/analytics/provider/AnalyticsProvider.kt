/*
 * Holds one lazily created AnalyticsProvider with a mutable enabled flag, shared by every caller
 * of getInstance.
 */
package app.analytics.provider

import app.codec.strings.StringDecoder

internal class AnalyticsProvider private constructor() {

    var isEnabled: Boolean = false

    companion object {
        @JvmField
        val tag = StringDecoder.decodeString(byteArrayOf(), 112)
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls get the same
         * instance.
         */
        private val instanceHolder: Lazy<AnalyticsProvider> = lazy { AnalyticsProvider() }

        @JvmStatic
        fun getInstance(): AnalyticsProvider = instanceHolder.value
    }
}
