/*
 * Sets up diagnostics tracking at module startup: in the main process only, onInit creates a new
 * EventTracker and hands it to the Diagnostics singleton. The other lifecycle callbacks do
 * nothing.
 */
package com.app.bridge

import android.app.Application
import android.content.Context
import app.analytics2.EventTracker
import app.modules.plugin.ModuleInitializer
import app.core.runtime.modules.plugin.ServicePriority
import ads.bridge.Diagnostics

class ServiceInitializer : ModuleInitializer {

    override fun onInit(app: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        // 仅在主进程中设置事件跟踪器
        val tracker = EventTracker()
        Diagnostics.getInstance().setValue(tracker)
    }

    override fun onEnabled(app: Application, isMainProcess: Boolean) {
    }

    override fun onBackground(app: Application) {}
    override fun onForeground(app: Application) {}
    override fun onLevelChanged(app: Application, level: Int) {}

    /**
     * Priority is read from the shared ServicePriority instance rather than fixed here.
     */
    override fun getPriority(): Int = ServicePriority.instance.getPriority()
}
