/*
 * Wraps an AdConfig and exposes its text fields as non-null strings, turning each null into an
 * empty string. Getters read config on every access, so later changes to the wrapped object show
 * through. toString joins the values with separators from two StringDecoder classes, and getConfig
 * returns the same wrapped instance.
 */
package app.sdk.remote.binding.config.model

import com.mv.bl.StringDecoder

class PictureListBinding
(
    private val config: AdConfig
) {


    // This is a computed getter, not a stored copy, so a null titleMsg reads as an empty string.
    val title: String
        get() = config.titleMsg ?: ""

    val appId: String
        get() = config.appId ?: ""

    val listMsg: String
        get() = config.listMsg ?: ""

    val primaryToken: String
        get() = config.primaryToken ?: ""

    val secondaryToken: String
        get() = config.secondaryToken ?: ""

    val appKey: String
        get() = config.appKey ?: ""

    val code: String
        get() = config.code ?: ""

    val videoBack: String
        get() = config.videoBack ?: ""

    val relatedMsg: String
        get() = config.relatedMsg ?: ""

    override fun toString(): String {
        // Each separator comes from a decodeString call with an empty byte array and a different
        // int. Fields appear in the order appId, code, appKey, listMsg, primaryToken,
        // secondaryToken, videoBack, title, relatedMsg.
        return StringDecoder.decodeString(byteArrayOf(), 207) +
                appId +
                StringDecoder.decodeString(byteArrayOf(), 126) +
                code +
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 22) +
                appKey +
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 15) +
                listMsg +
                StringDecoder.decodeString(byteArrayOf(), 194) +
                primaryToken +
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 191) +
                secondaryToken +
                StringDecoder.decodeString(byteArrayOf(), 18) +
                videoBack +
                StringDecoder.decodeString(byteArrayOf(), 150) +
                title +
                app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 102) +
                relatedMsg +
                ")"
    }

    fun getConfig(): AdConfig {
        return config
    }
}
