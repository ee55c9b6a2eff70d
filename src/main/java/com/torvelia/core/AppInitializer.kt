/*
 * Startup module that runs only in the main process. It sets the app context, initializes the
 * other modules, and then initializes AppHolder with debug mode on. Every other lifecycle hook is
 * empty.
 */
package com.torvelia.core

import android.app.Application
import android.content.Context
import app.modules.plugin.ModuleInitializer as AppModule
import app.init.AppHolder
import framework.context.provider.impl.AppContext
import app.init2.ModuleInitializer

class AppInitializer : AppModule {

    override fun onCreate(app: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        AppContext.initContext(app)
        ModuleInitializer.initModules(app)
        // debugMode is assigned before init runs, so init already sees it as enabled.
        AppHolder.apply {
            debugMode = true
            init(app)
        }
    }

    // 当前模块只会在 onCreate 中初始化
    override fun onAttach(app: Application, context: Context, isMainProcess: Boolean) { }
    override fun onEvent(app: Application, event: Int) { }
    override fun onStop(app: Application) { }
    override fun onDestroy(app: Application) { }
    override fun getPriority() = 1
}
