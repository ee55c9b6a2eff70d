package app.log

/** Whether the session's features are on, as AppSessionManager sets it. */
class FeatureFlags private constructor() {
    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    companion object {
        private val instance = FeatureFlags()

        @JvmStatic
        fun getInstance(): FeatureFlags = instance
    }
}
