/*
 * Adapts a KeyedValue<SessionState> callback into a three-argument function. It translates each
 * AdFilter meta into the matching AdReport and passes along the fixed key and the session value.
 */
package ads.lifecycle.controller

import ads.container.events.KeyedValue
import app.auth.credentials.AdFilter
import app.auth.credentials.SessionState
import app.resource.Consumer2

class ResultCallbackAdapter(
    private val key: String,
    private val callback: Function3<String, AdReport, SessionState, Unit>
) : Consumer2<KeyedValue<SessionState>> {

    /**
     * Null results and any meta outside FILTER_1 to FILTER_7 are dropped silently, so the callback
     * never fires for them.
     */
    override fun accept(l: KeyedValue<SessionState>?) {
        if (l == null) return
        when (l.meta) {
            // For example, a result with FILTER_7 and session s calls callback(key, REPORT_7, s).
            AdFilter.FILTER_1 -> callback(key, AdReport.REPORT_1, l.value)
            AdFilter.FILTER_2 -> callback(key, AdReport.REPORT_2, l.value)
            AdFilter.FILTER_3 -> callback(key, AdReport.REPORT_3, l.value)
            AdFilter.FILTER_4 -> callback(key, AdReport.REPORT_4, l.value)
            AdFilter.FILTER_5 -> callback(key, AdReport.REPORT_5, l.value)
            AdFilter.FILTER_6 -> callback(key, AdReport.REPORT_6, l.value)
            AdFilter.FILTER_7 -> callback(key, AdReport.REPORT_7, l.value)
            else -> {}
        }
    }
}
