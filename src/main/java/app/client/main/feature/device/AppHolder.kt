/*
 * Keeps one process-wide AppHolder, created lazily on first getInstance, whose getAppInfo returns
 * the provider last passed to setAppInfo or, until then, a ConsentProvider built on first read.
 */
package app.client.main.feature.device

import app.platform.appinfo.api.AppInfoProvider
import app.platform.device.identity.DeviceIdentity as ConsentProvider
import com.mv.bl.StringDecoder

class AppHolder {
    companion object {
        private val sharedInstance: AppHolder by lazy { AppHolder() }

        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 86)

        @JvmStatic
        fun getInstance(): AppHolder = sharedInstance
    }

    private val defaultAppInfo: AppInfoProvider by lazy { ConsentProvider() }
    private var appInfoOverride: AppInfoProvider? = null

    /**
     * The override is checked first, so the default is never built if setAppInfo runs before any
     * read.
     */
    fun getAppInfo(): AppInfoProvider = appInfoOverride ?: defaultAppInfo
    fun setAppInfo(appInfo: AppInfoProvider) {
        appInfoOverride = appInfo
    }
}
