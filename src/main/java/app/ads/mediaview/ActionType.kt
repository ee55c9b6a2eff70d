package app.ads.mediaview

import app.auth.credentials.AdFilter

/**
 * 广告请求与其载体的动作和状态；filter 为该状态要通知给展示方的事件（填充、失败、关闭、结束）
 */
enum class ActionType(val filter: AdFilter? = null) {
    NONE,
    IDLE,
    INITIALIZED,
    ENQUEUE,
    DRAIN,
    LOAD,
    LOADING,
    LOADED,
    CACHED,
    READY(AdFilter.fill),
    START,
    ACTIVE,
    SHOW,
    SHOWN,
    VISIBLE,
    PAUSE,
    PAUSED,
    RESUME,
    RESUMED,
    SKIP,
    STOP,
    STOPPED,
    COMPLETED,
    FINISH,
    FINISHED(AdFilter.adItem),
    CLOSE(AdFilter.close),
    CLOSED(AdFilter.close),
    EXPIRED,
    CANCELLED,
    REJECTED,
    FAILED(AdFilter.slot),
    ERROR(AdFilter.slot),
    DESTROY,
    DESTROYED;

    fun matches(other: ActionType): Boolean = this == other
}
