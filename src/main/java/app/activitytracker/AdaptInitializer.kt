package app.activitytracker

/** Called by AppSessionManager once a session is attached; nothing in the tree says more of what it sets up. */
object AdaptInitializer {
    fun init() {
    }
}
