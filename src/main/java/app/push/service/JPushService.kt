/*
 * Wraps the JPush and JScenarios SDKs behind PushApi and uses an AtomicBoolean to record whether
 * init has run. attach turns collection authorization off, and init turns it back on after it sets
 * debug mode and registers a ScenarioCallback. getStatus builds a PushStatus and asks for the
 * registration ID only once init has run.
 */
package app.push.service

import android.content.Context
import app.log.internal.AppLogger
import app.log.internal.LogState
import app.log.internal.PushApi
import app.log.internal.PushStatus
import app.util.text.codec.impl.internal.TextCodec
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.scenarios.api.JScenarios
import com.mv.bl.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object JPushService : PushApi {

    val logTag: String = TextCodec.decode(byteArrayOf(), 4)

    @JvmStatic
    val serviceName: String = TextCodec.decode(byteArrayOf(), 239)

    private val initialized = AtomicBoolean(false)

    override fun getStatus(): Any {
        return if (!isInitialized()) {
            PushStatus(serviceName, false, "")
        } else {
            val rid = JPushInterface.getRegistrationID(LogState.getAppContext())
            PushStatus(serviceName, isInitialized(), rid)
        }
    }

    override fun attach(context: Context) {
        JCollectionAuth.setAuth(context, false)
        AppLogger.info(logTag, StringDecoder.decodeString(byteArrayOf(), 46))
    }

    override fun init(context: Context) {
        if (isInitialized()) return

        // compareAndSet lets only one caller through even if several pass the check above at once,
        // so SDK setup runs at most once per process. The flag is set before setup begins.
        if (!initialized.compareAndSet(false, true)) return

        JPushInterface.setDebugMode(LogState.isEnabled())
        JScenarios.setCallBack(context, ScenarioCallback())
        JScenarios.init(context)
        JCollectionAuth.setAuth(context, true)
        AppLogger.info(logTag, StringDecoder.decodeString(byteArrayOf(), 139))

        val rid = JPushInterface.getRegistrationID(context)
        AppLogger.info(logTag, StringDecoder.decodeString(byteArrayOf(), 123) + rid)
    }

    override fun isInitialized(): Boolean {
        return initialized.get()
    }
}
