package app.auth.credentials

/**
 * 广告展示流程回传的结果。
 * 各调用方按各自的命名取值；同一个值的不同名字是伴生对象里的别名（同 AdReport 的 REPORT_n）。
 * FILTER_1..7 按生命周期排列（ResultCallbackAdapter 转成 AdReport.REPORT_1..7）：FILTER_6 关闭，FILTER_7 出错。
 */
enum class AdFilter {
    // 生命周期上报
    FILTER_1, FILTER_2, FILTER_3, FILTER_4, FILTER_5, FILTER_6, FILTER_7,
    // 展示状态（尚无依据并到 FILTER_n 上的名字）
    fill, close, SHOWN, SKIP, SKIPPED, CHARGE,
    LOG_ONLY, CALLBACK, FORWARD, FIRST, SECOND;

    companion object {
        // 展示结束：页面/广告关闭（OutAppActivity FAILED，OptionSheet adItem；THIRD、PRIMARY 与出错同分支）
        @JvmField val FAILED = FILTER_6
        @JvmField val adItem = FILTER_6
        @JvmField val THIRD = FILTER_6
        @JvmField val PRIMARY = FILTER_6

        // 出错：无可展示的内容或页面未走完（ActivityNavigator FILTER_7 = ActivityLauncher UNREGISTERED，
        // OutAppActivity 的 RESET 与 OptionSheet 关闭时的 slot 同一位置发出）
        @JvmField val RESET = FILTER_7
        @JvmField val slot = FILTER_7
        @JvmField val UNREGISTERED = FILTER_7
        @JvmField val FOURTH = FILTER_7
        @JvmField val FALLBACK = FILTER_7

        // 广告已显示：宿主隐藏自己的占位并记下（OutAppActivity SHOWN = OptionSheet CLOSE）
        @JvmField val CLOSE = SHOWN

        // 充电标记清除（OptionSheet CHARGE = ActivityLauncher CHARGING）
        @JvmField val CHARGING = CHARGE
    }
}
