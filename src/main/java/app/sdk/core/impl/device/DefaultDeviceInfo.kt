package app.sdk.core.impl.device

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.MetaDataReader
import app.sdk.device.DeviceInfo
import java.util.Locale
import java.util.UUID

/**
 * 宿主没有给出 DeviceInfo 时的默认实现：从应用自身（包信息、清单 meta-data、系统设置）读取，未登录
 */
class DefaultDeviceInfo : DeviceInfo {
    companion object {
        const val KEY_APP_KEY = "APP_KEY"
        const val KEY_APP_ID = "APP_ID"
        const val KEY_CHANNEL = "CHANNEL"
    }

    private var application: Application? = null
    private val loginState = MutableLiveData(false)

    override fun init(application: Application) {
        this.application = application
    }

    override fun onActivityCreated(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    override fun getAppName(): String {
        val app = application ?: return ""
        return app.applicationInfo.loadLabel(app.packageManager).toString()
    }

    override fun getAppVersion(): String {
        val app = application ?: return ""
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    override fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()
    override fun getPackageName(): String = application?.packageName ?: ""
    override fun getAppKey(): String = getSetting(KEY_APP_KEY)
    override fun getAppId(): String = getSetting(KEY_APP_ID)
    override fun getRegion(): String = Locale.getDefault().country
    override fun getUserAgent(): String = System.getProperty("http.agent") ?: ""
    override fun getChannel(): String = getSetting(KEY_CHANNEL)
    override fun getOrientation(): Int = application?.resources?.configuration?.orientation ?: 0
    override fun getTargetSdk(): Int = application?.applicationInfo?.targetSdkVersion ?: 0

    /** 没有接入设备标识服务，没有 OAID */
    override fun getOaid(): String = ""

    override fun getDeviceId(): String {
        val app = application ?: return ""
        return Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** 默认实现没有账号 */
    override fun getAccountId(): String = ""

    @Suppress("DEPRECATION")
    override fun getSerialNumber(): String = Build.SERIAL ?: ""
    override fun getModel(): String = Build.MODEL ?: ""

    /** 由机型信息得出的固定标识 */
    override fun getDeviceIdFallback(): String =
        UUID.nameUUIDFromBytes((Build.BOARD + Build.BRAND + Build.DEVICE + Build.MODEL).toByteArray()).toString()

    override fun getProcessName(): String = Application.getProcessName() ?: ""

    /** 默认实现没有登录用户，也就没有令牌 */
    override fun getUserToken(): String = ""

    override fun getSetting(key: String): String {
        val app = application ?: return ""
        return MetaDataReader.getMetaDataOrDefault(app, key)
    }

    override fun getLoginState(): LiveData<Boolean> = loginState
}
