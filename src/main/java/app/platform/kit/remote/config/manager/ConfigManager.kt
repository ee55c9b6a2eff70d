package app.platform.kit.remote.config.manager

import app.config.settings.ConfigStore
import app.platform.kit.remote.config.model.ConfigState
import app.platform.kit.remote.config.model.source.ConfigSource

/** 远程配置管理：按本地缓存的配置给出状态与来源 */
class ConfigManager private constructor() {

    fun getState(): ConfigState =
        if (ConfigStore.getConfigMap() != null) ConfigState.LOADED else ConfigState.EMPTY

    fun getSource(): ConfigSource =
        if (ConfigStore.getAdCodeIds() != null) ConfigSource.CACHE else ConfigSource.DEFAULT

    companion object {
        private val sharedInstance by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = sharedInstance
    }
}
