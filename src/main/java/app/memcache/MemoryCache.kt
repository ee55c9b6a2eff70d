package app.memcache

import java.util.concurrent.ConcurrentHashMap

/** 进程内的键值缓存：页面之间递交的值 */
class MemoryCache private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        private val shared by lazy { MemoryCache() }

        @JvmStatic
        fun getInstance(): MemoryCache = shared
    }
}
