package app.lifecycle.tracking

import ad.bridge.AdItem
import ad.bridge.AdManager
import ad.bridge.ReportData
import app.ads.mediaview.ActionType

/** 跟踪一个广告位在页面上的状态；key 为广告位 */
open class ScreenTracker(val key: String) : MainThreadStateMachine(), AdManager.AdListener {

    /** 记录广告位上发生的一次动作，并转到对应状态 */
    open fun onLoadError(action: ActionType, value: String) {
        postState(action, value)
    }

    /** 等待到时：广告位过期 */
    override fun onDelayElapsed() {
        postState(ActionType.EXPIRED)
    }

    /** 广告被点击：广告位进入活动状态 */
    fun trackClick() {
        postState(ActionType.ACTIVE)
    }

    // 广告位上展示中的广告由 SDK 回报的事件
    override fun onAdEvent(ad: AdItem?, error: ReportData?) = trackClick()

    override fun onAdShown(ad: AdItem?) = postState(ActionType.SHOWN)

    override fun onAdError(error: ReportData?) = onLoadError(ActionType.FAILED, error?.message ?: "")

    override fun onAdResumed(ad: AdItem?) = postState(ActionType.RESUMED)

    override fun onAdDestroyed(ad: AdItem?) = postState(ActionType.DESTROYED)

    override fun onAdHidden(ad: AdItem?) = postState(ActionType.CLOSED)
}
