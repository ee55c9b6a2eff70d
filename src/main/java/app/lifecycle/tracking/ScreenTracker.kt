package app.lifecycle.tracking

import app.ads.mediaview.ActionType

/** 跟踪一个广告位在页面上的状态；key 为广告位 */
open class ScreenTracker(val key: String) : MainThreadStateMachine() {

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
}
