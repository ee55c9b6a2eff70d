/*
 * Turns a message, a numeric code or a caught exception into a small mutable string-to-string map,
 * each an ArrayMap holding one entry whose key comes from a decoder call. errorMap picks its key
 * and value by testing the exception's type, so a caller gets a map that classifies the failure
 * instead of the exception itself. The public keys are decoded once, when the object is first
 * used, and are exposed as static fields for Java callers.
 */
package app.data.remote.config.settings

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.common.text.codec.internal.TextDecoder
import com.google.gson.JsonParseException
import com.mv.bl.StringDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException

object AdManager {
    @JvmField
    val singleKey = TextDecoder.decode(byteArrayOf(), 78)
    @JvmField
    val secondKey = TextDecoder.decode(byteArrayOf(), 192)
    @JvmField
    val thirdKey = TextDecoder.decode(byteArrayOf(), 4)
    @JvmField
    val fourthKey = StringDecoder.decodeString(byteArrayOf(), 244)
    private val fifthKey = TextDecoder.decode(byteArrayOf(), 161)
    private val sixthKey = StringDecoder.decodeString(byteArrayOf(), 28)
    private val seventhKey = StringDecoder.decodeString(byteArrayOf(), 188)

    /**
     * The message is stored unchanged as the value, and the returned map is mutable, so a caller
     * can add more entries to it.
     */
    @JvmStatic
    fun messageMap(message: String): MutableMap<String?, String?> {
        return arrayMapOf<String?, String?>(
            StringDecoder.decodeString(byteArrayOf(), 61) to message
        )
    }

    /**
     * The code is stored as decimal text, so 404 becomes "404", because the map holds only
     * strings.
     */
    @JvmStatic
    fun codeMap(code: Int): MutableMap<String?, String?> {
        return arrayMapOf<String?, String?>(
            StringDecoder.decodeString(byteArrayOf(), 70) to code.toString()
        )
    }

    /** Builds a single-entry map describing the kind of [exception]. */
    @JvmStatic
    fun errorMap(exception: Throwable): MutableMap<String?, String?> {
        // Branches are tested from top to bottom and the first matching type wins; any throwable
        // matching none of them falls through to the else entry.
        return when (exception) {
            is network.ServerException -> {
                arrayMapOf<String?, String?>(
                    TextDecoder.decode(byteArrayOf(), 42) to
                        (exception as network.ServerException?)!!.code.toString()
                )
            }

            is JsonParseException -> {
                arrayMapOf(
                    StringDecoder.decodeString(byteArrayOf(), 235) to
                        TextDecoder.decode(byteArrayOf(), 208)
                )
            }

            is JSONException -> {
                arrayMapOf(
                    StringDecoder.decodeString(byteArrayOf(), 157) to
                        TextDecoder.decode(byteArrayOf(), 76)
                )
            }

            is ParseException -> {
                arrayMapOf(
                    TextDecoder.decode(byteArrayOf(), 121) to
                        StringDecoder.decodeString(byteArrayOf(), 185)
                )
            }

            is ConnectException -> {
                arrayMapOf(
                    TextDecoder.decode(byteArrayOf(), 104) to
                        TextDecoder.decode(byteArrayOf(), 233)
                )
            }

            is UnknownHostException -> {
                arrayMapOf(
                    StringDecoder.decodeString(byteArrayOf(), 34) to
                        StringDecoder.decodeString(byteArrayOf(), 192)
                )
            }

            is StatusException -> {
                // The value is a decoded prefix with the status code appended by string
                // concatenation, so the code's digits end the value.
                arrayMapOf(
                    StringDecoder.decodeString(byteArrayOf(), 71) to
                        StringDecoder.decodeString(byteArrayOf(), 240) + exception.code
                )
            }

            else -> {
                arrayMapOf(
                    StringDecoder.decodeString(byteArrayOf(), 24) to
                        StringDecoder.decodeString(byteArrayOf(), 21)
                )
            }
        }
    }
}
