/*
 * Restores a cached AppConfig response from its JSON string in CacheStore.
 */
package app.feature.config.core.remote.repo.impl

import app.crypto.aes.JsonUtils
import app.data.dao.CacheStore
import app.util.text.codec.strings.TextDecoder
import binding.model.AppConfig
import app.feature.config.data.remote.response.ApiResponse

// Reads the cached page back; null when nothing is cached.
suspend fun loadPageList(): ApiResponse<AppConfig>? {
    val json: String = CacheStore.getString(TextDecoder.decode(byteArrayOf(), 105))
    // An empty string means nothing is cached, and PageListTypeToken supplies the full generic
    // type for parsing.
    return if (json.length != 0) (JsonUtils.fromJsonType(json, PageListTypeToken().type) as ApiResponse<AppConfig>?) else null
}
