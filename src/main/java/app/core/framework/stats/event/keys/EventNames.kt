package app.core.framework.stats.event.keys

/**
 * Names of the events reported while a redirect waits for its launched page.
 * Their text is not known (the app keeps such names as hidden strings), so they stay empty.
 */
object EventNames {
    @JvmStatic
    fun firstEvent(): String = ""

    @JvmStatic
    fun secondEvent(): String = ""
}
