package app.serviceloader.core.api

import java.util.ServiceLoader

/** 按接口加载各模块登记（META-INF/services）的实现 */
object AppContext {
    @JvmStatic
    fun <T> newLoader(clazz: Class<T>): Loader<T> = Loader(clazz)

    class Loader<T>(private val clazz: Class<T>) {
        private var tag = ""

        fun setTag(tag: String) {
            this.tag = tag
        }

        fun load(): List<T> = ServiceLoader.load(clazz, clazz.classLoader).toList()
    }
}
