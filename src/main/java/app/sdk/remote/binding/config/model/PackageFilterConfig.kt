package app.sdk.remote.binding.config.model

import app.codec.strings.text.decode.StringDecoder
import app.common.data.store.keys.KeyConstants
import binding.model.RemoteConfig
import jsonkit.core.JsonUtil
import java.util.Locale

class PackageFilterConfig : ParamFiller() {

    init {
        initialize()
    }

    private fun initialize() {
        loadConfig()
    }

    // Parses the remote JSON list of keys and lowercases each entry.
    override fun getRequiredKeys(): List<String> {
        val jsonContent = RemoteConfig.getString(KeyConstants.filterListKey())
        return if (jsonContent.isNullOrEmpty()) {
            listOf()
        } else {
            JsonUtil.parseList(jsonContent, String::class.java)
                ?.map { it.lowercase(Locale.getDefault()) }
                ?: listOf()
        }
    }

    override fun toString(): String {
        return paramList.joinToString { key ->
            val displayKey = keyAliases[key] ?: key
            val status = if (lookupValue(key) == StringDecoder.decodeString(byteArrayOf(), 213)) {
                StringDecoder.decodeString(byteArrayOf(), 205)
            } else {
                StringDecoder.decodeString(byteArrayOf(), 245)
            }
            "$displayKey:$status"
        }
    }

}
