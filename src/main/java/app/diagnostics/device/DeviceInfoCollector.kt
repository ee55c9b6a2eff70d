package app.diagnostics.device

import android.os.Build
import app.ui.base.AppContext
import app.util3.DeviceInfo

/** 事件的默认参数：设备型号、品牌、系统版本；full 时加上网络类型 */
object DeviceInfoCollector {
    @JvmStatic
    fun collect(full: Boolean): HashMap<String, String> {
        val params = hashMapOf(
            "model" to Build.MODEL.orEmpty(),
            "brand" to Build.BRAND.orEmpty(),
            "os" to Build.VERSION.SDK_INT.toString()
        )
        if (full) params["network"] = DeviceInfo.getNetworkType(AppContext.getContext()).orEmpty()
        return params
    }
}
