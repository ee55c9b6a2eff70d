package app.activity.tracker.core.module

/** 模块初始化的优先级 */
enum class InitPriority(val value: Int) {
    DEFAULT(0)
}
