package app.platform.appinfo.api

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The app's and the device's identity, as AppHolder hands it out. */
interface AppInfoProvider {
    fun init(context: Context)
    fun setChannel(channel: String)
    fun setDebugLevel(level: Int)
    fun clearCache()
    fun getDeviceId(): String
    fun getOaid(): String
    fun getChannel(): String
    fun getBrand(): String
    fun getDeviceIdFallback(): String
    fun getSerialNumber(): String
    fun getProcessName(): String
    fun getSdkVersion(): String
    fun getNetworkType(): Int
    fun release()
    fun observeLoading(): LiveData<Boolean>
    fun privacyAgreed(): MutableLiveData<Boolean>
    fun registerActivity(activity: Activity)
    fun resumeActivity(activity: Activity)
    fun pauseActivity(activity: Activity)
    fun getAppVersion(): String
    fun getAppName(): String
    fun getAppId(): String
    fun getLaunchCount(): Int
    fun getUserToken(): String
    fun getModel(): String
    fun getPackageName(): String
    fun transform(value: String): String
}
