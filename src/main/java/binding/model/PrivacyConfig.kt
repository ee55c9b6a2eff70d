/*
 * Holds string-valued display and permission settings, each keyed by its JSON name through Gson
 * annotations, plus an SDK limit that defaults to 28. Each boolean check compares one field with a
 * decoded constant, and toString builds a summary from decoded labels and five of the fields.
 */
package binding.model

import app.core.text.codec.impl.StringDecoder
import com.google.gson.annotations.SerializedName
import com.mv.bl.ObfuscatedStrings

/**
 * Every constructor parameter has a default, so a PrivacyConfig can be built with no arguments,
 * and every property can be changed after creation.
 */
data class PrivacyConfig(
    @SerializedName("showPrivacy")
    var showPrivacy: String? = StringDecoder.decodeString(byteArrayOf(), 247),
    @SerializedName("showWallpaper")
    var showWallpaper: String? = ObfuscatedStrings.decodeString(byteArrayOf(), 224),
    @SerializedName("showPermission")
    var showPermission: String? = StringDecoder.decodeString(byteArrayOf(), 33),
    @SerializedName("a")
    var a: String? = StringDecoder.decodeString(byteArrayOf(), 221),
    @SerializedName("b")
    var b: String? = ObfuscatedStrings.decodeString(byteArrayOf(), 157),
    @SerializedName("permissionCtr")
    var permissionCtr: String = ObfuscatedStrings.decodeString(byteArrayOf(), 159),
    @SerializedName("permissionTimeoutInit")
    var permissionTimeoutInit: String? = null,
    @SerializedName("maxPerSdk")
    var maxPerSdk: Int = 28,
    @SerializedName("showWidget")
    var showWidget: String? = ObfuscatedStrings.decodeString(byteArrayOf(), 101),
    @SerializedName("nqdt")
    var nqdt: String? = StringDecoder.decodeString(byteArrayOf(), 255),

    ) {

    fun isShowPermission(): Boolean {
        // Kotlin == compares string contents, not identity, so a freshly decoded value can match;
        // a null field gives false unless the decoded value is also null.
        return showPermission == ObfuscatedStrings.decodeString(byteArrayOf(), 102)
    }

    fun isA(): Boolean {
        return a == ObfuscatedStrings.decodeString(byteArrayOf(), 138)
    }

    fun isShowWallpaper(): Boolean {
        return showWallpaper == StringDecoder.decodeString(byteArrayOf(), 10)
    }

    fun isShowPrivacy(): Boolean {
        return showPrivacy == StringDecoder.decodeString(byteArrayOf(), 106)
    }

    override fun toString(): String {
        // Leaves out b, permissionCtr, permissionTimeoutInit, maxPerSdk and showWidget; a null
        // field appears as the text null.
        return ObfuscatedStrings.decodeString(byteArrayOf(), 180) +
                showPrivacy +
                StringDecoder.decodeString(byteArrayOf(), 49) + showWallpaper +
                StringDecoder.decodeString(byteArrayOf(), 72) + showPermission +
                ObfuscatedStrings.decodeString(byteArrayOf(), 142) + a +
                StringDecoder.decodeString(byteArrayOf(), 23) + nqdt +
                ")"
    }

}
