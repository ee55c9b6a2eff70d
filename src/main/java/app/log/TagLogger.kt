/*
 * Turns each log call into "methodName,message" text and passes it to the PrefixedLogger singleton
 * at the matching Android priority, under the tag that getTag() returns. Every call reads getTag()
 * rather than the field, so a subclass that overrides setTag/getTag, as AppLogger does, changes
 * the tag for all of them. The companion object is itself a TagLogger, so calls written as
 * TagLogger.info(...) go through a default channel. The list, map and JSON helpers print a start
 * line, a count line, one info line per item and an end line.
 */
package app.log

import android.util.Log
import app.crypto.aes.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class TagLogger() {

    /** The default channel, under the default tag. */
    companion object : TagLogger()

    /**
     * Only read through getTag(), so a subclass overriding getTag() never sees this value.
     */
    private var _tag: String = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 146)
    private val startLine = com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 104)
    private val endLine = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 110)
    private val itemPrefix = app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 193)
    /**
     * Falls back to a fixed string when the system property is missing; logJson splits its text on
     * this value.
     */
    private val lineSeparator = System.getProperties().getProperty(com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 21)) ?: com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 68)

    open fun setTag(tag: String) {
        _tag = tag
    }

    open fun getTag(): String {
        return _tag
    }

    /**
     * For example, info("load", "done") sends "load,done" at Log.INFO, and the throwable is passed
     * on unchanged.
     */
    fun info(methodName: String, message: String, throwable: Throwable? = null) =
        PrefixedLogger.getInstance().log(Log.INFO, getTag(), methodName + "," + message, throwable)

    fun debug(methodName: String, message: String, throwable: Throwable? = null) =
        PrefixedLogger.getInstance().log(Log.DEBUG, getTag(), methodName + "," + message, throwable)

    fun error(methodName: String, message: String, throwable: Throwable? = null) =
        PrefixedLogger.getInstance().log(Log.ERROR, getTag(), methodName + "," + message, throwable)

    fun warn(methodName: String, message: String, throwable: Throwable? = null) =
        PrefixedLogger.getInstance().log(Log.WARN, getTag(), methodName + "," + message, throwable)

    fun verbose(methodName: String, message: String, throwable: Throwable? = null) =
        PrefixedLogger.getInstance().log(Log.VERBOSE, getTag(), methodName + "," + message, throwable)

    /** An info line on the given channel (called as `TagLogger.info(channel, …)`). */
    fun info(channel: TagLogger, methodName: String, message: String) = channel.info(methodName, message)

    // Extra Functions
    fun logList(methodName: String, input: List<*>?) {
        info(methodName, startLine)
        // A null list prints "null" as its size and then no item lines.
        info(methodName, itemPrefix + com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 119) + input?.size)
        if (input != null) {
            for (item in input) {
                info(methodName, itemPrefix + " " + item)
            }
        }
        info(methodName, endLine)
    }

    fun logMap(methodName: String, input: Map<*, *>?) {
        info(methodName, startLine)
        info(methodName, itemPrefix + app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 137) + input?.size)
        if (input != null) {
            for (entry in input.entries) {
                // Key and value are each printed with their own toString(), one entry per line.
                info(methodName, itemPrefix + app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 65) + entry.key + app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 71) + entry.value)
            }
        }
        info(methodName, endLine)
    }

    fun logObject(methodName: String, input: Any?) {
        // A null object is not skipped: it reaches logJson as an empty string.
        logJson(methodName, input?.let { JsonUtils.toJson2(it) } ?: "")
    }

    fun logJson(methodName: String, jsonData: String) {
        var json = jsonData

        // Only text that starts with one of the two prefixes is re-indented by four spaces, as an
        // object or an array; a JSONException is ignored and the text is logged as given.
        try {
            if (jsonData.startsWith(com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 168))) {
                json = JSONObject(jsonData).toString(4)
            } else if (jsonData.startsWith(app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 124))) {
                json = JSONArray(jsonData).toString(4)
            }
        } catch (ignored: JSONException) {
        }

        val items = json.split(lineSeparator)
        info(methodName, startLine)
        // The length counts the original text, while the line count comes from the possibly
        // re-indented text, so the two can disagree.
        info(methodName, itemPrefix + com.mv.bl.StringDecoder.decodeString(byteArrayOf(), 212) + jsonData.length + app.codec.strings.StringDecoder.decodeString(byteArrayOf(), 251) + items.size)

        for (item in items) {
            info(methodName, itemPrefix + " " + item)
        }

        info(methodName, endLine)
    }
}
