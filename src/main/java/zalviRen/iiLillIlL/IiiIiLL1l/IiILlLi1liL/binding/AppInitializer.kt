package zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding

import android.os.Build
import androidx.lifecycle.LiveData
import app.api.ConsentFlag
import app.log.internal.AppLogger
import app.sdk.core.SdkController

/** 宿主应用的信息与启动状态，取自 [SdkController] */
object AppInitializer {

    private const val TAG = "AppInitializer"

    val instance: AppInitializer
        @JvmName("instanceRef") get() = this

    @JvmStatic
    fun getInstance(): AppInitializer = this

    /** 启动过程的日志：仅在日志开关打开时记录 */
    val initializer = StartupLog()

    class StartupLog {
        fun recordIfEnabled(message: String) = AppLogger.info(TAG, message)

        fun log(message: String) = AppLogger.debug(TAG, message)
    }

    fun getDeviceInfoRef() = SdkController.getDeviceInfoRef()

    fun getAppId(): String = SdkController.getAppId()

    fun getAppName(): String = SdkController.getAppName()

    fun getChannel(): String = SdkController.getChannel()

    fun getAppVersion(): String = SdkController.getAppVersion()

    /** Whether the SDK's start-up is done (null until it reports) */
    fun getActivityTracker(): LiveData<Boolean> = SdkController.getReadyLiveData()

    fun getDeviceValueFor(key: String): String = SdkController.getSetting(key)

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getProductId(): String = Build.PRODUCT

    fun getSdkVersionCode(): Int = Build.VERSION.SDK_INT

    fun getSessionLiveData(): LiveData<Boolean> = SdkController.getReadyLiveData()

    /** 用户是否已同意隐私协议 */
    fun isPrivacyAgreed(): Boolean = ConsentFlag.INSTANCE.enabled

    fun runPendingInit() = SdkController.runPending()
}
