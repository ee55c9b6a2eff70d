package app.auth.credentials

/**
 * 广告展示流程回传的结果。
 * 各调用方按各自的命名取值，这里收录它们用到的全部取值。
 */
enum class AdFilter {
    // 展示状态
    fill, close, slot, adItem,
    SHOWN, FAILED, RESET, SKIP, SKIPPED, CLOSE,
    // 充电场景
    CHARGE, CHARGING,
    // 页面跳转
    UNREGISTERED, PRIMARY, FALLBACK, LOG_ONLY, CALLBACK, FORWARD,
    FIRST, SECOND, THIRD, FOURTH,
    // 生命周期上报
    FILTER_1, FILTER_2, FILTER_3, FILTER_4, FILTER_5, FILTER_6, FILTER_7
}
