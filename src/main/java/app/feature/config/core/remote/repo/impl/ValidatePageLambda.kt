package app.feature.config.core.remote.repo.impl

import app.crypto.aes.JsonUtils
import app.data.dao.CacheStore
import com.mv.bl.StringDecoder
import binding.model.RankConfig
import app.feature.config.data.remote.response.ApiResponse

// Serializes the page and caches it; returns whether anything was stored.
suspend fun validatePage(page: ApiResponse<RankConfig>): Boolean {
    val json: String? = JsonUtils.toJson2(page)
    return if (json != null && json.isNotEmpty()) {
        CacheStore.putString(StringDecoder.decodeString(byteArrayOf(), 210), json)
        true
    } else {
        false
    }
}
