/*
 * Merges the key/value maps from every ConfigProvider that ServiceLocator returns into one shared
 * map. The map is filled when the object is first used, and values come back cast to whatever type
 * the caller asks for.
 */
package app.binding.info

import app.init.Logger2
import app.bridge2.ServiceLocator
import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL

object ModuleConfigRegistry {

    private val configs: HashMap<String, Any> = HashMap()

    init {
        loadConfigs()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? {
        // The cast is unchecked, so a wrong T is not caught here and only fails where the caller
        // uses the value. A missing key gives null.
        return configs[key] as T
    }

    /**
     * 加载配置
     *
     */
    fun loadConfigs() {
        val configProviders = ServiceLocator.getAll(ConfigProvider::class.java)
        configProviders.forEach { provider ->
            val config: Map<String, Any> = provider.getConfig()
            // Providers merge in the order getAll returns them, so for a repeated key the later
            // provider wins. A second call to loadConfigs merges over the existing entries without
            // clearing them.
            configs.putAll(config)
        }
        Logger2.logDebug(IiILlLi1liL.IiILlLi1liL(byteArrayOf(), 53) + configs)
    }
}
