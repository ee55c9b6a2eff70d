package app.sdk.device

/** 当前生效的 DeviceInfo，供 SDK 各模块取用 */
object DeviceInfoHolder {
    @Volatile
    private var info: DeviceInfo? = null

    @JvmStatic
    fun bind(deviceInfo: DeviceInfo) {
        info = deviceInfo
    }

    @JvmStatic
    fun get(): DeviceInfo? = info
}
