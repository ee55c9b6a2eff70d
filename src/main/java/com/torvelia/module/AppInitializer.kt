/*
 * Implements the module lifecycle contract without acting on any callback. The process-start,
 * attach, create, context-ready and main-process-change hooks all return at once, so the only
 * value supplied is the priority.
 */
package com.torvelia.module

import android.app.Application
import android.content.Context
import app.modules.plugin.ModuleInitializer

/**
 * 优先级为 1、各回调均为空实现的模块初始化器。
 */
class AppInitializer : ModuleInitializer {
    override fun onProcessStart(application: Application, processId: Int) {
    }

    override fun onAttachBaseContext(application: Application) {
    }

    override fun onCreate(application: Application) {
    }

    override fun getPriority(): Int = 1

    override fun onContextReady(application: Application, context: Context, isMainProcess: Boolean) {
    }

    override fun onMainProcessChanged(application: Application, isMainProcess: Boolean) {
    }
}
