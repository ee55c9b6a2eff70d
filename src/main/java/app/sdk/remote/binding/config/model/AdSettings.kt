package app.sdk.remote.binding.config.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The ad settings of the app config. */
class AdSettings {
    @SerializedName("animStyleConfigs")
    var animStyleConfigs: JsonElement? = null

    /** A scene of the ad settings, as the info lists show it. */
    class AdScene {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("titleText")
        var titleText: String? = null

        @SerializedName("subtitleText")
        var subtitleText: String? = null

        @SerializedName("closeText")
        var closeText: String? = null

        @SerializedName("pathSegments")
        var pathSegments: List<String>? = null
    }
}
