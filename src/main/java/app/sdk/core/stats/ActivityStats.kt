package app.sdk.core.stats

import java.util.concurrent.atomic.AtomicInteger

/**
 * 页面计数：打开过的 SDK 页面数、应用内（IInApp）页面数
 */
object ActivityStats {
    private val sdkActivityCount = AtomicInteger()
    private val inAppCount = AtomicInteger()

    @JvmStatic
    fun onSdkActivityCreated() {
        sdkActivityCount.incrementAndGet()
    }

    @JvmStatic
    fun getSdkActivityCount(): Int = sdkActivityCount.get()

    @JvmStatic
    fun getInAppCount(): Int = inAppCount.get()

    @JvmStatic
    fun setInAppCount(count: Int) {
        inAppCount.set(count)
    }
}
