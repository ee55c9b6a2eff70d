package app.core.sdk.base.tracking.event

/** One config load attempt: when it ended and whether it succeeded. */
data class LoadResultEvent(val timeMillis: Long, val success: Boolean)

/** Keeps the most recent load attempts of one config. */
open class LoadMonitor {
    private val events = ArrayDeque<LoadResultEvent>()

    @Synchronized
    fun record(event: LoadResultEvent) {
        if (events.size == MAX_EVENTS) events.removeFirst()
        events.addLast(event)
    }

    private companion object {
        const val MAX_EVENTS = 20
    }
}

object ConfigLoadMonitor : LoadMonitor()

object ProfileLoadMonitor : LoadMonitor()
