package app.diagnostics.session

import app.log.TagLogger

/** Log channel of the session and analytics events. */
object SessionStore : TagLogger() {
    init {
        setTag("Session")
    }
}
