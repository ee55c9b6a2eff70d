/*
 * Implements the session data source by pairing calls to the config API with JSON copies of
 * responses kept in a key-value cache. Remote loads go through fetch, which signs base parameters,
 * awaits the deferred call and turns a thrown exception into an error response carrying its
 * message. Each successful fetch stamps lastFetchTime, which getTimeout hands back. Cache readers
 * look up a decoded key, return null when nothing is stored, and otherwise rebuild the typed
 * response. Fallback loaders turn a missing cache entry into a failure response.
 */
package app.feature.config.core.remote.repo.impl

import app.codec.text.strings.decode.StringDecoder
import app.data.dao.CacheStore
import binding.model.PrivacyConfig
import binding.model.RankConfig
import binding.model.TrackingEvent
import app.core.sdk.base.data.session.SessionDataSource
import binding.model.AppConfig
import app.feature.config.data.remote.ConfigApi
import app.feature.config.data.remote.RequestSigner
import app.feature.config.data.remote.response.ApiResponse
import app.crypto.aes.JsonUtils
import com.google.gson.reflect.TypeToken
import com.mv.bl.KeyDecoder
import kotlinx.coroutines.Deferred

internal class RemoteDataRepository(private val api: ConfigApi = ApiServiceFactory()) : SessionDataSource {

    /**
     * Epoch milliseconds of the last successful fetch; stays 0 until one succeeds and is never
     * written by fetchDeferred.
     */
    private var lastFetchTime = 0L

    // Signs the base parameters, sends them, and turns a failed request into an error response.
    private suspend fun <T> fetch(request: (String) -> Deferred<ApiResponse<T>>): ApiResponse<T> = try {
        // request receives the signed parameter string, for example api::fetchAppConfig, and its
        // Deferred is awaited here; only a successful response moves the timestamp.
        request(RequestSigner.signParams(RequestSigner.buildBaseParams())).await()
            .also { if (it.isSuccess()) lastFetchTime = System.currentTimeMillis() }
    } catch (err: Exception) {
        // A null exception message becomes the text "null" through toString.
        ApiResponse.factory.newResponse(message = err.message.toString())
    }

    override suspend fun loadAccountData() = fetch(api::fetchDsrCounter)
    /**
     * Returns a timestamp, not a duration.
     */
    override fun getTimeout() = lastFetchTime
    override suspend fun loadCachedPrivacy() = loadApiResult()
    override suspend fun loadPrivacy() = fetch(api::fetchAdvanceConfig)
    override suspend fun savePrivacy(response: ApiResponse<PrivacyConfig>) = storePage(response)
    override suspend fun loadCachedToken() = loadPageList()
    override suspend fun loadToken() = fetch(api::fetchAppConfig)
    override suspend fun saveToken(response: ApiResponse<AppConfig>) = validateAppConfigPage(response)
    // The fallback is the cached copy, read even when a forced refresh skipped it.
    override suspend fun loadFallbackToken() = loadPageList() ?: ApiResponse.failure()
    override suspend fun loadCachedProfile() = loadItem()
    override suspend fun loadProfile() = fetch(api::fetchActiveStatus)
    override suspend fun saveProfile(response: ApiResponse<TrackingEvent>) = storeIfPresent(response)
    /**
     * Same pattern as the token fallback: the cached tracking event or a failure response.
     */
    override suspend fun loadFallbackProfile() = loadItem() ?: ApiResponse.failure()
    override suspend fun loadSettings() = loadList()
    /**
     * Sends the items to the server rather than storing them locally.
     */
    override suspend fun saveItems(items: List<Any>) = fetchDeferred(items)
    override suspend fun clearCache() = fetch(api::fetchAppVersions)

    /**
     * Built by hand because the serialized list must join the parameters before signing, so it is
     * part of what gets signed.
     */
    suspend fun fetchDeferred(paramList: List<Any>): ApiResponse<Any> {
        val params = RequestSigner.buildBaseParams()
        val key = StringDecoder.decodeString(byteArrayOf(), 237)
        // A null serialization becomes an empty value, so the request is still sent.
        val value = JsonUtils.toJson2(paramList) ?: ""

        // Since params is a val, += here means buildBaseParams must return a mutable map.
        params += key to value

        val signed = RequestSigner.signParams(params)
        return try {
            val deferred = api.uploadEvent(signed)

            // 使用 await() 需要显式的 suspend 上下文，这里是在 suspend 函数里
            deferred.await()
        } catch (err: Exception) {
            ApiResponse.factory.newResponse(
                message = err.message.toString()
            )
        }
    }

    /**
     * Caches the whole response, not just its payload; returns false without writing when
     * serialization yields null or an empty string.
     */
    fun storeIfPresent(res: ApiResponse<TrackingEvent>): Boolean {
        val payload = JsonUtils.toJson2(res)
        if (payload.isNullOrEmpty()) return false
        val key = StringDecoder.decodeString(byteArrayOf(), 45)

        CacheStore.putString(key, payload)
        return true
    }


    fun loadApiResult(): ApiResponse<PrivacyConfig>? {
        val key = KeyDecoder.decodeString(byteArrayOf(), 136)
        val cached = CacheStore.getString(key)
        if (cached.isEmpty()) return null
        // The anonymous TypeToken subclass keeps PrivacyConfig visible at runtime, which the JSON
        // parser needs to rebuild the generic ApiResponse.
        val type = object : TypeToken<ApiResponse<PrivacyConfig>>() {}.type
        return JsonUtils.fromJsonType<ApiResponse<PrivacyConfig>>(cached, type)
    }

    fun loadItem(): ApiResponse<TrackingEvent>? {
        val key = KeyDecoder.decodeString(byteArrayOf(), 171)
        val cached = CacheStore.getString(key)
        if (cached.isEmpty()) return null
        // Same read path as loadApiResult, typed for TrackingEvent.
        val type = object : TypeToken<ApiResponse<TrackingEvent>>() {}.type
        return JsonUtils.fromJsonType<ApiResponse<TrackingEvent>>(cached, type)
    }

    fun loadList(): ApiResponse<RankConfig>? {
        val key = KeyDecoder.decodeString(byteArrayOf(), 99)
        val cached = CacheStore.getString(key)
        if (cached.isEmpty()) return null
        // Same read path again, typed for RankConfig.
        val type = object : TypeToken<ApiResponse<RankConfig>>() {}.type
        return JsonUtils.fromJsonType<ApiResponse<RankConfig>>(cached, type)
    }

}
