package app.core.runtime.modules.plugin

/** 服务模块的初始化优先级（默认级） */
class ServicePriority private constructor() {
    fun getPriority(): Int = 0

    companion object {
        @JvmStatic
        val instance: ServicePriority by lazy { ServicePriority() }
    }
}
