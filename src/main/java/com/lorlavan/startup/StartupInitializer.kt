/*
 * Acts as a module initializer with priority 1 whose only work is in init: it stores the
 * Application in AppContextHolder, then gives the lazily obtained SyncManager a
 * LifecycleJobLauncher delegate. The other lifecycle hooks do nothing.
 */
package com.lorlavan.startup

import android.app.Application
import android.content.Context
import ads.lifecycle.controller.AppContextHolder
import app.lifecycle.bridge.LifecycleJobLauncher
import app.lifecycle.sync.SyncManager
import app.modules.plugin.ModuleInitializer as AdErrorCode

class StartupInitializer : AdErrorCode {

    override fun getPriority(): Int = 1

    override fun init(application: Application, isMainProcess: Boolean) {
        AppContextHolder.init(application)
        SyncManager.getInstanceLazy().setDelegate(LifecycleJobLauncher())
    }

    override fun onAttach(application: Application) {}

    override fun attachBaseContext(application: Application, base: Context, isMainProcess: Boolean) {}

    override fun onAppCreated(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}
}
