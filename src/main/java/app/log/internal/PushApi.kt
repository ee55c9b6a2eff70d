/*
 * Declares the shared push lifecycle of attach, init and a status query, and exposes a PushManager
 * through the companion.
 */
package app.log.internal

import android.content.Context
import app.util.text.codec.impl.internal.TextCodec
import com.mv.bl.StringDecoder

interface PushApi {

    fun getStatus(): Any

    fun attach(context: Context)

    fun init(context: Context)

    fun isInitialized(): Boolean

    companion object {

        val SERVICE_TAG: String = TextCodec.decode(byteArrayOf(), 127)

        @JvmStatic
        val instance: PushManager by lazy {
            ListenerHolder.getInstance()
        }

        val tag: String = StringDecoder.decodeString(byteArrayOf(), 159)
    }
}
