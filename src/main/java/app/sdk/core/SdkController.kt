/*
 * Provides a process-wide singleton that initializes the SDK once, then serves device, app and
 * configuration values from the bound DeviceInfo. initialize runs a fixed sequence under a lock:
 * it binds device info, runs the optional Initializer, checks the environment, schedules workers,
 * registers activity tracking, stores launch time and version, marks readiness, then starts
 * services. initAsync binds device info and registers tracking, but defers that full sequence into
 * pendingStart, which runPending later executes. The nested ActivityTracker keeps atomic lifecycle
 * counters and forwards created, resumed and paused events to whichever DeviceInfo is bound at
 * that moment.
 */
package app.sdk.core

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.NetworkType

import com.lur.obf.hBslf
import com.qq.e.base.IInApp

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.common.lib.base.data.store.DataStore
import app.common.lib.base.data.store.LocalPrefs
import app.common.lib.base.data.store.StoredRecord
import ads.lifecycle.controller.AppContextHolder
import app.common.lib.base.ui.SdkActivity
import app.core.util.Logger
import app.common.lib.base.util.prefetch.Prefetcher
import app.platform.kit.remote.config.manager.ConfigManager
import app.platform.kit.remote.config.model.ConfigState
import app.platform.kit.remote.config.model.source.ConfigSource
import app.platform.kit.state.AppState
import app.platform.kit.work.scheduler.WorkScheduler
import app.sdk.core.bridge.DeviceBridge
import app.config.settings.ConfigStore as RemoteConfig
import app.sdk.core.env.EnvironmentChecker
import app.sdk.core.impl.device.DefaultDeviceInfo
import app.sdk.core.listener.EventListener
import app.sdk.core.settings.Settings
import app.sdk.core.startup.StartupTracker
import app.sdk.core.stats.ActivityStats
import app.sdk.core.stats.StatsReporter
import app.sdk.core.sync.remote.SyncClient
import app.sdk.core.util.reflect.ReflectionHelper
import app.sdk.core.work.WorkSetup
import app.sdk.core.work.jobs.JobStats
import app.sdk.core.work.jobs.NetworkJob
import app.sdk.core.work.jobs.PeriodicJob
import app.sdk.device.DeviceInfo
import app.sdk.device.DeviceInfoHolder
import app.sdk.policy.ActivityPolicy
import app.sdk.services.ServiceRegistry
import app.sdk.services.background.BackgroundService
import app.sdk.services.launch.LaunchService
import app.sdk.services.scheduled.ScheduledService

/**
 * SDK统一控制器
 *
 * 对外统一门面，负责生命周期、初始化顺序、设备信息、事件分发、状态管理。
 */
object SdkController {

    @JvmField
    val exportedValue: String = oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 221)

    /**
     * Holds the listeners registered through addCallback and addListener, and receives the
     * activity passed by dispatchToCurrent.
     */
    private val eventDispatcher: EventDispatcher =
        EventDispatcher()
    /**
     * Starts false and is switched to true only at the end of initialize, via postValue, so
     * observers are notified on the main thread.
     */
    private val ready: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts as DefaultDeviceInfo so getters work before any initialization; initialize and
     * initAsync replace it with the caller's instance.
     */
    private var deviceInfo: DeviceInfo = DefaultDeviceInfo()
    /**
     * Set by initAsync and cleared at the start of initialize, so runPending can start the
     * deferred sequence at most once per initAsync call.
     */
    private var pendingStart: Runnable? = null
    /**
     * Volatile so that isInitialized, which reads without the lock, sees the value written inside
     * initialize's synchronized block.
     */
    @Volatile
    private var initialized = false
    private var channelFlagCache = -1
    /**
     * Optional hook that initialize runs once. It must be set before initialize takes the lock, or
     * it is never run.
     */
    private var initializer: Initializer? = null

    /**
     * Tracks activity lifecycle state with counters. Each counter is incremented in one callback
     * and decremented in its paired callback, so it holds a live count rather than a running
     * total.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks, ActivityTracking {
        /**
         * Created minus destroyed activities; reported by getTotalActivityCount.
         */
        private val createdCount = AtomicInteger()
        private val sdkActivityCount = AtomicInteger()
        private val resumedCount = AtomicInteger()
        /**
         * Mirrors resumedCount. It is assigned with setValue, which relies on lifecycle callbacks
         * being delivered on the main thread.
         */
        private val resumedCountLiveData: MutableLiveData<Int> = MutableLiveData()
        /**
         * Started minus stopped activities. isForeground depends on this count, not on the resumed
         * count.
         */
        private val startedCount = AtomicInteger()
        /**
         * Wall-clock milliseconds of the most recent pause, or 0 if no activity has paused yet.
         */
        private var lastPausedTime: Long = 0
        /**
         * Weak, so the tracker does not keep a finished activity alive. It is replaced on each
         * resume and is not cleared on pause.
         */
        private var current: WeakReference<Activity>? = null

        init {
            // observeForever has no lifecycle owner, so this observer stays registered for as long
            // as the lazily created tracker exists.
            AppState.getInstance().getStatus().observeForever { onReadyChanged(it) }
        }

        /**
         * Records an event each time the app status turns true. recordEvent still drops it unless
         * remote config enables recording.
         */
        private fun onReadyChanged(b: Boolean) {
            if (b) {
                SdkController.recordEvent(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 64))
            }
        }

        /**
         * Counts resumed activities only. Created activities are counted separately by
         * getTotalActivityCount.
         */
        override fun getActivityCount(): Int = resumedCount.get()
        override fun getTotalActivityCount(): Int = createdCount.get()
        override fun getSdkActivityCount(): Int = sdkActivityCount.get()

        override fun onActivityCreated(activity: Activity, b: Bundle?) {
            // Adds FLAG_SECURE to this activity's window only when the policy flag for it equals
            // 1. The flag blocks screenshots and display on non-secure screens.
            if (ActivityPolicy.getFlag(activity,
                    oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 198)) == 1) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            createdCount.incrementAndGet()
            // SdkActivity instances get an extra helper call with two strings, and they are
            // counted both here and in ActivityStats.
            if (activity is SdkActivity) {
                val text = oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 42)
                val otherText = oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 65)
                oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0.ooooo0.oOOo0OO0(byteArrayOf(), 35, otherText, text)
                sdkActivityCount.incrementAndGet()
                ActivityStats.onSdkActivityCreated()
            }
            // getDeviceInfo is read at call time, so events go to the currently bound DeviceInfo,
            // which may be the default one before initialization.
            SdkController.getDeviceInfo().onActivityCreated(activity)
            Logger.info(hBslf.ooooo0(byteArrayOf(), 226) + createdCount.get())
            // Read-then-write on ActivityStats; for example, a stored count of 2 becomes 3.
            // Destroying the activity does not decrement it.
            if (activity is IInApp) {
                val inAppCount = ActivityStats.getInAppCount() + 1
                ActivityStats.setInAppCount(inAppCount)
            }
            SdkController.recordEvent(hBslf.ooooo0(byteArrayOf(), 231))
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        /**
         * Switching from A to B gives A resumed (1), A paused (0), B resumed (1), so the LiveData
         * briefly shows 0 between activities.
         */
        override fun onActivityResumed(activity: Activity) {
            SdkController.getDeviceInfo().onActivityResumed(activity)
            current = WeakReference(activity)
            resumedCountLiveData.value = resumedCount.incrementAndGet()
        }

        override fun onActivityPaused(activity: Activity) {
            SdkController.getDeviceInfo().onActivityPaused(activity)
            lastPausedTime = System.currentTimeMillis()
            resumedCountLiveData.value = resumedCount.decrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        /**
         * Decrements only createdCount and sdkActivityCount. The ActivityStats counters touched in
         * onActivityCreated are left unchanged.
         */
        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            if (activity is SdkActivity) {
                sdkActivityCount.decrementAndGet()
            }
            Logger.info(hBslf.ooooo0(byteArrayOf(), 200) + createdCount.get())
        }

        override fun currentActivity(): Activity? = current?.get()
        /**
         * Stays true across a switch between activities because the next activity starts before
         * the previous one stops, keeping the count above 0.
         */
        override fun isForeground(): Boolean = startedCount.get() > 0

        override fun getLastPausedTime(): Long = lastPausedTime
        override fun getResumedCountLiveData(): LiveData<Int> = resumedCountLiveData
    }

    /**
     * Single-method hook that initialize calls after device info is bound and prefetching has
     * started.
     */
    interface Initializer { fun init() }

    /**
     * Lazy, so registerLifecycle's unregister and register both use the same instance, and
     * repeated registration cannot add duplicate callbacks.
     */
    private val activityTrackerLazy by lazy { ActivityTracker() }
    private fun tracker(): ActivityTracker = activityTrackerLazy

    private val settingsLazy by lazy { Settings }
    private fun settings(): Settings = settingsLazy

    /**
     * Cached on first access from the DeviceInfo bound at that time. If read before
     * initialization, it keeps DefaultDeviceInfo's values.
     */
    private val appVersionLazy by lazy { getDeviceInfo().getAppVersion() }
    private val appNameLazy by lazy { getDeviceInfo().getAppName() }

    fun addCallback(listener: EventListener) { eventDispatcher.addCallback(listener) }
    fun addListener(listener: EventListener) { eventDispatcher.addListener(listener) }

    /**
     * The remote flag defaults to false, so events are dropped until config explicitly enables
     * recording.
     */
    fun recordEvent(event: String) {
        if (RemoteConfig.getBoolean(hBslf.ooooo0(byteArrayOf(), 56), false)) {
            EventRecorder.record(event)
        }
    }

    fun setInitializer(initializer: Initializer) {
        this.initializer = initializer
    }

    /**
     * Prepares the work and sync layers before scheduling. It then schedules PeriodicJob with
     * 60,000 ms and NetworkJob with 30,000 ms, the latter only when a connected network is
     * required and present.
     */
    private fun setupWorkers() {
        WorkSetup.prepare()
        SyncClient.getInstance().prepare()

        val scheduler = WorkScheduler
        scheduler.schedule(PeriodicJob::class.java, TimeUnit.SECONDS.toMillis(60))
        scheduler.scheduleWithConstraints(NetworkJob::class.java, TimeUnit.SECONDS.toMillis(30)) { builder -> requireNetwork(builder) }

        StartupTracker.afterWorkSetup()
    }

    @JvmStatic
    fun initialize(context: Context, info: DeviceInfo, version: String) {
        // Throws ClassCastException if the application context is not an Application.
        val application = context.applicationContext as Application
        // Cleared before taking the lock, so a later runPending logs an error instead of running
        // initialization again.
        pendingStart = null
        synchronized(this@SdkController) {
            // Check-and-set under the lock. Every call after the first is a no-op, even with a
            // different DeviceInfo or version.
            if (!initialized) {
                initialized = true
                deviceInfo = info

                StartupTracker.beforeInit()
                // The DeviceInfo is initialized before being bound to the holder and the bridge,
                // so they never see an uninitialized instance.
                deviceInfo.init(application)
                DeviceInfoHolder.bind(deviceInfo)

                bindDeviceInfo()

                StartupTracker.afterInit()
                Prefetcher.prefetch(context)

                getLogger().info(hBslf.ooooo0(byteArrayOf(), 250) + getPackageManagerValue())

                initializer?.init()

                EnvironmentChecker.check()

                setupWorkers()

                // Safe to repeat after initAsync already registered the tracker, because
                // registerLifecycle unregisters before registering.
                registerLifecycle(application)

                // The version is written synchronously here. The launch-time write runs through
                // the subscribed Rx chain and may finish after ready is posted.
                syncStoredState(context, version)
                ready.postValue(true)

                DeviceBridge.onInitialized()
                StatsReporter.start()

                // Services start last, after readiness is signalled and stats reporting has begun.
                startServices()
                CountdownState.start()
            }
        }
    }

    private fun bindDeviceInfo() {
        DeviceBridge.bind(deviceInfo)
    }

    fun isInitialized(): Boolean = initialized

    /**
     * Runs the Runnable stored by initAsync. Without a prior initAsync, or after initialize has
     * cleared it, this only logs an error.
     */
    @JvmStatic
    fun runPending() {
        val runnable = pendingStart
        if (runnable == null) {
            getLogger().error(hBslf.ooooo0(byteArrayOf(), 175))
            return
        }
        getLogger().info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 116))
        runnable.run()
    }

    /**
     * These getters delegate to the current deviceInfo, so before initialization they return
     * DefaultDeviceInfo's values.
     */
    fun getSdkVersion(): String = deviceInfo.getSdkVersion()
    fun getPackageName(): String = deviceInfo.getPackageName()
    fun getAppKey(): String = deviceInfo.getAppKey()

    fun getAppId(): String = deviceInfo.getAppId()
    fun getRegion(): String = deviceInfo.getRegion()
    fun getUserAgent(): String = deviceInfo.getUserAgent()
    fun getChannel(): String = deviceInfo.getChannel()

    fun getOrientation(): Int = deviceInfo.getOrientation()
    fun getTargetSdk(): Int = deviceInfo.getTargetSdk()

    fun getOaid(): String = deviceInfo.getOaid()

    // Cached result: 1 if the channel ends with the configured suffix, 0 if not, -1 until computed.
    private fun channelFlag(): Int {
        if (channelFlagCache == -1) {
            val channel = getChannel()
            // Case-insensitive suffix check. The result is cached after the first call and not
            // recomputed if the channel changes.
            channelFlagCache = if (channel.endsWith(hBslf.ooooo0(byteArrayOf(), 34), ignoreCase = true)) 1 else 0
        }
        return channelFlagCache
    }

    fun isChannelMatched(): Boolean = channelFlag() == 1
    fun isEnvironmentFlagged(): Boolean {
        val prefix = oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 23)
        val checker = EnvironmentChecker
        Logger.debug(prefix + checker.getResult().value.toString())
        // A null result, meaning the check has not produced a value yet, counts as not flagged.
        val isFlagged = checker.getResult().value == true
        Logger.debug(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 118) + isFlagged)
        return isFlagged
    }

    fun getAccountId(): String = deviceInfo.getAccountId()

    fun getSetting(key: String): String = deviceInfo.getSetting(key)
    fun getAppName(): String = appNameLazy
    fun getAppVersion(): String = appVersionLazy

    /**
     * Uses the same key expression that startServices passes when looking up the scheduled
     * service.
     */
    fun getConfiguredSetting(): String = deviceInfo.getSetting(hBslf.ooooo0(byteArrayOf(), 89))
    fun getDeviceId(): String = deviceInfo.getDeviceId()

    fun getReservedSetting(): String = deviceInfo.getSetting(hBslf.ooooo0(byteArrayOf(), 134))

    /**
     * Exposes the mutable instance, so callers can change the readiness value themselves.
     */
    fun getReadyLiveData(): MutableLiveData<Boolean> = ready
    fun getLoginLiveData(): LiveData<Boolean> = deviceInfo.getLoginState()
    fun getDeviceInfoRef(): DeviceInfo = deviceInfo
    @JvmStatic
    fun getDeviceInfo(): DeviceInfo = deviceInfo
    /**
     * Treats an unset login state as logged out.
     */
    fun isLoggedIn(): Boolean = getLoginLiveData().value ?: false
    fun getTrackerState(): ActivityTracking = tracker()
    fun getConfigSource(): ConfigSource = ConfigManager.getInstance().getSource()
    fun getConfigState(): ConfigState = ConfigManager.getInstance().getState()
    fun getLogger(): Logger.Tagged = Logger.withTag(hBslf.ooooo0(byteArrayOf(), 78))
    /**
     * Reads the copy that recordLaunchTime writes to LocalPrefs on first launch. Returns 0 if
     * nothing has been recorded.
     */
    fun getLaunchTime(): Long {
        val key = launchTimeKey()
        return LocalPrefs.getLong(key, 0L)
    }
    /**
     * Starts two child coroutines that run in parallel on the IO dispatcher. The sync refresh
     * always runs; the run count is incremented only while the current countdown is active.
     */
    fun launchBackground() {
        GlobalScope.launch(block = {
            val syncJob = launch {
                withContext(Dispatchers.IO) {
                    SyncClient.getInstance().refresh(true)
                }
            }
            val countJob = launch {
                withContext(Dispatchers.IO) {
                    CountdownState.current().takeIf { it.isActive() }
                        ?.run {
                            JobStats.setRunCount(
                                JobStats.getRunCount() + 1
                            )
                        }
                }
            }
            syncJob.join()
            countJob.join()
        })
    }

    /**
     * Reads the same key from DataStore asynchronously. The Single emits 0 if nothing is stored.
     */
    fun queryLastLaunch(): Single<Long> {
        val key = launchTimeKey()
        return DataStore.dao()
            .getLong(key, 0L)
    }

    fun getSavedVersion(): String? { return LocalPrefs.getString(versionKey()) }

    /**
     * Does nothing when no activity has resumed yet, or when the last resumed activity has been
     * garbage collected.
     */
    fun dispatchToCurrent(flag: Boolean) {
        val activity = tracker().currentActivity()
        if (activity != null) {
            eventDispatcher.dispatch(activity, flag)
        }
    }

    fun release() {
        // No-op.
    }

    /**
     * Calls a method on the PackageManager by reflection with this package name. A non-String
     * result yields one constant, and any Exception yields another.
     */
    fun getPackageManagerValue(): String {
        return try {
            val pm = AppContextHolder
                .get()
                .packageManager
            val result = ReflectionHelper.forObject(pm)
                .call(hBslf.ooooo0(byteArrayOf(), 37), getPackageName())
                .get()
            (result as? String) ?: hBslf.ooooo0(byteArrayOf(), 74)
        } catch (e: Exception) {
            oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 235)
        }
    }

    /**
     * Invokes a static method by reflection, passing the application context. It returns an empty
     * string if the call throws or returns a non-String.
     */
    fun getReflectedString(): String {
        var value = ""
        try {
            val context = AppContextHolder.get()
            val result = ReflectionHelper.forClass(hBslf.ooooo0(byteArrayOf(), 15))
                .call(
                    hBslf.ooooo0(byteArrayOf(), 74),
                    arrayOf<Class<*>>(Context::class.java),
                    arrayOf<Any>(context)
                )
                .get()
            if (result is String) {
                value = result
            }
        } catch (e: Exception) {
            Logger.debug(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 82) + e.message)
        }
        Logger.debug(hBslf.ooooo0(byteArrayOf(), 176) + value)
        return value
    }

    /**
     * Each service is looked up by name and cast to a nullable type, so a missing entry is
     * skipped. An entry of a different type would throw ClassCastException.
     */
    private fun startServices() {
        val registry = ServiceRegistry
        (registry.find(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 59)) as LaunchService?)?.start()
        (registry.find(hBslf.ooooo0(byteArrayOf(), 108)) as BackgroundService?)?.start()
        (registry.find(hBslf.ooooo0(byteArrayOf(), 89)) as ScheduledService?)?.execute()
    }

    /**
     * Unregistering first makes this call idempotent, because the lazy tracker is always the same
     * instance.
     */
    fun registerLifecycle(application: Application) {
        application.unregisterActivityLifecycleCallbacks(tracker())
        application.registerActivityLifecycleCallbacks(tracker())
    }

    @JvmStatic
    fun initAsync(context: Context, deviceInfo: DeviceInfo, version: String) {
        val application = context.applicationContext as Application
        getLogger()
            .info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 180))
        synchronized(this@SdkController) {
            this@SdkController.deviceInfo = deviceInfo
            DeviceInfoHolder.bind(
                this@SdkController.deviceInfo
            )
            registerLifecycle(application)
            // Captures the Application rather than the caller's context, so a short-lived context
            // is not retained.
            pendingStart = Runnable { runPendingStart(application, deviceInfo, version) }
        }
    }

    @JvmStatic
    fun start(context: Context, deviceInfo: DeviceInfo) {
        initialize(context, deviceInfo, "")
    }

    private fun requireNetwork(builder: Constraints.Builder) {
        builder.setRequiredNetworkType(NetworkType.CONNECTED)
    }

    private fun runPendingStart(
        application: Application,
        deviceInfo: DeviceInfo,
        version: String
    ) {
        initialize(application, deviceInfo, version)
    }

    /**
     * Ignores the saved record and completes immediately.
     */
    private fun onLaunchTimeSaved(record: StoredRecord): CompletableSource {
        return Completable.complete()
    }

    @SuppressLint("CheckResult")
    private fun syncStoredState(context: Context, version: String) {
        val timeKey = launchTimeKey()
        val completable = DataStore
            .dao()
            .getLong(timeKey, -1L)
            .flatMapCompletable { time -> recordLaunchTime(timeKey, time) }
        completable.subscribeBy(onComplete = {})
        val key = versionKey()
        val storedVersion = LocalPrefs.getString(key)
        if (storedVersion != version) {
            LocalPrefs.putString(key, version)
        }
    }

    /**
     * For example, a stored value of 5000 only logs a warning and completes. A value of -1 takes
     * the current time, writes it to LocalPrefs synchronously, and saves it to DataStore through
     * the returned Completable.
     */
    private fun recordLaunchTime(key: String, storedTime: Long): CompletableSource {
        // A stored time above 1000 means the launch time was already recorded.
        return if (storedTime > 1000L) {
            val logger = getLogger()
            val builder = StringBuilder()
            oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0.ooooo0.oOOOoOoO(byteArrayOf(), 104, builder, key)
            logger.warn(builder.append(hBslf.ooooo0(byteArrayOf(), 46)).append(storedTime).toString())
            Completable.complete()
        } else {
            val now = System.currentTimeMillis()
            val logger = getLogger()
            val builder = StringBuilder()
            oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0.ooooo0.o00o0oO(byteArrayOf(), 158, builder, key)
            logger.info(builder.append(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 163)).append(now).toString())
            StartupTracker.onFirstLaunch()
            LocalPrefs.putLong(key, now)
            DataStore.dao().saveLong(key, now).flatMapCompletable { record ->
                onLaunchTimeSaved(record)
            }
        }
    }

    /**
     * getLaunchTime, queryLastLaunch and syncStoredState all build this same three-part key, so
     * they read and write one launch-time entry.
     */
    private fun launchTimeKey(): String {
        return DataStore.buildKey(
            hBslf.ooooo0(byteArrayOf(), 243),
            oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 29),
            hBslf.ooooo0(byteArrayOf(), 121)
        )
    }

    /**
     * getSavedVersion and syncStoredState both build this same key to share one stored version
     * string.
     */
    private fun versionKey(): String {
        return DataStore.buildKey(
            hBslf.ooooo0(byteArrayOf(), 219),
            oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 96),
            oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(byteArrayOf(), 141)
        )
    }

}
