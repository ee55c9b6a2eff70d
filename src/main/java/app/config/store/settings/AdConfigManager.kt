package app.config.store.settings

import app.config.settings.ConfigStore

/** 远程配置中的页面开关 */
object AdConfigManager {
    /** 页面结束前是否先等待 */
    fun shouldDelayFinish(): Boolean = ConfigStore.getBoolean("delay_finish", false)

    /** 是否打开调试标记 */
    fun isDebugFlagSet(): Boolean = ConfigStore.getBoolean("debug_flag", false)

    /** 动态壁纸功能是否打开 */
    val isEnabled: Boolean get() = ConfigStore.getBoolean("wallpaper_enabled", false)
}
