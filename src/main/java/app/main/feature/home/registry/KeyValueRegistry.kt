package app.main.feature.home.registry

/**
 * 把深度链接的路径解析为要打开的页面路由：路径本身是应用路由（以 “/” 开头，且第一、二个 “/” 之间有分组名，
 * 即 ARouter 能取出分组的路径）时即打开它，否则交回空串；查询串中带的值作为路由参数附在后面。
 */
class KeyValueRegistry private constructor() {

    fun lookup(path: String?, value: String?, callback: (String) -> Unit) {
        val route = path?.trim().orEmpty()
        if (!route.startsWith(ROUTE_PREFIX) || route.indexOf(ROUTE_PREFIX, 1) <= 1) {
            callback("")
            return
        }
        callback(if (value.isNullOrEmpty()) route else "$route?$value")
    }

    companion object {
        private const val ROUTE_PREFIX = "/"

        val instanceHolder: KeyValueRegistry by lazy { KeyValueRegistry() }

        @JvmStatic
        fun getInstance(): KeyValueRegistry = instanceHolder
    }
}
