package app.core.sdk.base.data.session

import app.feature.config.data.remote.response.ApiResponse
import app.feature.config.data.remote.response.CacheTrigger
import binding.model.AppConfig
import binding.model.PrivacyConfig
import binding.model.RankConfig
import binding.model.TrackingEvent

/** Where SessionRepository loads its config from: the server, the local cache, and a fallback copy. */
interface SessionDataSource {
    suspend fun loadAccountData(): ApiResponse<RankConfig>
    fun getTimeout(): Long
    suspend fun loadCachedPrivacy(): ApiResponse<PrivacyConfig>?
    suspend fun loadPrivacy(): ApiResponse<PrivacyConfig>
    suspend fun savePrivacy(response: ApiResponse<PrivacyConfig>): Boolean
    suspend fun loadCachedToken(): ApiResponse<AppConfig>?
    suspend fun loadToken(): ApiResponse<AppConfig>
    suspend fun saveToken(response: ApiResponse<AppConfig>): Boolean
    suspend fun loadFallbackToken(): ApiResponse<AppConfig>
    suspend fun loadCachedProfile(): ApiResponse<TrackingEvent>?
    suspend fun loadProfile(): ApiResponse<TrackingEvent>
    suspend fun saveProfile(response: ApiResponse<TrackingEvent>): Boolean
    suspend fun loadFallbackProfile(): ApiResponse<TrackingEvent>
    suspend fun loadSettings(): ApiResponse<RankConfig>?
    suspend fun saveItems(items: List<Any>): ApiResponse<Any>
    suspend fun clearCache(): ApiResponse<List<CacheTrigger>>
}
