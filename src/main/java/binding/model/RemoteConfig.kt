package binding.model

import app.core.sdk.base.data.session.SessionRepository

/** The app config in force: the one the session last loaded. */
object RemoteConfig {
    @JvmStatic
    fun getCurrentConfig(): AppConfig? = SessionRepository.getInstance().getToken()
}
