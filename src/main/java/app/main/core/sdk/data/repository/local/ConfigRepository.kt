package app.main.core.sdk.data.repository.local

import app.config.settings.ConfigData
import app.crypto.aes.JsonUtils
import app.data.dao.CacheStore
import app.feature.config.data.remote.response.ApiResponse
import app.util.text.codec.strings.TextDecoder
import com.google.gson.reflect.TypeToken

/** 本地缓存的应用配置（远程配置拉取后由 validateAppConfigPage 写入） */
class ConfigRepository private constructor() {

    fun getConfigCache(): ApiResponse<ConfigData>? {
        // 缓存库打不开（库名、建表语句为隐藏字符串）时视同无缓存
        val cached = runCatching { CacheStore.getString(TextDecoder.decode(byteArrayOf(), 153)) }.getOrDefault("")
        if (cached.isEmpty()) return null
        val type = object : TypeToken<ApiResponse<ConfigData>>() {}.type
        return JsonUtils.fromJsonType<ApiResponse<ConfigData>>(cached, type)
    }

    companion object {
        private val sharedInstance by lazy { ConfigRepository() }

        @JvmStatic
        fun getInstance(): ConfigRepository = sharedInstance
    }
}
