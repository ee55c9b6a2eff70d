package framework.context.provider.impl

import android.content.Context

/** 模块层的全局 Context：启动时由 AppInitializer 设定 */
object AppContext {
    lateinit var context: Context
        private set

    @JvmStatic
    fun initContext(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
