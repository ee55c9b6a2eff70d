package app.sdk.remote.binding.config.model

import app.config.settings.ConfigStore

/**
 * 按一组键取值的配置：getRequiredKeys() 给出键，loadConfig() 逐个从应用配置取值
 */
abstract class ParamFiller {
    /** 键的显示名，没有时显示键本身 */
    val keyAliases: LinkedHashMap<String, String> = linkedMapOf()

    var paramList: List<String> = emptyList()
        private set

    private val values = HashMap<String, String>()

    abstract fun getRequiredKeys(): List<String>

    fun loadConfig() {
        paramList = getRequiredKeys()
        values.clear()
        for (key in paramList) {
            values[key] = ConfigStore.getString(key)
        }
    }

    fun lookupValue(key: String): String = values[key] ?: ""
}
