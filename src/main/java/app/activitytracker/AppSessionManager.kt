/*
 * Holds one process-wide session: the current AppInfoProvider, an enabled flag mirrored into
 * FeatureFlags, and LiveData flags for the loaded and error states. attachSession binds data only
 * once: it swaps in the provider, resets the TimeTracker record, runs AdaptInitializer, then marks
 * the session loaded, so later calls return early.
 */
package app.activitytracker

import androidx.lifecycle.MutableLiveData
import app.log.FeatureFlags
import app.log.internal.AppLogger
import app.info.AppInfo
import app.timesync.clock.TimeTracker
import app.resource.AppInfoProvider
import app.codec.strings.text.decode.TextDecoder
import com.mv.bl.StringDecoder

/**
 * 应用级会话管理器。
 */
class AppSessionManager private constructor() {

    companion object {
        /**
         * The instance is built on the first getInstance call, and Kotlin's default lazy mode
         * synchronizes that creation.
         */
        private val lazyInstance: AppSessionManager by lazy { AppSessionManager() }

        @JvmStatic
        fun getInstance(): AppSessionManager = lazyInstance

        @JvmField
        val defaultTag: String = TextDecoder.decodeString(byteArrayOf(), 230)
    }

    /**
     * This stays a fresh AppInfo until attachSession or setCurrent replaces it.
     */
    private var current : AppInfoProvider = AppInfo()
    private var enabled = false

    /** 数据是否已加载（LiveData） */
    private val loadedLiveData = MutableLiveData(false)

    private val errorLiveData = MutableLiveData(false)
    /**
     * 绑定会话数据，仅在尚未加载时生效。
     */
    fun attachSession(data: AppInfoProvider) {
        // This guard makes binding one-shot, while setCurrent can still replace the provider
        // without it.
        if (isLoaded()) return

        AppLogger.info(StringDecoder.decode(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 229))

        this.current = data

        TimeTracker.instance.resetRecord()

        // The loaded flag is set last, so observers see true only after the reset and init have
        // finished; LiveData setValue must run on the main thread.
        AdaptInitializer.init()

        // 通知监听者
        loadedLiveData.value = true
        AppLogger.info(StringDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 233))
    }
    fun getCurrent(): AppInfoProvider = current
    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // The stored value is passed on so FeatureFlags stays in step with this flag.
        FeatureFlags.getInstance().setEnabled(this.enabled)
    }

    /**
     * 数据是否已成功加载（LiveData）。
     */
    fun isLoaded(): Boolean = loadedLiveData.value == true

    fun getLoadedLiveData(): MutableLiveData<Boolean> {
        return loadedLiveData
    }

    fun getErrorLiveData(): MutableLiveData<Boolean> {
        return errorLiveData
    }

    fun setCurrent(current: AppInfoProvider) {
        this.current = current
    }
}
