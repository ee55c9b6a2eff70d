/*
 * Adds an entry predicate to the AppConfig singleton when the module is enabled in the main
 * process. The predicate combines the privacy flag from AppInitializer with a comparison of the
 * entry key, and logs every result with its key. A PlaylistProvider is looked up lazily from
 * ServiceRegistry.
 */
package com.app.bridge

import android.app.Application
import android.content.Context
import app.codec.strings.decode.impl.StringDecoder
import app.modules.plugin.ModuleInitializer
import ads.container.AppConfig
import app.logging.facade.LogManager
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.AppInitializer
import app.sdk.services.ServiceRegistry
import app.feature.core.common.playlist.PlaylistProvider

class StartupInitializer : ModuleInitializer {

    // 延迟获取 PlaylistProvider
    private val configLazy by lazy {
        // Runs only on the first call to getConfig, and the result is cached after that; because
        // of the cast, a null or differently typed lookup result throws on that first call.
        ServiceRegistry.find(
                StringDecoder.decodeString(byteArrayOf(), 205)) as PlaylistProvider
    }
    private fun getConfig(): PlaylistProvider = configLazy

    override fun onInit(app: Application, context: Context, isMainProcess: Boolean) {
    }

    override fun onEnabled(app: Application, isMainProcess: Boolean) {
        // Other processes never install the predicate.
        if (!isMainProcess) return

        // 注册条目过滤条件：已同意隐私且条目 key 不等于指定值时返回 true
        val config = AppConfig.getInstance()
        // Called once per entry. It returns true only when privacy is agreed and the key differs
        // from the decoded constant, so before agreement it returns false for every key.
        config.addPredicate { entry ->
            val shouldFilter =
                    AppInitializer.instance.isPrivacyAgreed() &&
                            entry.key != StringDecoder.decodeString(byteArrayOf(), 149)
            // Logged at warn level on every evaluation, with the boolean result followed by the
            // entry key.
            LogManager.logWarn(
                    com.text.codec.StringDecoder.decodeString(byteArrayOf(), 182) +
                            shouldFilter +
                            StringDecoder.decodeString(byteArrayOf(), 120) +
                            entry.key
            )
            shouldFilter
        }
    }

    override fun onBackground(app: Application) {}
    override fun onForeground(app: Application) {}
    override fun onLevelChanged(app: Application, level: Int) {}

    /**
     * Fixed priority 0, against 1 in ModuleRegistrar.
     */
    override fun getPriority(): Int = 0
}
