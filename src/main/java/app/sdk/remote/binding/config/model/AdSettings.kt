package app.sdk.remote.binding.config.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The ad settings of the app config. */
class AdSettings {
    @SerializedName("animStyleConfigs")
    var animStyleConfigs: JsonElement? = null

    @SerializedName("showStartMillis")
    var showStartMillis: Long = -1L

    @SerializedName("retryCount")
    var retryCount: Long = -1L

    @SerializedName("cacheUntilMillis")
    var cacheUntilMillis: Long = -1L

    @SerializedName("flowDelay")
    var flowDelay: Long = -1L

    @SerializedName("blankLazyBMillis")
    var blankLazyBMillis: Long = -1L

    @SerializedName("timeoutMillis")
    var timeoutMillis: Long = -1L

    @SerializedName("adUnitA1")
    var adUnitA1: String? = null

    @SerializedName("adUnitB1")
    var adUnitB1: String? = null

    @SerializedName("adUnitB3")
    var adUnitB3: String? = null

    @SerializedName("adUnitC1")
    var adUnitC1: String? = null

    @SerializedName("adUnitC2")
    var adUnitC2: String? = null

    @SerializedName("adUnitD1")
    var adUnitD1: String? = null

    @SerializedName("adUnitE1")
    var adUnitE1: String? = null

    @SerializedName("adUnitF1")
    var adUnitF1: String? = null

    @SerializedName("adUnitG1")
    var adUnitG1: String? = null

    @SerializedName("adUnitH1")
    var adUnitH1: String? = null

    @SerializedName("adUnitI1")
    var adUnitI1: String? = null

    @SerializedName("keyword")
    var keyword: String? = null

    @SerializedName("tagText")
    var tagText: String? = null

    @SerializedName("adUnitB2Count")
    var adUnitB2Count: Int = 0

    @SerializedName("wrapperKeyCount")
    var wrapperKeyCount: Int = 0

    @SerializedName("leftScenes")
    var leftScenes: List<AdScene>? = null

    @SerializedName("middleScenes")
    var middleScenes: List<AdScene>? = null

    @SerializedName("jumpScenes")
    var jumpScenes: List<AdScene>? = null

    @SerializedName("scoreScenes")
    var scoreScenes: List<AdScene>? = null

    @SerializedName("tagList")
    var tagList: List<AdScene>? = null

    @SerializedName("adUnitE2")
    var adUnitE2: List<AdScene>? = null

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
