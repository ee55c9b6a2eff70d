package app.modules.plugin

import android.app.Application
import android.content.Context
import android.os.Build
import app.cache.ProcessUtils

/**
 * 模块注册表：登记各模块的 [ModuleInitializer]，由 Application 的各生命周期回调按优先级（高者先）分发。
 */
object ModuleRegistry {

    /** 已登记的模块初始化器（未编入的模块跳过） */
    private val MODULES = arrayOf(
        "kvstore.mmkv.MmkvInitializer",
        "app.activitytracker.StartupInitializer",
        "app.image.glide.GlideInitializer",
        "com.torvelia.core.AppInitializer",
        "com.torvelia.module.AppInitializer",
        "com.torvelia.modules.ModuleRegistrar",
        "com.app.bridge.ServiceInitializer",
        "com.app.bridge.StartupInitializer",
        "com.quararo.ads.AdsInitializer",
        "com.lorlavan.startup.StartupInitializer"
    )

    private fun load(): List<ModuleInitializer> = MODULES.mapNotNull { name ->
        try {
            Class.forName(name).getDeclaredConstructor().newInstance() as ModuleInitializer
        } catch (e: ClassNotFoundException) {
            null
        }
    }.sortedByDescending { it.getPriority() }

    class AppInitService private constructor() {
        private val modules by lazy { load() }
        private var isMainProcess = false

        /** attachBaseContext：mainProcessName 为主进程名 */
        fun init(application: Application, context: Context, mainProcessName: String) {
            val processName = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else ProcessUtils.getProcessName()
            isMainProcess = processName == mainProcessName
            modules.forEach {
                it.init(application, context, isMainProcess)
                it.onInit(application, context, isMainProcess)
                it.onCreate(application, context, isMainProcess)
                it.onAttach(application, context, isMainProcess)
                it.onContextReady(application, context, isMainProcess)
                it.attachBaseContext(application, context, isMainProcess)
            }
        }

        /** onCreate */
        fun onBackground(application: Application) {
            modules.forEach {
                it.init(application, isMainProcess)
                it.onEnabled(application, isMainProcess)
                it.onCreate(application, isMainProcess)
                it.onStart(application, isMainProcess)
                it.onConfigure(application, isMainProcess)
                it.onAppStateChanged(application, isMainProcess)
                it.onMainProcessChanged(application, isMainProcess)
            }
        }

        fun onTrimMemory(application: Application, level: Int) {
            modules.forEach {
                it.onTrimMemory(application, level)
                it.onInit(application, level)
                it.onEvent(application, level)
                it.onLevelChanged(application, level)
                it.onProcessStart(application, level)
            }
        }

        fun onLowMemory(application: Application) {
            modules.forEach {
                it.onLowMemory(application)
                it.onBackground(application)
                it.onStop(application)
                it.onAttach(application)
                it.onAttachBaseContext(application)
            }
        }

        fun onTerminate(application: Application) {
            modules.forEach {
                it.onTerminate(application)
                it.onForeground(application)
                it.onStart(application)
                it.onDestroy(application)
                it.onCreate(application)
                it.onAppCreated(application)
            }
        }

        companion object {
            private val service by lazy { AppInitService() }

            @JvmStatic
            fun getInstance(): AppInitService = service
        }
    }
}
