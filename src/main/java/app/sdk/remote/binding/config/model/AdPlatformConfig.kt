/*
 * Decides whether an ad platform is enabled by reading string values from valueCache.
 * resolvePlatformEnabled asks AdConfigManager which kind of config is present and returns the
 * matching getter. If none is present, it looks up the current ad item's type instead. Nothing in
 * this class writes valueCache, so its entries come from subclasses or callers. Until they do,
 * every lookup returns one decoded default.
 */
package app.sdk.remote.binding.config.model

import app.base.util.text.codec.TextDecoder
import app.manager.ad.setting.AdConfigManager
import com.mv.bl.StringDecoder
import java.util.HashMap
import java.util.LinkedHashMap

abstract class AdPlatformConfig {
    /**
     * The map keeps insertion order, and keyList copies its keys in that order at construction.
     * Later edits to the map do not reach keyList.
     */
    val keyAliases: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decode(byteArrayOf(), 57) to TextDecoder.decode(byteArrayOf(), 247),
        StringDecoder.decode(byteArrayOf(), 58) to StringDecoder.decode(byteArrayOf(), 205),
        TextDecoder.decode(byteArrayOf(), 53) to StringDecoder.decode(byteArrayOf(), 136),
        TextDecoder.decode(byteArrayOf(), 93) to TextDecoder.decode(byteArrayOf(), 26),
        TextDecoder.decode(byteArrayOf(), 40) to TextDecoder.decode(byteArrayOf(), 60)
    )

    val keyList: List<String> = keyAliases.keys.toList()
    val valueCache = HashMap<String, String>()

    abstract fun loadConfig()

    /**
     * The first config kind found wins, so when several exist the flag check shadows the others.
     */
    fun resolvePlatformEnabled(): Boolean {
        if (AdConfigManager.hasFlagConfig()) return isFlagEnabled
        if (AdConfigManager.hasSecondConfig()) return isSecondChannel
        if (AdConfigManager.hasBaiduConfig()) return isBaiduPlatformEnabled
        if (AdConfigManager.hasTtConfig()) return isTtPlatformEnabled
        return lookupValue(AdConfigManager.currentAdItem().adType) == TextDecoder.decode(byteArrayOf(), 69)
    }

    val isFlagEnabled: Boolean
        get() = lookupValue(TextDecoder.decode(byteArrayOf(), 143)) == TextDecoder.decode(byteArrayOf(), 5)

    val isTtPlatformEnabled: Boolean
        get() = lookupValue(StringDecoder.decode(byteArrayOf(), 46)) == TextDecoder.decode(byteArrayOf(), 182)

    val isBaiduPlatformEnabled: Boolean
        get() = lookupValue(TextDecoder.decode(byteArrayOf(), 225)) == TextDecoder.decode(byteArrayOf(), 215)

    val isSecondChannel: Boolean
        get() = lookupValue(TextDecoder.decode(byteArrayOf(), 48)) == StringDecoder.decode(byteArrayOf(), 188)

    val isFirstChannel: Boolean
        get() = lookupValue(StringDecoder.decode(byteArrayOf(), 136)) == StringDecoder.decode(byteArrayOf(), 101)

    /**
     * An empty cached string counts as missing, so both cases yield the decoded default.
     */
    fun lookupValue(key: String): String {
        // 先查缓存
        val cached = valueCache[key]
        // 没有或为空时返回默认值
        return if (!cached.isNullOrEmpty()) cached else TextDecoder.decode(byteArrayOf(), 161)
    }
}
