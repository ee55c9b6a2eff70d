/*
 * Caches an AppConfig response as a JSON string in CacheStore under a key from TextDecoder.
 */
package app.feature.config.core.remote.repo.impl

import app.crypto.aes.JsonUtils
import app.data.dao.CacheStore
import app.util.text.codec.strings.TextDecoder
import binding.model.AppConfig
import app.feature.config.data.remote.response.ApiResponse

// Serializes the page and caches it; returns whether anything was stored.
suspend fun validateAppConfigPage(page: ApiResponse<AppConfig>): Boolean {
    val json: String? = JsonUtils.toJson2(page)
    // Null or empty JSON skips the write and returns false, leaving any earlier value untouched.
    return if (json != null && json.isNotEmpty()) {
        CacheStore.putString(TextDecoder.decode(byteArrayOf(), 153), json)
        true
    } else {
        false
    }
}
