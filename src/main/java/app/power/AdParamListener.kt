package app.power

/** 回到前台时可被唤起的主页面 */
interface AdParamListener {
    /** 页面是否已可接受唤起 */
    val isForegroundReady: Boolean
}
