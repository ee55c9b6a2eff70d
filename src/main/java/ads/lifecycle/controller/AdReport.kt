package ads.lifecycle.controller

/**
 * An ad's lifecycle events as its show/load callbacks are keyed: the lifecycle results (AdFilter.FILTER_1..7)
 * arrive under the REPORT_n names, in the order of the lifecycle.
 */
enum class AdReport {
    LOAD_START,
    LOADED,
    START,
    SHOW,
    CLICK,
    CLOSE,
    ERROR;

    companion object {
        @JvmField val REPORT_1 = LOAD_START
        @JvmField val REPORT_2 = LOADED
        @JvmField val REPORT_3 = START
        @JvmField val REPORT_4 = SHOW
        @JvmField val REPORT_5 = CLICK
        @JvmField val REPORT_6 = CLOSE
        @JvmField val REPORT_7 = ERROR
    }
}
