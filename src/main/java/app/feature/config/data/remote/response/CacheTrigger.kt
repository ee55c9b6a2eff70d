package app.feature.config.data.remote.response

import app.data.dao.CacheStore
import com.google.gson.annotations.SerializedName

/** 应用版本列表（getAppVersions）中的一项：其 key 指向的本地缓存已过期 */
class CacheTrigger(
    @SerializedName("key")
    val key: String? = null
) {
    /** 删掉本项所指的缓存 */
    fun invalidate() {
        if (!key.isNullOrEmpty()) CacheStore.delete(key)
    }
}
