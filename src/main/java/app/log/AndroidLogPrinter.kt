/*
 * Prints log entries to Android's log, dropping every entry while the PrefixedLogger singleton is
 * disabled.
 */
package app.log

import android.util.Log
import com.mv.bl.StringDecoder

class AndroidLogPrinter : Logger2 {

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!PrefixedLogger.getInstance().isEnabled) {
            return
        }

        // When a throwable is given, its stack trace follows the message after a separator string.
        Log.println(priority, tag, if (throwable != null) message + StringDecoder.decodeString(byteArrayOf(), 240) + Log.getStackTraceString(throwable) else message)
    }
}
