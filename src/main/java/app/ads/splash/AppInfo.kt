package app.ads.splash

import app.ads.config.remote.model.scene.AdManager as SceneSettings

/** Holds the signed-in account's item; its settings carry the remote switches (the settings page among them). */
class AppInfo private constructor() {

    class LoginItem(private val settings: SceneSettings?) {
        fun getSettings(): SceneSettings? = settings
    }

    private var loginItem: LoginItem? = null

    fun getLoginItem(): LoginItem? = loginItem

    fun setLoginItem(item: LoginItem?) {
        loginItem = item
    }

    companion object {
        private val instance = AppInfo()

        @JvmStatic
        fun getInstance(): AppInfo = instance
    }
}
