package app.core.common.module.startup

/** 模块初始化优先级：数值大者先初始化，未指定时取默认值 */
object ModulePriority {

    const val DEFAULT = 0

    @JvmStatic
    fun defaultPriority(): Int = DEFAULT
}
