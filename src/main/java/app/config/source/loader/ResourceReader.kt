/*
 * Looks up a named resource in the app's own package, using a resource type taken from a decoded
 * string, and returns it as an int, boolean or string. Each getter catches every exception and
 * returns a fallback instead.
 */
package app.config.source.loader

import android.content.Context
import app.support.text.codec.core.TextDecoder
import com.mv.bl.StringDecoder

object ResourceReader {
    fun getIntResource(context: Context, name: String): Int {
        return try {
            val id: Int = context.resources.getIdentifier(
                name,
                TextDecoder.decodeString(
                    byteArrayOf(),
                    89
                ), context.packageName
            )
            // A missing or non-numeric value gives -1, the same as a failed lookup.
            context.resources.getString(id).toIntOrNull() ?: -1
        } catch (ignored: Exception) {
            -1
        }
    }

    fun getBooleanResource(context: Context, name: String): Boolean {
        return try {
            val id: Int = context.resources.getIdentifier(
                name,
                StringDecoder.decode(byteArrayOf(), 41), context.packageName
            )
            // Any text other than "true" in any letter case gives false.
            java.lang.Boolean.parseBoolean(context.resources.getString(id))
        } catch (ignored: Exception) {
            false
        }
    }

    fun getStringResource(context: Context, name: String): String {
        return try {
            val id: Int = context.resources.getIdentifier(
                name,
                StringDecoder.decode(byteArrayOf(), 23), context.packageName
            )
            context.resources.getString(id)
        } catch (ignored: Exception) {
            ""
        }
    }
}
