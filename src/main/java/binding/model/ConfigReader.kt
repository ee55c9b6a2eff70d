package binding.model

/** Reads values of the app config in force. */
object ConfigReader {
    /**
     * The pull-to-click rate under which ad clicks are reported. With no config loaded it is the
     * smallest non-zero rate (not 0, which the tracker takes as "no limit"), so no limit is lifted.
     */
    @JvmStatic
    fun getRate(): Float = RemoteConfig.getCurrentConfig()?.rate ?: Float.MIN_VALUE
}
