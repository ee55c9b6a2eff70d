/*
 * Holds ad settings that Gson fills from the keys named in each SerializedName, keeping numeric
 * options as strings. Derived getters turn these strings into numbers and flags at read time and
 * fall back to fixed defaults when a value does not parse. They also compare sdkType against
 * decoded constants to tell three SDK kinds apart.
 */
package app.sdk.remote.binding.config.model

import app.base.util.text.codec.TextDecoder
import app.model.AppCode
import app.model.AppId
import com.google.gson.annotations.SerializedName
import com.mv.bl.StringDecoder
import app.sdk.remote.binding.config.model.AppInfo as ConfigKey

class AdConfig {

    @SerializedName("sdkType")
    var sdkType: String = ""

    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("code")
    var code: String = ""

    @SerializedName("appkey")
    var appKey: String = ""

    /**
     * The setter is private, so code outside this class can read this entry but not assign it.
     * Gson sets the field reflectively from the tt key.
     */
    @SerializedName("tt")
    var ttPlatform: AppId? = null
        private set

    @SerializedName("baidu")
    var baiduPlatform: AppCode? = null
        private set

    @SerializedName("useNewsAd")
    var useNewsAd: String = StringDecoder.decode(byteArrayOf(), 224)

    @SerializedName("list_msg")
    var listMsg: String = ""

    @SerializedName("related_msg")
    var relatedMsg: String = ""

    @SerializedName("title_msg")
    var titleMsg: String = ""

    @SerializedName("video_base")
    var videoBase: String = ""

    @SerializedName("video_back")
    var videoBack: String = ""

    @SerializedName("newsFirstAd")
    var newsFirstAd: String = TextDecoder.decode(byteArrayOf(), 254)

    @SerializedName("newsAdInterval")
    var newsAdInterval: String = StringDecoder.decode(byteArrayOf(), 188)

    @SerializedName("newsFont")
    var newsFont: String = StringDecoder.decode(byteArrayOf(), 202)

    @ConfigKey("s1")
    var primaryToken: String = ""

    @ConfigKey("t1")
    var secondaryToken: String = ""

    /**
     * Each check is an exact, case-sensitive match, so an sdkType with extra spaces matches none
     * of the three.
     */
    val isSdkTypeFirst: Boolean
        get() = sdkType == TextDecoder.decode(byteArrayOf(), 42)

    val isSdkTypeSecond: Boolean
        get() = sdkType == TextDecoder.decode(byteArrayOf(), 249)

    val isSdkTypeThird: Boolean
        get() = sdkType == StringDecoder.decode(byteArrayOf(), 203)

    val newsFontSize: Int
        get() = (newsFont.toIntOrNull() ?: 1)

    /**
     * Parsing uses toIntOrNull, so a bad value yields the fallback instead of throwing: "5" gives
     * 5, while "" or "five" gives 3.
     */
    val newsAdIntervalCount: Int
        get() = (newsAdInterval.toIntOrNull() ?: 3)

    val newsFirstAdCount: Int
        get() = (newsFirstAd.toIntOrNull() ?: 1)

    /**
     * This is true only when the value parses to exactly 1. "1" and "01" give true, while "true"
     * or "2" give false.
     */
    val isUseNewsAd: Boolean
        get() = (useNewsAd.toIntOrNull() ?: 0) == 1

    /**
     * The summary leaves out the keys, tokens, code and message fields.
     */
    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 76) + sdkType + StringDecoder.decode(byteArrayOf(), 214) + appId +
                TextDecoder.decode(byteArrayOf(), 45) + useNewsAd +
                StringDecoder.decode(byteArrayOf(), 6) + newsFirstAd +
                StringDecoder.decode(byteArrayOf(), 121) + newsAdInterval +
                StringDecoder.decode(byteArrayOf(), 39) + newsFont + "]"
    }

    companion object {
        @JvmField
        val DEFAULT_SDK_TYPE_FIRST: String = TextDecoder.decode(byteArrayOf(), 222)
        @JvmField
        val DEFAULT_SDK_TYPE_SECOND: String = TextDecoder.decode(byteArrayOf(), 40)
        @JvmField
        val DEFAULT_SDK_TYPE_THIRD: String = StringDecoder.decode(byteArrayOf(), 96)
    }
}
