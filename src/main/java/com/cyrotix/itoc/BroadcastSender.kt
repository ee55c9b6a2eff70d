/*
 * Sends in-process broadcasts through LocalBroadcastManager, so only receivers registered inside
 * this app's process can get them. Each of the four senders builds an Intent whose action and
 * extra keys come from StringDecoder or TextDecoder, attaches its arguments, and sends it with the
 * instance for the given context. The object's init block tries to load a native library the first
 * time the object is used, so that load happens before the first call does its work.
 */
package com.cyrotix.itoc

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bd.sdk.openadsdk.api.widget.LogBroadcastReceiver
import com.mv.bl.StringDecoder
import app.core.util.text.codec.TextDecoder
import app.core.util.Logger as DebugLog
import kotlin.jvm.JvmStatic

object BroadcastSender {
    @JvmStatic
    fun sendStatusBroadcast(context: Context, status: String?, detail: String?) {
        // String concatenation turns a null status or detail into the text "null" in the log, and
        // getLogTag() is appended last.
        DebugLog.logDebug(StringDecoder.decodeString(byteArrayOf(), 205) + status + TextDecoder.decode(byteArrayOf(), 241) + detail + TextDecoder.decode(byteArrayOf(), 217) + getLogTag())
        val intent = Intent(StringDecoder.decodeString(byteArrayOf(), 15))
        // Null status and detail are still attached, so receivers reading these extras get null
        // back.
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 13), status)
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 5), detail)
        // The constant 1 is sent with every status broadcast, whatever the arguments.
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 15), 1)
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.sendBroadcast(intent)
    }

    @JvmStatic
    fun getLogTag(): String {
        return TextDecoder.decode(byteArrayOf(), 109)
    }

    @JvmStatic
    fun sendCloseBroadcast(context: Context) {
        val intent = Intent(TextDecoder.decode(byteArrayOf(), 123))
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 222), 1)
        // Carries the fully qualified name of LogBroadcastReceiver as a plain string extra, not as
        // a class reference.
        intent.putExtra(StringDecoder.decodeString(byteArrayOf(), 74), LogBroadcastReceiver::class.java.name)
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.sendBroadcast(intent)
    }

    @JvmStatic
    fun sendFlagBroadcast(context: Context, value: String, flag: Boolean) {
        val intent = Intent(StringDecoder.decodeString(byteArrayOf(), 243))
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 240), value)
        intent.putExtra(StringDecoder.decodeString(byteArrayOf(), 41), flag)
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.sendBroadcast(intent)
    }

    @JvmStatic
    fun forwardIntent(context: Context, data: Intent) {
        val intent = Intent(StringDecoder.decodeString(byteArrayOf(), 128))
        // The caller's Intent is nested whole as a Parcelable extra, so receivers must unpack it
        // before reading its own extras.
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 218), data)
        intent.putExtra(StringDecoder.decodeString(byteArrayOf(), 90), 1)
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.sendBroadcast(intent)
    }

    init {
        // Only the library load is guarded; the success log runs outside of it.
        runCatching {
            // A load failure is only logged as a warning, so the object stays usable and the
            // senders still work without the library.
            System.loadLibrary(StringDecoder.decodeString(byteArrayOf(), 19))
        }.onSuccess {
            DebugLog.logDebug(StringDecoder.decodeString(byteArrayOf(), 53))
        }.onFailure { e ->
            DebugLog.logWarn(StringDecoder.decodeString(byteArrayOf(), 200), e)
        }
    }
}
