/*
 * Serializable popup message model filled by Gson. Accessor methods turn null text fields into
 * empty strings, while the loading and finish texts fall back to StringDecoder values. The
 * companion holds a KeyConstants key and a decoded default text, computed once at companion
 * initialization.
 */
package app.sdk.remote.binding.config.model

import com.google.gson.annotations.SerializedName
import com.mv.bl.StringDecoder
import app.common.keys.KeyConstants
import java.io.Serializable

class PopupMessage : Serializable {

    /**
     * The JSON key is spelled finshMsg, and finishText reads this field.
     */
    @SerializedName("finshMsg")
     var finishMsg: String? = null

    @SerializedName("loadingMsg")
     var loadingMsg: String? = null

    @SerializedName("msgId")
     var msgId: String = ""

    @SerializedName("msgType")
    var msgType: String = ""


    @SerializedName("icon1")
    var icon1: String? = ""

    @SerializedName("text1")
    var text1: String? = ""

    @SerializedName("icon2")
    var icon2: String? = ""

    @SerializedName("text2")
    var text2: String? = ""

    @SerializedName("btnText")
    var btnText: String? = ""


    @SerializedName("per")
    var per: String = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 114);

    /**
     * Returns the field as set, or an empty string when Gson wrote null.
     */
    fun icon1Text(): String {
        return if (icon1 == null) "" else icon1 as String
    }

    fun icon2Text(): String {
        return if (icon2 == null) "" else icon2 as String
    }

    fun text1Text(): String {
        return if (text1 == null) "" else text1 as String
    }

    fun text2Text(): String {
        return if (text2 == null) "" else text2 as String
    }

    fun buttonText(): String {
        return if (btnText == null) "" else btnText as String
    }

    /**
     * Unlike the empty-string accessors, a null loadingMsg yields a StringDecoder value that is
     * computed again on each call.
     */
    fun loadingText(): String {
        return loadingMsg ?: StringDecoder.decodeString(byteArrayOf(), 161);
    }

    fun finishText(): String {
        return finishMsg ?: app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 93);
    }

    companion object {
        val key: String = KeyConstants.getKey()

        @JvmField
        val defaultText: String = StringDecoder.decodeString(byteArrayOf(), 38);
    }
}
