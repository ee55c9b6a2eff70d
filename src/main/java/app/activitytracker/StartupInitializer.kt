/*
 * This module initializer stores the Application in AppHolder during onCreate. In onStart it
 * registers ActivityTracker and ensures a primary TimeTracker record, but only when isBusyStart is
 * true.
 */
package app.activitytracker

import android.app.Application
import android.content.Context
import app.crypto.aes.AppHolder
import app.timesync.clock.TimeTracker
import app.activity.tracker.core.module.InitPriority
import app.modules.plugin.ModuleInitializer

/**
 * 启动阶段整理器。
 */
class StartupInitializer : ModuleInitializer {

    override fun onCreate(app: Application, applicationContext: Context, isBusyStart: Boolean) {
        AppHolder.init(app)
    }

    override fun onStart(app: Application, isBusyStart: Boolean) {
        // When isBusyStart is false, nothing is registered; otherwise onCreate must already have
        // run, since the Application is read back from AppHolder.
        if (!isBusyStart) return

        // 注册 Activity 生命周期监听
        ActivityTracker.instance.register(AppHolder.getApplication())

        TimeTracker.instance.ensurePrimaryRecord()
    }

    // 以下回调无需处理
    override fun onTrimMemory(app: Application, level: Int) {
    }

    override fun onLowMemory(app: Application) {
    }

    override fun onTerminate(app: Application) {
    }

    override fun getPriority(): Int = InitPriority.DEFAULT.value
}
