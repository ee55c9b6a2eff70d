package zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding

import ads.bridge.Diagnostics

/** 应用层打点：交给 [Diagnostics] 上报 */
object Analytics {

    @JvmStatic
    fun logEventDirect(name: String, params: Map<String, String>) {
        Diagnostics.getInstance().reportEvent(name, params)
    }

    @JvmStatic
    fun logEvent(name: String) {
        Diagnostics.getInstance().reportEvent(name, emptyMap())
    }

    @JvmStatic
    fun logError(name: String, params: Map<String, String>) {
        Diagnostics.getInstance().reportEvent(name, params)
    }

    @JvmStatic
    fun sendMessage(message: String) {
        Diagnostics.getInstance().send(message)
    }
}
