package app.bridge2

import android.util.SparseArray

/**
 * 按接口查找服务实现：来源是各模块的服务表（getMap）与标注了 @ServiceImpl 的实现类。
 */
object ServiceLocator {

    /** 各模块登记的服务表 */
    private val serviceMaps = listOf(
        "com.ads.ServiceMap",
        "com.app.widgets.registry.ServiceRegistry",
    )

    /** 标注了 @ServiceImpl 的实现类 */
    private val serviceImpls = listOf(
        "app.ui.service.AppNavigationServiceImpl",
        "app.solar.service.SolarAttributionServiceImpl",
        "app.pay.AdViewCallback",
        "app.service.OverlayServiceImpl",
        "app.lifecycle.LifecycleServiceImpl",
        "app.lifecycle.impl.LifecycleDelegate",
    )

    private val cache = HashMap<Class<*>, List<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getAll(service: Class<T>): List<T> {
        cache[service]?.let { return it as List<T> }
        val found = ArrayList<Any>()
        for (name in serviceMaps) {
            val map = loadMap(name) ?: continue
            val entries = map[service] ?: continue
            for (i in 0 until entries.size()) {
                entries.valueAt(i)?.takeIf { service.isInstance(it) }?.let { found.add(it) }
            }
        }
        for (name in serviceImpls) {
            val cls = loadClass(name) ?: continue
            if (service.isAssignableFrom(cls) && found.none { it.javaClass == cls }) {
                runCatching { cls.getDeclaredConstructor().newInstance() }.getOrNull()?.let { found.add(it) }
            }
        }
        cache[service] = found
        return found as List<T>
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadMap(name: String): Map<Class<*>, SparseArray<Any>>? = runCatching {
        val holder = Class.forName(name).getDeclaredConstructor().newInstance()
        holder.javaClass.getMethod("getMap").invoke(holder) as Map<Class<*>, SparseArray<Any>>
    }.getOrNull()

    private fun loadClass(name: String): Class<*>? = runCatching { Class.forName(name) }.getOrNull()
}
