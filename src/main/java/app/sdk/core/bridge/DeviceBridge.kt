package app.sdk.core.bridge

import android.util.Log
import app.sdk.device.DeviceInfo
import app.sdk.device.DeviceInfoHolder

/**
 * SDK 与宿主设备信息之间的桥：绑定当前的 DeviceInfo，初始化完成后记下宿主的应用信息
 */
object DeviceBridge {
    private const val TAG = "DeviceBridge"

    @JvmStatic
    fun bind(info: DeviceInfo) {
        DeviceInfoHolder.bind(info)
    }

    @JvmStatic
    fun onInitialized() {
        val info = DeviceInfoHolder.get() ?: return
        Log.i(TAG, info.getPackageName() + " " + info.getAppVersion() + " channel " + info.getChannel())
    }
}
