package app.core.common.data.config

import ads.container.AppConfig
import app.auth.credentials.Entry

/** The ad slots of the delivered remote config (AppConfig's primary list), one per slot key: the slots the sync loads first. */
class Bash private constructor() {

    /** True once the remote config's slot list has been read. */
    fun valid(): Boolean = AppConfig.getInstance().primaryData.value?.isSuccess() == true

    fun getUniqueItems(): List<Entry>? = AppConfig.getInstance().getPrimary()?.entries?.distinctBy { it.key }

    companion object {
        private val holder by lazy { Bash() }

        @JvmStatic
        fun getInstance(): Bash = holder
    }
}
