package app.sdk.remote.binding.config.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The ad settings of the app config. */
class AdSettings {
    @SerializedName("animStyleConfigs")
    var animStyleConfigs: JsonElement? = null
}
