package app.modules.plugin

import android.app.Application
import android.content.Context

/**
 * 模块初始化器：随 Application 生命周期回调，按优先级由 [ModuleRegistry.AppInitService] 分发。
 *
 * 各模块沿用各自的回调名，同一签名即同一阶段：
 * - (app, context, 是否主进程)：attachBaseContext 阶段
 * - (app, 是否主进程)：onCreate 阶段
 * - (app, level)：onTrimMemory
 * - (app)：onLowMemory / onTerminate
 */
interface ModuleInitializer {

    fun getPriority(): Int

    // attachBaseContext
    fun init(application: Application, context: Context, isMainProcess: Boolean) {}
    fun onInit(application: Application, context: Context, isMainProcess: Boolean) {}
    fun onCreate(application: Application, context: Context, isMainProcess: Boolean) {}
    fun onAttach(application: Application, context: Context, isMainProcess: Boolean) {}
    fun onContextReady(application: Application, context: Context, isMainProcess: Boolean) {}
    fun attachBaseContext(application: Application, context: Context, isMainProcess: Boolean) {}

    // onCreate
    fun init(application: Application, isMainProcess: Boolean) {}
    fun onEnabled(application: Application, isMainProcess: Boolean) {}
    fun onCreate(application: Application, isMainProcess: Boolean) {}
    fun onStart(application: Application, isMainProcess: Boolean) {}
    fun onConfigure(application: Application, isMainProcess: Boolean) {}
    fun onAppStateChanged(application: Application, isMainProcess: Boolean) {}
    fun onMainProcessChanged(application: Application, isMainProcess: Boolean) {}

    // onTrimMemory
    fun onTrimMemory(application: Application, level: Int) {}
    fun onInit(application: Application, level: Int) {}
    fun onEvent(application: Application, level: Int) {}
    fun onLevelChanged(application: Application, level: Int) {}
    fun onProcessStart(application: Application, level: Int) {}

    // onLowMemory
    fun onLowMemory(application: Application) {}
    fun onBackground(application: Application) {}
    fun onStop(application: Application) {}
    fun onAttach(application: Application) {}
    fun onAttachBaseContext(application: Application) {}

    // onTerminate
    fun onTerminate(application: Application) {}
    fun onForeground(application: Application) {}
    fun onStart(application: Application) {}
    fun onDestroy(application: Application) {}
    fun onCreate(application: Application) {}
    fun onAppCreated(application: Application) {}
}
