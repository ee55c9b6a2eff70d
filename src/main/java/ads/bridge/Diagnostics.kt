package ads.bridge

import ad.bridge.Tracker
import app.info.LazyHolder

/**
 * 广告层事件上报的入口：宿主用 setValue 换上自己的上报者，未换时交给 Tracker
 */
class Diagnostics private constructor() : LazyHolder<MessageSender>(), MessageSender {

    companion object {
        private val shared: Diagnostics by lazy { Diagnostics() }

        @JvmStatic
        fun getInstance(): Diagnostics = shared
    }

    override fun create(): MessageSender = object : MessageSender {
        override fun send(message: String) = Tracker.shared().logMessage(message)

        override fun setLevel(level: Int) = Tracker.shared().logEvent("level", hashMapOf("value" to level.toString()))

        override fun setMode(mode: Int) = Tracker.shared().logEvent("mode", hashMapOf("value" to mode.toString()))

        override fun notifyStatus(status: Int) = Tracker.shared().logEvent("status", hashMapOf("value" to status.toString()))

        override fun reportEvent(eventName: String, params: Map<String, String>) = Tracker.shared().logEvent(eventName, params)
    }

    override fun send(message: String) = getOrInit().send(message)

    override fun setLevel(level: Int) = getOrInit().setLevel(level)

    override fun setMode(mode: Int) = getOrInit().setMode(mode)

    override fun notifyStatus(status: Int) = getOrInit().notifyStatus(status)

    override fun reportEvent(eventName: String, params: Map<String, String>) = getOrInit().reportEvent(eventName, params)
}
