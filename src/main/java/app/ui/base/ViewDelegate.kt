/*
 * Runs application startup in fixed stages for the hosting Application, timing each stage and
 * logging the elapsed milliseconds. attachContext registers an activity counter and builds the
 * Dagger component with a visibility view backed by that counter. It then runs initDeferred,
 * initPostStart and initHeavyComponents in that order, and finally hands the context to the module
 * init service. onCreate installs the RxJava error handler, notifies the init service, and calls
 * checkProcessInfo only when the process does not belong to another package. Memory and
 * termination callbacks go straight to the init service with the active application.
 */
package app.ui.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.cache.ProcessUtils
import app.di.AppModule
import app.di.DaggerAppComponent
import app.databinding3.Logger2
import app.modules.plugin.ModuleRegistry
import app.strings.StringCodec
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Subclasses supply the app tag and the heavy initialisation, while the two other init hooks and
 * checkProcessInfo do nothing by default. When currentApplication is set, it replaces
 * baseApplication in every call that passes an application on.
 */
abstract class ViewDelegate(var baseApplication: Application) {
    var currentApplication: Application? = null
    private lateinit var foregroundDetector: VisibilityState

    /**
     * Derives visibility from the listener's counters. It is visible while at least one activity
     * sits between create and destroy, and in the foreground while at least one is resumed. For
     * example, after two creates and one resume followed by a pause, isVisible is true and
     * isForeground is false.
     */
    class FragmentBase(val trackHelper: AdParamListener) : VisibilityState {
        override fun isVisible(): Boolean = trackHelper.createdCount > 0
        override fun isForeground(): Boolean = trackHelper.resumedCount > 0
    }

    abstract fun getAppTag(): String

    open fun initPostStart() {}
    open fun initDeferred() {}
    abstract fun initHeavyComponents()
    open fun checkProcessInfo(processName: String, isMainProcess: Boolean) {}

    fun getActiveApplication(): Application = currentApplication ?: baseApplication

    open fun onTerminate() {
        ModuleRegistry.AppInitService.getInstance().onTerminate(getActiveApplication())
    }

    open fun attachContext(context: Context?) {
        val daggerTag = StringDecoder.decodeString(byteArrayOf(), 150)
        // Each stage is bracketed by two currentTimeMillis readings, and the logged value is their
        // difference. For example, readings of 1200 and 1245 log 45.
        val t0 = System.currentTimeMillis()

        // Register foreground/background listener
        val trackHelper = AdParamListener()
        // The listener is registered before the component is built, so its counts include every
        // activity created afterwards.
        getActiveApplication().registerActivityLifecycleCallbacks(trackHelper)
        foregroundDetector = FragmentBase(trackHelper)

        // The component receives this delegate and the detector, so it has to be built after
        // foregroundDetector is assigned.
        AppContext.setInstance(
            DaggerAppComponent.builder()
                .appModule(AppModule(this, foregroundDetector))
                .build()
        )
        Logger2.LogManager.logDebug(
            StringDecoder.decodeString(byteArrayOf(), 58),
            "[" + daggerTag +
                StringCodec.decode(byteArrayOf(), 5) + (System.currentTimeMillis() - t0) +
                StringDecoder.decodeString(byteArrayOf(), 9)
        )

        val deferredTag = StringDecoder.decodeString(byteArrayOf(), 44)
        val t1 = System.currentTimeMillis()
        initDeferred()
        Logger2.LogManager.logDebug(
            StringCodec.decode(byteArrayOf(), 27),
            "[" + deferredTag +
                StringCodec.decode(byteArrayOf(), 133) + (System.currentTimeMillis() - t1) +
                StringCodec.decode(byteArrayOf(), 59)
        )

        val postStartTag = StringDecoder.decodeString(byteArrayOf(), 160)
        val t2 = System.currentTimeMillis()
        initPostStart()
        Logger2.LogManager.logDebug(
            StringCodec.decode(byteArrayOf(), 236),
            "[" + postStartTag +
                StringDecoder.decodeString(byteArrayOf(), 59) + (System.currentTimeMillis() - t2) +
                StringDecoder.decodeString(byteArrayOf(), 10)
        )

        val heavyTag = StringDecoder.decodeString(byteArrayOf(), 7)
        val t3 = System.currentTimeMillis()
        initHeavyComponents()
        Logger2.LogManager.logDebug(
            StringCodec.decode(byteArrayOf(), 106),
            "[" + heavyTag +
                StringDecoder.decodeString(byteArrayOf(), 90) + (System.currentTimeMillis() - t3) +
                StringCodec.decode(byteArrayOf(), 129)
        )

        // With a null context the module init service is skipped, but the three earlier stages
        // have still run.
        if (context != null) {
            val initTag = StringCodec.decode(byteArrayOf(), 192)
            val t4 = System.currentTimeMillis()
            ModuleRegistry.AppInitService.getInstance().init(getActiveApplication(), context, getAppTag())
            Logger2.LogManager.logDebug(
                StringDecoder.decodeString(byteArrayOf(), 249),
                "[" + initTag +
                    StringDecoder.decodeString(byteArrayOf(), 48) + (System.currentTimeMillis() - t4) +
                    StringDecoder.decodeString(byteArrayOf(), 92)
            )
        }
    }

    // ── onCreate ──────────────────────────────────────────────────────

    open fun onCreate() {
        // t0 times the whole of onCreate, including the nested stages.
        val createTag = StringCodec.decode(byteArrayOf(), 159)
        val t0 = System.currentTimeMillis()

        // Process name fetched once, cached in local variable
        val processName = ProcessUtils.getProcessName()
        // Computed once and reused both for the branch and for the flag passed to
        // checkProcessInfo.
        val isOtherPackage = ProcessUtils.isOtherPackage(getActiveApplication(), processName)

        // The handler is installed before the init service is notified, so RxJava errors raised
        // from here on reach ErrorReporter.
        RxJavaPlugins.setErrorHandler(ErrorReporter())

        val backgroundTag = StringCodec.decode(byteArrayOf(), 89)
        val t1 = System.currentTimeMillis()
        ModuleRegistry.AppInitService.getInstance().onBackground(getActiveApplication())
        Logger2.LogManager.logDebug(
            StringCodec.decode(byteArrayOf(), 205),
            "[" + backgroundTag +
                StringCodec.decode(byteArrayOf(), 197) + (System.currentTimeMillis() - t1) +
                StringDecoder.decodeString(byteArrayOf(), 35)
        )

        if (!isOtherPackage) {
            val processTag = StringDecoder.decodeString(byteArrayOf(), 195)
            val t2 = System.currentTimeMillis()
            // Inside this branch the second argument is always true.
            checkProcessInfo(processName, !isOtherPackage)
            Logger2.LogManager.logDebug(
                StringCodec.decode(byteArrayOf(), 18),
                "[" + processTag +
                    StringCodec.decode(byteArrayOf(), 30) + (System.currentTimeMillis() - t2) +
                    StringCodec.decode(byteArrayOf(), 181)
            )
        }

        Logger2.LogManager.logDebug(
            StringCodec.decode(byteArrayOf(), 235),
            "[" + createTag +
                StringCodec.decode(byteArrayOf(), 67) + (System.currentTimeMillis() - t0) +
                StringCodec.decode(byteArrayOf(), 151)
        )
    }

    open fun onTrimMemory(level: Int) {
        ModuleRegistry.AppInitService.getInstance().onTrimMemory(getActiveApplication(), level)
    }

    open fun onLowMemory() {
        ModuleRegistry.AppInitService.getInstance().onLowMemory(getActiveApplication())
    }

    /**
     * createdCount tracks activities between onActivityCreated and onActivityDestroyed, and
     * resumedCount tracks those between resume and pause.
     */
    class AdParamListener : Application.ActivityLifecycleCallbacks {
        var resumedCount = 0
        var createdCount = 0
        var lastBackgroundTime: Long = 0

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) { createdCount++ }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) { resumedCount++ }
        override fun onActivityPaused(activity: Activity) { resumedCount-- }
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            createdCount--
            if (createdCount == 0) {
                // Records when the last remaining activity was destroyed. For example, a count
                // going from 2 to 1 leaves it unchanged, while 1 to 0 stamps the current time.
                lastBackgroundTime = System.currentTimeMillis()
            }
        }
    }
}
