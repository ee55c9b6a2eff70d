package app.feature.config.core.remote.repo.impl

import app.codec.text.strings.decode.StringDecoder
import app.data.dao.CacheStore
import binding.model.PrivacyConfig
import binding.model.RankConfig
import binding.model.TrackingEvent
import app.feature.config.data.remote.ConfigApi
import app.feature.config.data.remote.RequestSigner
import app.feature.config.data.remote.response.ApiResponse
import app.crypto.aes.JsonUtils
import com.google.gson.reflect.TypeToken
import com.mv.bl.KeyDecoder

internal class RemoteDataRepository(private val api: ConfigApi) {

    suspend fun fetchDeferred(paramList: List<Any>): ApiResponse<Any> {
        val params = RequestSigner.buildBaseParams()
        val key = StringDecoder.decodeString(byteArrayOf(), 237)
        val value = JsonUtils.toJson2(paramList) ?: ""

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
        val type = object : TypeToken<ApiResponse<PrivacyConfig>>() {}.type
        return JsonUtils.fromJsonType<ApiResponse<PrivacyConfig>>(cached, type)
    }

    fun loadItem(): ApiResponse<TrackingEvent>? {
        val key = KeyDecoder.decodeString(byteArrayOf(), 171)
        val cached = CacheStore.getString(key)
        if (cached.isEmpty()) return null
        val type = object : TypeToken<ApiResponse<TrackingEvent>>() {}.type
        return JsonUtils.fromJsonType<ApiResponse<TrackingEvent>>(cached, type)
    }

    fun loadList(): ApiResponse<RankConfig>? {
        val key = KeyDecoder.decodeString(byteArrayOf(), 99)
        val cached = CacheStore.getString(key)
        if (cached.isEmpty()) return null
        val type = object : TypeToken<ApiResponse<RankConfig>>() {}.type
        return JsonUtils.fromJsonType<ApiResponse<RankConfig>>(cached, type)
    }

}
