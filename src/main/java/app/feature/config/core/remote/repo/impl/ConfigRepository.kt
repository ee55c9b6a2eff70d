package app.feature.config.core.remote.repo.impl

import com.velraria.DeviceInfo

/** 配置服务的地址：由应用清单的 meta-data 给出 */
object ConfigRepository {
    private const val BASE_URL_KEY = "config_base_url"

    fun getBaseUrl(): String = DeviceInfo.readConfig(BASE_URL_KEY, "")
}
