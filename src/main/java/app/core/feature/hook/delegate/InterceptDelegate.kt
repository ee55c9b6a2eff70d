package app.core.feature.hook.delegate

/**
 * Start-up hook run as the splash starts, before the pending SDK set-up (SplashAdController.start,
 * the ready gate of the start-up flows). Its callers only mark the start; nothing more can be told from them.
 */
object InterceptDelegate {

    /** When the start-up hook last ran, 0 before it has. */
    @Volatile
    var startedAt: Long = 0L
        private set

    @JvmStatic
    fun getInstance(): InterceptDelegate = this

    fun onStart() {
        startedAt = System.currentTimeMillis()
    }
}
