package app.sdk.device

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData

/**
 * 宿主交给 SDK 的应用与设备信息，并随页面生命周期得到通知
 */
interface DeviceInfo {
    fun init(application: Application)

    fun onActivityCreated(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)

    fun getAppName(): String
    fun getAppVersion(): String
    fun getSdkVersion(): String
    fun getPackageName(): String
    fun getAppKey(): String
    fun getAppId(): String
    fun getRegion(): String
    fun getUserAgent(): String
    fun getChannel(): String
    fun getOrientation(): Int
    fun getTargetSdk(): Int
    fun getOaid(): String
    fun getDeviceId(): String
    fun getAccountId(): String
    fun getSerialNumber(): String
    fun getModel(): String
    /** 取不到设备号时用的备用标识 */
    fun getDeviceIdFallback(): String
    fun getProcessName(): String
    /** 登录用户的令牌，签名请求时加盐用 */
    fun getUserToken(): String
    fun getSetting(key: String): String
    fun getLoginState(): LiveData<Boolean>
}
