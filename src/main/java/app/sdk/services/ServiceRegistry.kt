package app.sdk.services

import com.alibaba.android.arouter.launcher.ARouter

/**
 * SDK 服务的查找：按路由路径取出 ARouter 注册的服务，没有时为 null
 */
object ServiceRegistry {
    @JvmStatic
    fun find(path: String): Any? {
        if (path.isEmpty()) return null
        return try {
            ARouter.getInstance().build(path).navigation()
        } catch (e: Exception) {
            null
        }
    }
}
