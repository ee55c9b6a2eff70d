package app.config.settings

import com.google.gson.annotations.SerializedName

/** 应用配置中的在线参数表 */
class ConfigData {
    @SerializedName("map")
    var map: Map<String, String>? = null
}
